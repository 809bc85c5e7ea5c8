/*
 * Modal dialog that creates or edits one row of the FollowUpTemplateDict table, with a designation
 * in column 0, a J/N default flag in column 1 and an initial text in column 2. The constructor
 * builds the widgets, sets the localized texts and, for an existing row, fills the fields.
 * CancelButtonListener and SaveButtonListener pass button presses to onCancel and onSave. save
 * validates the input, copies the fields into the row, adds or updates it in controller.getData(),
 * hands the row to the IListener and hides the dialog. When the default flag is set, a save also
 * resets every other J row in the table to N.
 */
package galtavel.dialog;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmUtils;

public class ItemEditDialog extends JDialog implements TmListenersInterface {
    private Controller controller;
    private IListener listener;
    private DataboxZeile row;
    private int rowId;
    /**
     * Both keys are formed by appending FollowUpTemplateDict.tableKey to a fixed prefix.
     */
    public static String prefixKey = "num.praefix." + FollowUpTemplateDict.tableKey;
    public static String numberKey = "num.nummer." + FollowUpTemplateDict.tableKey;
    /**
     * Stays false until the constructor has finished, and isFormInitialisiert reports it, so
     * callers can tell whether the form is fully set up.
     */
    private boolean initialized = false;

    public ItemEditDialog(Controller controller, DataboxZeile zeile,
    		IListener listener) {
		// Passing true makes the dialog modal over the controller's main window, so that window
		// takes no input while the dialog is shown.
		super(controller.getGui(), true);
		// initComponents needs none of the fields, so it can run first; applyTexts and loadData
		// below need controller and row and must come after these are set.
		initComponents();
		this.controller = controller;
		this.row = zeile;
		this.listener = listener;
		TmUtils.setEscListener(this);
		TmUtils.setDialogPosition(this);
		
		// Order matters: applyTexts empties the designation field, so loadData must run after it
		// to fill that field for an existing row.
		applyTexts();
		loadData();
		afterInit();
		initialized = true;
	}

    //################### Eigene Methoden ##################################

    private void applyTexts(){
    	designationLabel.setText(controller.s("bezeichnung")+":");
    	defaultCheckBox.setText(controller.s("standard"));
    	initialTextLabel.setText(controller.s("initialtext")+":");
    	cancelButton.setText(controller.s("abbrechen"));
    	saveButton.setText(controller.s("speichern"));

    	// A null row means create mode; the title is the only text that differs between creating
    	// and editing.
    	if (row == null){
    		this.setTitle(controller.s("anlegen"));
    	} else {
    		this.setTitle(controller.s("aendern"));
    	}
    	
    	// initialisierungen bei new/edit gleich
    	designationField.setText("");
        TmTextArea.turnOffTabs(textArea);
    }

	private void loadData() {
		if (row == null) {
			// For a new row only an id is taken from a throwaway DTO; save() later creates another
			// DTO and gives it this id, so the stored row keeps the id reserved when the dialog
			// opened.
			rowId = controller.newDto().getId();
		} else {
			rowId = row.getId();
			designationField.setText(row.get(0));
			// Any value in column 1 other than exactly J leaves the box unchecked.
			defaultCheckBox.setSelected(row.get(1).equals("J"));
			textArea.setText(row.get(2));
		}
	}

	/**
	 * speichern der GUI-Eingaben in das DataboxObjekt
	 */
	private void saveData() {
		// Needs a non-null row; in create mode save() creates the row before calling this.
		row.set(0, designationField.getText());
		if (defaultCheckBox.isSelected()){
			row.set(1, "J");
			// nur ein Eintrag darf Standard sein
			List<DataboxZeile> lst= new ArrayList<DataboxZeile>();
			// Rows still flagged J are collected first and changed only afterwards, so
			// updateTabelle is never called while the row list from getZeilen is being iterated.
			for (DataboxZeile zeile: controller.getData().getTabelle(FollowUpTemplateDict.tableKey, 0).getZeilen()){
				// Rows are matched by id, so the edited row is skipped even when the table holds
				// another object with that id; in create mode the new row is not yet in the table.
				if (zeile.getId() == row.getId()) continue;
				if (zeile.get(1).equals("J")){
					lst.add(zeile);
				}
			}
			for (DataboxZeile zeile: lst){
				// For example, with rows 3 and 7 flagged J and row 5 saved as default, rows 3 and
				// 7 become N and are each written back, and save() then stores row 5 with J.
				zeile.set(1, "N");
				controller.getData().updateTabelle(FollowUpTemplateDict.tableKey, zeile);
			}
		} else {
			row.set(1, "N");
		}
		row.set(2, textArea.getText());
	}

	/**
	 * Prüfung der Eingaben
	 * @return true=Eingaben OK, false=Fehler, Meldung durchgeführt
	 */
	private boolean checkInput(){
		// A fresh error collector serves this single check run; only the designation field is
		// checked, and its label text names the field in the message.
		FehlerMeldungController fehlerM = new FehlerMeldungController(controller);

		fehlerM.checkGuiStringLeer(designationField, controller.s("bezeichnung"));

		// The message is shown here, so callers need only stop when this returns false.
		if (fehlerM.istFehlerhaft()) {
			fehlerM.showFehlermeldung();
			return false;
		}

		return true;
	}

    /**
     * Initialisierung am Ende des Konstruktors
     */
	private void afterInit() {
	}


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        designationLabel = new JLabel();
        designationField = new JTextField();
        cancelButton = new JButton();
        saveButton = new JButton();
        formPanel = new JPanel();
        standardLabel = new JLabel();
        defaultCheckBox = new JCheckBox();
        textScrollPane = new JScrollPane();
        textArea = new JTextArea();
        initialTextLabel = new JLabel();

        // Closing through the window frame disposes the dialog, while Cancel and a successful save
        // only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // Button presses reach onCancel and onSave through the small listener classes in this
        // package.
        cancelButton.addActionListener(new CancelButtonListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveButtonListener(this));

        // These German texts and the placeholder in designationField are replaced by applyTexts as
        // soon as the constructor continues.
        designationLabel.setText("Bezeichnung:");

        designationField.setText("jTextField2");

        defaultCheckBox.setText("Standard");

        textArea.setColumns(20);
        textArea.setRows(5);
        textScrollPane.setViewportView(textArea);

        initialTextLabel.setText("Initialtext:");

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // Horizontally the labels form a right-aligned column and the fields a left-aligned column
        // after an unrelated gap; the checkbox row ends in a gap that can grow, so the box keeps
        // its own width.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(standardLabel)
                    .addComponent(designationLabel)
                    .addComponent(initialTextLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(textScrollPane)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(defaultCheckBox)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(designationField))
                .addContainerGap())
        );
        // Vertically the rows run designation, default flag, text area; the text area keeps its
        // preferred height and any extra height goes to the bottom gap.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(designationLabel)
                    .addComponent(designationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(standardLabel)
                    .addComponent(defaultCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(textScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(initialTextLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The leading gap of at least 172 pixels grows with the width and pushes save and cancel
        // to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(172, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(formPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the dialog to the preferred layout size before the constructor calls
        // setDialogPosition.
        pack();
    }

	final void onCancel(ActionEvent evt) {
		// Nothing is written into row and the table is left as it was.
		setVisible(false);
	}

	final void onSave(ActionEvent evt) {
		save();
	}

	@Override
	public boolean isFormInitialisiert() {
		return initialized;
	}

	@Override
	public void feldeGeaendert(int fieldId) {
		// A field change with id 0 runs the full save including validation; other ids are ignored.
		if (fieldId==0){
			save();
		}
	}

	private void save() {
		// On invalid input the dialog stays open with everything typed so far.
		if (!checkInput()) return;

		if (row == null) {
			// After the first save row is no longer null, so any later save from this dialog
			// updates the row instead of adding it again.
			row = controller.newDto();
			row.setId(rowId);
			saveData();
			controller.getData().add(FollowUpTemplateDict.tableKey, row);
		} else {
			saveData();
			controller.getData().updateTabelle(FollowUpTemplateDict.tableKey, row);
		}
		// The listener receives the added or updated row before the dialog hides.
		listener.updateListener(row);
		setVisible(false);
	}

    private JButton cancelButton;
    private JButton saveButton;
    private JCheckBox defaultCheckBox;
    private JLabel initialTextLabel;
    private JLabel designationLabel;
    private JLabel standardLabel;
    private JPanel formPanel;
    private JScrollPane textScrollPane;
    private JTextArea textArea;
    private JTextField designationField;

}
