package galtavel.account;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import galtavel.AppController;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

/**
 * User list (table 1401, variant 0) with a free-text filter, a row count and the settings popup.
 * Add and edit open AccountDialog, delete removes the selected users after a confirmation.
 */
public class TaskSettingsPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface {

   public static String				title;
   static int						tableName		= 1401;
   static int						nummerColumn	= 11;
   private static String			iconName		= "16_16/status2_16.png";							//$NON-NLS-1$
   private static List				filterFields	= Arrays.asList(4, 6, 8, 11);
   private AppController			controller;
   private boolean					formInitialized	= false;
   private PanelEinstellungListe_Filter_BenDef filterModel;
   private TabellenModell			tableModel;

   private JButton addButton = new JButton(new ImageIcon(getClass().getResource("/add 24-24.png")));
   private JButton editButton = new JButton(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
   private JButton deleteButton = new JButton(new ImageIcon(getClass().getResource("/delete_24-24.png")));
   private JButton settingsButton = new JButton(new ImageIcon(getClass().getResource("/einst24.png")));
   private JLabel countLabel = new JLabel("[0]");
   private JLabel filterLabel = new JLabel();
   private JTextField filterField = new JTextField(12);
   JTable table = new JTable();

   public TaskSettingsPanel(AppController controller) {
      this.controller = controller;
      title = controller.s("benutzer_pl");
      initComponents();
      loadTable();
      TmListeners.initListener(this, filterField, 0);
      formInitialized = true;
   }

   private void initComponents() {
      filterLabel.setText("   " + controller.s("filterbegriff") + ":");
      addButton.setToolTipText(controller.s("hinzufuegen"));
      editButton.setToolTipText(controller.s("aendern"));
      deleteButton.setToolTipText(controller.s("loeschen"));
      settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
      addButton.addActionListener(this::onAddClicked);
      editButton.addActionListener(this::onEditClicked);
      deleteButton.addActionListener(this::onDeleteClicked);
      table.setRowHeight(20);

      JPanel toolPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      toolPanel.add(filterLabel);
      toolPanel.add(filterField);
      toolPanel.add(addButton);
      toolPanel.add(editButton);
      toolPanel.add(deleteButton);
      toolPanel.add(settingsButton);
      toolPanel.add(countLabel);
      setLayout(new BorderLayout());
      add(toolPanel, BorderLayout.NORTH);
      add(new JScrollPane(table), BorderLayout.CENTER);
   }

   private void loadTable() {
      filterModel = new PanelEinstellungListe_Filter_BenDef(controller);
      tableModel = TmTabelle.setTabMod(controller, tableName, 0, table, filterModel);
      TmTabelle.initEinstPopup(controller, settingsButton, tableName, 0, tableModel, table);
      TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(controller, null, tableName, 0, tableModel, table),
            addButton, controller.s("hinzufuegen"), deleteButton, controller.s("loeschen"),
            editButton, controller.s("aendern"), settingsButton, controller.s("einstellungen"));
      refreshTable();
   }

   final void onAddClicked(ActionEvent evt) {
      new AccountDialog(controller, null, o -> refreshTable()).setVisible(true);
   }

   final void onEditClicked(ActionEvent evt) {
      int[] rows = table.getSelectedRows();
      // nur ein Objekt kann bearbeitet werden
      if (rows.length != 1) return;
      new AccountDialog(controller, tableModel.getObjNachIndex(rows[0]), o -> refreshTable()).setVisible(true);
   }

   final void onDeleteClicked(ActionEvent evt) {
      List<DataboxZeile> rows = new ArrayList<>();
      String names = "";
      for (int row : table.getSelectedRows()) {
         DataboxZeile z = tableModel.getObjNachIndex(row);
         if (z != null) {
            rows.add(z);
            names += "\n" + z.get(4);
         }
      }
      if (JOptionPane.showConfirmDialog(null, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + names,
            controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
         return;
      for (DataboxZeile z : rows)
         controller.getData().remove(tableName, z);
      refreshTable();
   }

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
      if (keyCode == 0) {
         filterModel.removeAllBedingungen();
         String value = filterField.getText().trim();
         if (!value.isEmpty())
            filterModel.addBedingung(filterFields, value, 6);
         refreshTable();
      }
   }

   public void refreshTable() {
      TmTabelle.refreshTabelle(tableModel, null, table);
      countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
   }

   @Override
   public void refreshForm() {
      refreshTable();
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
      return new Dimension(800, 600);
   }
}
