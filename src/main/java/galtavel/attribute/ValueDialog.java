/*
 * Modal dialog for creating or editing one row that holds a single text value in table
 * AttributeDialog.valueTableId. With row null it starts empty and is titled for creating;
 * otherwise it shows the row's column 2 and is titled for editing. The save button and Enter in
 * the field both run save(): checkInput must pass, copyToRow writes the owner id and the text, the
 * row is added or updated, the caller's IListener receives it and the dialog hides.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;

/**
 * Eintrag mit einem einzelnen Wert anlegen oder aendern.
 * 
 */
@SuppressWarnings("serial")
public class ValueDialog extends JDialog implements TmListenersInterface {
    private Controller controller;    //instanz waehrend erzeugung setzen
    /**
     * Null means a new row is created on save.
     */
    private DataboxZeile row;
    private IListener listener;        //instanz der gui
    private boolean initialised = false;
    /**
     * Written to column 0 on every save.
     */
    private int ownerId;
    
    public ValueDialog(Controller controller, int ownerId, DataboxZeile row, IListener listener) {
        super(controller.getGui(), true);
        
        // Must run before setLabels and fillField, which write to the widgets it creates.
        initComponents();

        this.controller    = controller;
        this.ownerId    = ownerId;
        this.row        = row;
        this.listener    = listener;
        
        //listener fuer die escape-taste
        TmUtils.setEscListener(this);
        
        TmUtils.setDialogPosition(this);
        setLabels();
        fillField();
        initEnterKey();
        // Set last, so isFormInitialisiert returns false for the whole of construction.
        initialised = true;
    }

    private void setLabels() {
        label.setText(controller.s("wert") + ":");
        // Replaces the "jTextField1" placeholder set in initComponents.
        valueField.setText("");
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));

        if (row == null) {
            setTitle(controller.s("anlegen"));
        } else {
            setTitle(controller.s("aendern"));
        }
    }
    
    private void fillField(){
        if (row == null) {
            return;
        }

        // Column 2 holds the value, the same column copyToRow writes.
        valueField.setText(row.get(2));
    }
    
    private void copyToRow() {
        // Column 0 is overwritten with ownerId on every save, for edited rows too.
        row.set(0, ownerId);
        row.set(2, valueField.getText());
    }

    private boolean checkInput() {
        FehlerMeldungController fm = new FehlerMeldungController(controller);
        fm.checkGuiStringLeer(valueField, controller.s("wert"));

        // On failure the error message is shown and the dialog stays open with the input intact.
        if (fm.istFehlerhaft()) {
            fm.showFehlermeldung();
            return false;
        }
        
        return true;
    }
    

    private void initEnterKey(){
        // The index 0 given here is the one feldeGeaendert checks.
        TmListeners.initEnterListener(this, valueField, 0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        cancelButton = new JButton();
        saveButton = new JButton();
        panel = new JPanel();
        label = new JLabel();
        valueField = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // The listeners capture this before controller and row are assigned; they only act on
        // button presses after construction.
        cancelButton.addActionListener(new ValueCancelListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new ValueSaveListener(this));

        label.setText("Bezeichnung:");

        valueField.setText("jTextField1");

        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(label)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(valueField)
                .addContainerGap())
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label)
                    .addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(143, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap())
        );

        pack();
    }

    //canel gedrueckt
    void onCancel(ActionEvent e) {
        // Hides without calling save, so the row and the table stay unchanged.
        setVisible(false);
    }

    //save gedrueckt
    final void onSave(ActionEvent e) {
        save();
    }
    
    public boolean isFormInitialisiert() {
        return initialised;
    }

    //TmListenersInterface
    
    //wird vom enter-listener des wertfeldes aufgerufen (index 0)
    @Override
    public void feldeGeaendert(int index) {
        if (index == 0) {
            // Any index other than 0 is ignored.
            save();
        }
    }
    
    private void save() {
        if (!checkInput()) {
            return;
        }

        // After the first save row holds the new object, so a later save through this dialog
        // updates it instead of adding another.
        if (row == null) {

            row = controller.newDto();

            copyToRow();

            // A new row is added to table AttributeDialog.valueTableId; an existing one is updated
            // there.
            controller.getData().add(AttributeDialog.valueTableId, row);
        } else {

            copyToRow();

            //tabelle aendern
            controller.getData().updateTabelle(AttributeDialog.valueTableId, row);
        }
        
        // The listener receives the saved row, so the caller can refresh or select it.
        listener.updateListener(row);
        setVisible(false);
    }
    
    public void setValue(String val) {
        // Only changes the text field; nothing is stored until save runs.
        valueField.setText(val);
    }
    
    // Variables declaration
    private JButton cancelButton;
    private JButton saveButton;
    private JLabel label;
    private JPanel panel;
    private JTextField valueField;
    // End of variables declaration
}
