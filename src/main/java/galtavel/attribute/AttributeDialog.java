/*
 * Shows a modal dialog, owned by the controller's main window, that lists the rows of table
 * valueTableId whose condition 0 matches this dialog's propertyId. Add, edit and copy open a
 * ValueDialog whose callback calls refreshTable, and delete asks for confirmation before it
 * removes rows and refreshes. Each of these buttons carries two listeners: one from initComponents
 * that forwards to onAdd, onEdit, onCopy or onDelete, and one from loadTable that does the work.
 * Only Save calls updateListener, with null, before hiding the dialog; Cancel hides it without
 * that call.
 */
package galtavel.attribute;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/**
 * Modal dialog listing the attribute values of one property from table 1431. Save notifies the
 * listener passed in.
 */
public class AttributeDialog extends JDialog  {

	 /**
	  * Package-private so that the row listeners can open a ValueDialog and reach getData and s
	  * through it.
	  */
	 Controller 		controller;
	 /**
	  * Table of the values; loadTable, ValueDialog and DeleteAttributeListener use it.
	  */
	 public static int 			valueTableId		= 1431;
	 /**
	  * Used as the filter value in loadTable and handed to every ValueDialog the listeners open.
	  */
	 int 				propertyId;
	 /**
	  * Notified only by saveAndClose; cancelling does not call it.
	  */
	 private IListener listener;

	 /**
	  * Null until loadTable runs; the listeners map selected table rows to data rows through it.
	  */
	 TabellenModell     tableModel			= null;
	 private JButton cancelButton;
	 private JButton saveButton;
	 /**
	  * Package-private so that SelectionEnableListener can toggle it.
	  */
	 JButton copyButton;
	 private JButton deleteButton;
	 private JButton addButton;
	 private JButton editButton;
	 private JScrollPane scrollPane;
	 /**
	  * Package-private, because the listeners read its selected rows.
	  */
	 JTable table;

	  public AttributeDialog(Controller controller, int propertyId, IListener listener) {

		  // true makes the dialog modal, so setVisible(true) blocks its caller until the dialog is
		  // hidden; the parameter is used because the field is not assigned yet.
		  super(controller.getGui(), true);

		  // Ends with pack, so the size is known when initPosition centers the dialog.
		  initComponents();

		  this.controller = controller;
		  this.propertyId = propertyId;
		  this.listener = listener;

		  initPosition();
		  initTexts();
		  loadTable();
		  addSelectionListener();		//und zwar nachdem die Tabelle aufgebaut wurde
	  }

	  private void initTexts() {

			setTitle(controller.s("attribute"));

			// Starts disabled; SelectionEnableListener enables it once exactly one row is
			// selected.
			copyButton.setEnabled(false);
			cancelButton.setText(controller.s("abbrechen"));
			saveButton.setText(controller.s("speichern"));
	}

	/** Dieser Listener enabled den Copy unterhalb der Tabelle, wenn genau eine Zeile
	 * in der Tabelle ausgewählt ist
	 */
	  private void addSelectionListener() {
		  ListSelectionModel cellSelectionModel = table.getSelectionModel();
		  cellSelectionModel.addListSelectionListener(new SelectionEnableListener(this));
	}


	private void initComponents() {

		  cancelButton = new javax.swing.JButton();
		  saveButton = new javax.swing.JButton();
		  addButton = new javax.swing.JButton();
		  editButton = new JButton();
		  copyButton = new javax.swing.JButton();
		  deleteButton = new javax.swing.JButton();
		  scrollPane = new javax.swing.JScrollPane();
		  table = new javax.swing.JTable();

		  // The title bar's close disposes the dialog, whereas cancel and save only hide it.
		  setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		  cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
		  cancelButton.setText("Abbrechen"); // NOI18N
		  cancelButton.addActionListener(new CancelButtonListener(this));

		  saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		  saveButton.setText("Speichern"); // NOI18N
		  saveButton.addActionListener(new SaveButtonListener(this));

		  addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		  addButton.setToolTipText("");
		  addButton.setName(""); // NOI18N
		  // This listener forwards to onAdd; loadTable adds OpenNewAttributeListener to the same
		  // button, and both run on each click.
		  addButton.addActionListener(new AddButtonListener(this));

		  editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
		  editButton.setToolTipText("");
		  editButton.setName("");
		  editButton.addActionListener(new EditButtonListener(this));

		  copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
		  copyButton.setToolTipText("");
		  copyButton.setName(""); // NOI18N
		  copyButton.addActionListener(new CopyButtonListener(this));

		  deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		  deleteButton.setToolTipText("");
		  deleteButton.setName(""); // NOI18N
		  deleteButton.addActionListener(new DeleteButtonListener(this));

		  // A single column that ColumnEditableTableModel reports as not editable.
		  table.setModel(new ColumnEditableTableModel(this,
				 new Object [][] {
					 {null},
					 {null},
					 {null},
					 {null}
				 },
				 new String [] {
					 "Werte"
				 }
		  ));
		  table.setRowHeight(20);
		  table.getTableHeader().setReorderingAllowed(false);
		  scrollPane.setViewportView(table);

		  GroupLayout layout = new GroupLayout(getContentPane());
		  getContentPane().setLayout(layout);
		  // Save and cancel sit at the right behind a stretchable gap and the four 33-pixel
		  // buttons sit at the left, with the scroll pane as wide as those rows.
		  layout.setHorizontalGroup(
				 layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				 .addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							   .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
							   .addGroup(layout.createSequentialGroup()
									  .addGap(0, 128, Short.MAX_VALUE)
									  .addComponent(saveButton)
									  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									  .addComponent(cancelButton))
							   .addGroup(layout.createSequentialGroup()
									.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
									.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap())
		  );
		  layout.setVerticalGroup(
				 layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				 .addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							   .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							   .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							   .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							   .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 526, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							   .addComponent(cancelButton)
							   .addComponent(saveButton))
						.addContainerGap())
		  );

		  // Computes the size that initPosition reads through getWidth and getHeight.
		  pack();
	}

	final void closeDialog(ActionEvent evt) {
		// Only hides the dialog; the listener is not notified.
		setVisible(false);
	}

	final void onSave(ActionEvent evt) {
		saveAndClose();
	}

	final void onAdd(ActionEvent evt) {
	}

	final void onEdit(ActionEvent evt) {
	}

	final void onCopy(ActionEvent evt) {
	}

	final void onDelete(ActionEvent evt) {
	}


    private void initPosition() {
		 registerEscapeKey();
		 Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		 // Centers the dialog on the screen: a 400 by 600 dialog on a 1920 by 1080 screen lands at
		 // (760, 240), and a dialog larger than the screen gets a negative coordinate.
		 this.setLocation((screenSize.width - this.getWidth()) / 2, (screenSize.height - this.getHeight()) / 2);
}


	  /**
	   * Registers the Escape key on the dialog's root pane
	   */
	  private void registerEscapeKey() {
		  DialogCloseListener dialogCloseListener = new DialogCloseListener(this);
		  KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		  // WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever component inside the dialog has
		  // focus.
		  this.getRootPane().registerKeyboardAction(dialogCloseListener, escapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	  private void saveAndClose() {
		// The listener is called with null before the dialog hides; a null listener makes this
		// line throw, and the dialog stays visible.
		listener.updateListener(null);
		  setVisible(false);
	}

	  /** Baut die Tabelle mit den Zeilen zum aktuellen Modus auf
	   *
	   */
	  private void loadTable() {

		  final int tableId = valueTableId;
		  // Passed as the mode argument to every TmTabelle call below.
		  final int variant = 0;
		  JTable jTable = table;

		  // Wenn es Buttons gibt 
		  JButton jbAdd		= addButton;
		  String addText 		= controller.s("hinzufuegen");
		  JButton jbDelete 	= deleteButton;
		  String deleteText	= controller.s("loeschen"); 
		  JButton jbEdit 		= editButton; 
		  String editText 	= controller.s("aendern");
		  
		  // Sonstige Settings
		  JButton jbEinst = null;
		  String einstellungenText 	= controller.s("einstellungen");

		  // Modell erzeugen 
		  PanelEinstellungListe_Filter_BenDef filterModel = new PanelEinstellungListe_Filter_BenDef(controller);

		  // Restricts rows to this dialog's property id, given as text. For example, id 3 becomes "3".
		  filterModel.addBedingung(0, ""+propertyId);

		  //Tabelle aufbauen
		  tableModel = TmTabelle.setTabMod(controller, tableId, variant, jTable, filterModel);

		  //Buttonlistener
		  jbAdd.addActionListener(new OpenNewAttributeListener(this));
		  // Copy opens a ValueDialog for a new row, prefilled from column 2 of the single selected
		  // row.
		  copyButton.addActionListener(new CopyAttributeListener(this));
		  // Delete lists the selected rows, asks for confirmation and removes them from
		  // valueTableId.
		  jbDelete.addActionListener(new DeleteAttributeListener(this));
		  // Edit passes the single selected row to a ValueDialog.
		  jbEdit.addActionListener(new EditSelectedListener(this));

		  //Einstellungen
		  TmTabelle.initEinstPopup(controller,  jbEinst, tableId, variant, tableModel, jTable);
		  // As in UserPickerPanel, a second popup is created without a button; here it goes to
		  // setBE_und_DoppelClick with the add, delete and edit buttons and their texts, and with
		  // no settings button.
		  TmTabelle.setBE_und_DoppelClick(jTable, TmTabelle.initEinstPopup(controller,  null,            tableId, variant, tableModel, jTable), jbAdd, addText, jbDelete, deleteText, jbEdit, editText, jbEinst, einstellungenText);

						   }

	  final void refreshTable() {
		  // Reloads the rows with the current filter; the refresh callbacks and
		  // DeleteAttributeListener call it after data changes.
		  TmTabelle.refreshTabelle(tableModel, null, table);
	  }



}
