/*
 * Builds a Swing panel that lists entries for the static tableId in a JTable, with a text filter,
 * a row counter and a settings button. The constructor lays out the components and fills localized
 * texts through controller.s. Then loadTable creates the filter model and lets TmTabelle build the
 * table model, and only after that are the listeners attached. Typing in the filter field reaches
 * feldeGeaendert with key 0, which rebuilds the filter conditions in applyFilter and reloads the
 * rows and the count in refreshTable. The static title and mode are shared by all instances, and
 * setParentDialog later sends double-click and Enter on the table to a selection dialog.
 */
package galtavel.account;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

public class UserPickerPanel extends javax.swing.JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface,InterfaceFuerDict {

   /**
    * Static, so all instances share one title; each constructor overwrites it in initTitle, and
    * getTitle and toString return whatever was written last.
    */
   public static String				title;
   private Controller				controller;
   private boolean					formInitialized	= false;
   /**
    * Passed to every TmTabelle call in loadTable as the table id.
    */
   static int						tableId			= 1401;
   /**
    * Static; the constructor's this.mode assignment writes here, so loadTable reads the mode of
    * the most recently constructed panel.
    */
   static int						mode;
   static int						defaultMode		= 11;
   private static int				filterType		= 6;
   private static String			iconName		= "16_16/status2_16.png";							//$NON-NLS-1$
   /**
    * Passed as the first argument of addBedingung whenever the trimmed filter text is non-empty.
    */
   private static List				filterTypes		= Arrays.asList(6, 8, 11);
   /**
    * Created in loadTable before the first applyFilter call; applyFilter clears and refills its
    * conditions on each filter change.
    */
   private PanelEinstellungListe_Filter_BenDef filterModel;
   /**
    * Null until TmTabelle.setTabMod returns in loadTable; refreshTable checks it so that earlier
    * calls are skipped.
    */
   private TabellenModell			tableModel;
   private DialogSelectAusDict		parentDialog;

   /**
    * Kept so that setParentDialog can remove the double-click handler from loadTable before it
    * installs the dialog's handler.
    */
   private MouseListener			doubleClickListener;

   private ButtonGroup buttonGroup;
   private JButton settingsButton;
   private JLabel countLabel;
   private JTable table;
   private JLabel filterLabel;
   private JPanel tablePanel;
   private JScrollPane scrollPane;
   private JTextField filterField;

   /**
    * Creates new form UserPickerPanel
    */
   public UserPickerPanel(Controller controller, int mode) {
      // Must run first, because initTexts, loadTable and initListeners all dereference the
      // components it creates.
      initComponents();
      this.controller = controller;
      this.mode = mode;
      initTitle();
      initTexts();

      // loadTable creates filterModel, which applyFilter dereferences, so it has to come before
      // initListeners lets filter edits call applyFilter.
      loadTable();
      initListeners();
      // Set last, so isFormInitialisiert reports false while any constructor step is still
      // running.
      formInitialized = true;
   }

   private void initTitle() {
      title = controller.s("benutzer_pl");
   }

   private void initTexts() {
      // A translation T gives the label text "   T:", with three leading spaces and a trailing
      // colon.
      filterLabel.setText("   " + controller.s("filterbegriff") + ":");
      // Clears the designer placeholder "jTextField1", so the first applyFilter in loadTable adds
      // no condition.
      filterField.setText("");
      settingsButton.setToolTipText(controller.s("tabelleneinstellungen")); //$NON-NLS-1$
   }

   private void initListeners() {
// Key 0 is the code that feldeGeaendert matches to run applyFilter.
TmListeners.initListener(this, filterField, 0);
      //Listener initialisieren
      ListSelectionModel cellSelectionModel = table.getSelectionModel();
      // Each selection change goes to a UserPickerSelectionListener that holds this panel.
      cellSelectionModel.addListSelectionListener(new UserPickerSelectionListener(this));
   }


   private void initComponents() {

      buttonGroup = new javax.swing.ButtonGroup();
      tablePanel = new JPanel();
      scrollPane = new JScrollPane();
      table = new JTable();
      countLabel = new JLabel();
      settingsButton = new JButton();
      filterLabel = new JLabel();
      filterField = new JTextField();

      // Four empty rows and generic headers form the initial model until loadTable hands the table
      // to TmTabelle.setTabMod.
      table.setModel(new DefaultTableModel(
            new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, },
            new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
      table.setRowHeight(20);
      scrollPane.setViewportView(table);

      countLabel.setText("[0]"); // NOI18N

      // Loaded from the classpath root; if the resource is absent, getResource returns null and
      // building the ImageIcon throws.
      settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
      settingsButton.setToolTipText("");
      settingsButton.addActionListener(new SettingsButtonListener(this));

      filterLabel.setText("Filter:"); // NOI18N

      filterField.setText("jTextField1"); // NOI18N

      GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
      tablePanel.setLayout(tablePanelLayout);
      // Horizontally the scroll pane spans the full width; in the filter row, a flexible gap
      // pushes the count label and the 32-pixel settings button to the right of the label and the
      // 128-pixel filter field.
      tablePanelLayout.setHorizontalGroup(
         tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(tablePanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 423, Short.MAX_VALUE)
               .addGroup(tablePanelLayout.createSequentialGroup()
                  .addComponent(filterLabel)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addComponent(countLabel)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap())
      );
      // Vertically the filter row starts 14 pixels from the top, with the label and field 6 pixels
      // lower than the 34-pixel button, and the scroll pane below takes all remaining height.
      tablePanelLayout.setVerticalGroup(
         tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
            .addGap(14, 14, 14)
            .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
               .addGroup(tablePanelLayout.createSequentialGroup()
                  .addGap(6, 6, 6)
                  .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(filterLabel)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addComponent(countLabel))))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
            .addContainerGap())
      );

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      );

      layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      );

   }                            

   final void onSettingsClicked(ActionEvent evt) {                                             
   }                                                   


   /**
    * Seeds the filter, creates the model through TmTabelle, shows the row count, and then wires
    * the settings popup and the table events; the add, delete and edit buttons are null here.
    */
   private void loadTable() {

      int tableId = UserPickerPanel.tableId;
      int mode = UserPickerPanel.mode;
      JTable jTable = table;
      JButton jbAdd = null;
      String addText = controller.s("hinzufuegen");
      JButton jbDelete = null;
      String deleteText = controller.s("loeschen"); 
      JButton jbEdit = null; 
      String editText = controller.s("aendern");

      JButton jbEinst = settingsButton;
      String einstellungenText = controller.s("einstellungen");
      JLabel jlAnzahl = countLabel;

      // Filtermodell vorbereiten

    filterModel = new PanelEinstellungListe_Filter_BenDef(controller);

// tableModel is still null, so the refreshTable call inside returns at once; this call only loads
// the current filter text, which is empty after initTexts, into filterModel.
applyFilter();
      // The returned model is the one refreshTable and getCurrentEintrag use later.
      tableModel = TmTabelle.setTabMod(controller, tableId, mode, jTable, filterModel);

      if (jlAnzahl != null) {
         // Shows the row count in brackets: with 12 rows the label reads "[12]", and
         // TmZahl.getZahlToString formats the number.
         jlAnzahl.setText("[" + TmZahl.getZahlToString(controller, jTable.getRowCount()) + "]");
      }

      //Einstellungen
      TmTabelle.initEinstPopup(controller,  jbEinst, tableId, mode, tableModel, jTable);
      
      
      // Gets a second popup from initEinstPopup with no button attached and passes it, together
      // with the null add, delete and edit buttons and the settings button, to setButtons_Event.
      TmTabelle.setButtons_Event(jTable, TmTabelle.initEinstPopup(controller,  null,            tableId, mode, tableModel, jTable), jbAdd, addText, jbDelete, deleteText, jbEdit, editText, jbEinst, einstellungenText);
      // The returned listener is stored so that setParentDialog can detach it.
      doubleClickListener = TmTabelle.setDoppelClick_Event(table, jbEdit);

   }


//////////////// Execute Wait ////////////////

   public void setCursorWait() {
      controller.setCursorWait();
      table.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
   }

   public void setCursorDefault() {
      controller.setCursorDefault();
      table.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
   }


   public boolean isFormInitialisiert() {
      return formInitialized;
   }

   public void feldeGeaendert(int keyCode) {
      // Only key 0, the code registered for filterField, is handled; any other code is ignored.
      switch (keyCode) {
         case 0: applyFilter(); break;
      }
   }


   private void applyFilter() {
      // Cleared first so that conditions from earlier filter text do not pile up.
      filterModel.removeAllBedingungen();
      // Trimmed, so "  abc " filters on "abc", and text made only of spaces adds no condition.
      String value = filterField.getText().trim();
      if (!value.isEmpty()) {
         filterModel.addBedingung(filterTypes, value, 6);
      }
      refreshTable();
   }


   public void refreshTable() {
      // Guards the call that applyFilter makes from loadTable before setTabMod has returned.
      if (tableModel == null) return;
      TmTabelle.refreshTabelle(tableModel,null, table);
      // The count follows the table's row count after the refresh.
      countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
   }


   @Override
   public void refreshForm() {

   }



   @Override
   public JPanel getPanel() {
      return this;
   }

   @Override
   public String getPanelIconName() {
      return iconName;
   }
   @Override
   public JPanel getDetailPanel() {
      return new JPanel();
   }

   @Override
   public Object getCurrentEintrag() {
      return TmTabelle.getCurrentEintrag(table, tableModel);
   }
   @Override
   public String getTitle() {
      return title;
   }
   @Override
   public String toString() {
      return getTitle();
   }



   @Override
   public int save() {
      return 0;
   }

   @Override
   public void setmDialog(DialogEinstellungenDict mDialog) {

   }

   @Override
   public void setFocusToFilter() {
      filterField.requestFocus();
   }

   @Override
   public Dimension getDialogSize() {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public void setFocus() {
      // Selects the row at index 0 through TmTabelle before the table takes focus.
      TmTabelle.selectFirstRow(table, 0);
      table.requestFocus();
   }

   @Override
   public void setParentDialog(DialogSelectAusDict dialog) {
      this.parentDialog	= dialog;
      // Drops the double-click handler that loadTable installed, so double-clicks reach only the
      // dialog handler added next.
      table.removeMouseListener(doubleClickListener);
      TmTabelle.setDoppelClick_Event(table, dialog);
      TmTabelle.setEnterButton_Event(table, dialog);
   }

   @Override
   public void setSelectionMode(int mode) {
      // The parameter shadows the static mode field; it is a ListSelectionModel mode passed
      // straight to the table, not the TmTabelle mode.
      table.setSelectionMode(mode);
   }


}
