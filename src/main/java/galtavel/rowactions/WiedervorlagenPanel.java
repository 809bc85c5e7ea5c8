/*
 * Shows the rows of data table 1453 in a filterable Swing table, with a toolbar for closing,
 * printing, CSV export and PDF saving. The constructor fills labels and the status and category
 * combos, then attaches the control listeners. initTable, also reached through reload, creates the
 * filter panel, table model and row listeners, and filtering needs that call first. The filter
 * controls are registered with TmListeners under the value 0, the one value for which
 * feldeGeaendert calls applyFilter; applyFilter rebuilds every condition from the current
 * controls. Closing marks the selected rows in columns 19 to 21 after a confirmation.
 * setParentDialog turns the panel into a picker for a dialog.
 */
package galtavel.rowactions;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import galtavel.DataTabelle;
import galtavel.SelectedRow;
import galtavel.TabellenDataCache;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmComboItem;
import tmtemplate.tmUtils.TmCombobox;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * Panel mit der Liste der Wiedervorlagen
 */
public class WiedervorlagenPanel extends javax.swing.JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface, InterfaceFuerDict {

  /**
   * Supplies the localized texts through s(key), the data tables through getData(), the current
   * date and the wait cursor.
   */
  Controller controller;
  /**
   * Set to true only as the constructor's last step, so isFormInitialisiert reports false while
   * initTexts, initTooltips and initListeners run.
   */
  private boolean initialised = false;
  
  // Modus, wird an TmTabelle weitergereicht
  static int mode;
  
  static int numberColumn = 4, titleColumn = 5;
  /**
   * Static resource path returned by getPanelIconName.
   */
  private static String panelIconName = "16_16/status2_16.png";
  /**
   * Static and rewritten by initTexts in every constructor. getTitle, toString and the print, CSV
   * and PDF output all read it, so it is null until a first panel is built.
   */
  public static String panelTitle;

  /**
   * The columns that the free-text condition in applyFilter searches. Column 5 is also the one
   * closeSelected lists as each row's title.
   */
  private static List<Integer> searchColumnIds = Arrays.asList(4, 5, 7, 12, 15, 17, 18, 20);
  /**
   * Klasse des Models der Tabelle
   */
  TabellenModell tableModel;
  /**
   * Only stored here. The double-click and Enter handlers installed by setParentDialog receive the
   * dialog directly.
   */
  private DialogSelectAusDict parentDialog;
  /**
   * Holds the filter conditions. It is created in initTable and handed to TmTabelle.setTabMod
   * there. applyFilter clears and refills it on every call, so it must exist before any filter
   * control reaches applyFilter.
   */
  private PanelEinstellungListe_Filter_BenDef filterPanel;
  /**
   * The edit-on-double-click handler from initTable, kept so that setParentDialog can remove it
   * again.
   */
  private MouseListener doubleClickListener; 

  /**
   * Creates new form WiedervorlagenPanel
   *
   * @param controller
   * @param mode
   */
  public WiedervorlagenPanel(Controller controller, int mode) {
    // The generated components must exist before the init methods below set their texts, items and
    // listeners.
    initComponents();
    this.controller = controller;
    // mode is static, so this assignment changes the mode for every WiedervorlagenPanel. An older
    // panel passes the newest value to TmTabelle on its next initTable call.
    WiedervorlagenPanel.mode = mode;

    // Texts and combo contents are set before initListeners attaches the control listeners. This
    // way, filling the combos and choosing status index 1 here start no filtering.
    initTexts();
    initTooltips();
    initListeners();
    
    initialised = true;
  }

  /**
   * The status entries go in the fixed order all, open, closed, because applyFilter maps index 1
   * to column 19 "N" and index 2 to "J". After TmCombobox.clear, the category combo gets one
   * TmComboItem per row of table 1454 (mode 0), labelled by that row's column 0.
   */
  private void initTexts() {
    panelTitle = controller.s("wiedervorlagen");
    categoryLabel.setText(controller.s("kategorie") + ":");
    statusLabel.setText(controller.s("status") + ":");
    ownEntriesCheckBox.setText(controller.s("eigene_wiedervorlagen"));
    statusComboBox.removeAllItems();
    statusComboBox.addItem(controller.s("alle"));
    statusComboBox.addItem(controller.s("offen"));
    statusComboBox.addItem(controller.s("abgeschlossen"));
    TmCombobox.clear(categoryComboBox);
    List<DataboxZeile> kategList = controller.getData().getTabelle(1454, 0).getZeilen();
    for (DataboxZeile zeile : kategList) {
      TmComboItem comboItem = new TmComboItem(zeile, zeile.get(0));
      categoryComboBox.addItem(comboItem);
    }
    // Open (index 1) is the starting status, the same one resetFilter restores.
    statusComboBox.setSelectedIndex(1);
  }

  private void initTooltips() {
    editButton.setToolTipText(controller.s("aendern"));
    deleteButton.setToolTipText(controller.s("loeschen"));
    closeButton.setToolTipText(controller.s("schliessen"));
    refreshButton.setToolTipText(controller.s("aktualisieren"));
    filterLabel.setText("   " + controller.s("filterbegriff") + ":");
    // Replaces the generated placeholder text, so the first applyFilter sees an empty search and
    // adds no text condition.
    filterField.setText("");
    printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
    exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
    pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
    settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
    // Stays disabled until TableSelectionListener sees at least one selected row.
    closeButton.setEnabled(false);
  }

  private void initListeners() {
    // Each filter control is registered with the value 0, the only value for which feldeGeaendert
    // calls applyFilter.
    TmListeners.initListener(this, filterField, 0);
    TmListeners.initListener(this, statusComboBox, 0);
    TmListeners.initListener(this, categoryComboBox, 0);
    TmListeners.initListener(this, ownEntriesCheckBox, 0);
    // Keeps closeButton enabled exactly while the table has a selected row.
    table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
  }

  /**
   * This method is called from within the constructor to initialize the panel.
   * WARNING: Do NOT modify this code. The content of this method is always
   * regenerated by the Form Editor.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        toolPanel = new javax.swing.JPanel();
        deleteButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        settingsButton = new javax.swing.JButton();
        filterLabel = new javax.swing.JLabel();
        filterField = new javax.swing.JTextField();
        printButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        statusComboBox = new javax.swing.JComboBox<>();
        ownEntriesCheckBox = new javax.swing.JCheckBox();
        categoryLabel = new javax.swing.JLabel();
        categoryComboBox = new javax.swing.JComboBox<>();

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });

        // Placeholder model from the form editor. initTable later passes this table to
        // TmTabelle.setTabMod together with the filter panel.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        table.setRowHeight(20);
        scrollPane.setViewportView(table);

        countLabel.setText("[0]");

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                settingsButtonActionPerformed(evt);
            }
        });

        filterLabel.setText("Filter:");

        filterField.setText("jTextField1");

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pdfButtonActionPerformed(evt);
            }
        });

        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/down_24.png"))); // NOI18N
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refreshButtonActionPerformed(evt);
            }
        });

        statusLabel.setText("Status:");

        // initTexts replaces these generated entries with localized texts in the same order, which
        // keeps the index meanings used in applyFilter.
        statusComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Alle", "Offen", "Geschlossen" }));

        // Checked from the start, the same state that resetFilter restores.
        ownEntriesCheckBox.setSelected(true);
        ownEntriesCheckBox.setText("Eigene Wiedervorlagen");

        categoryLabel.setText("Kategorie:");

        // initTexts replaces these with TmComboItem entries. applyFilter casts the selected item
        // to TmComboItem, so it relies on that replacement.
        categoryComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        javax.swing.GroupLayout toolPanelLayout = new javax.swing.GroupLayout(toolPanel);
        toolPanel.setLayout(toolPanelLayout);
        // All buttons, the filter field, category, status, own-entries box, count label and
        // settings button sit in one row above the table. The stretchable gap before the count
        // label takes up any extra width.
        toolPanelLayout.setHorizontalGroup(
            toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1037, Short.MAX_VALUE)
                    .addGroup(toolPanelLayout.createSequentialGroup()
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(categoryLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(categoryComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(statusLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(ownEntriesCheckBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The table's scroll pane grows to take all extra height below the toolbar row.
        toolPanelLayout.setVerticalGroup(
            toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(toolPanelLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(countLabel))
                    .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(toolPanelLayout.createSequentialGroup()
                            .addGap(3, 3, 3)
                            .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(categoryLabel)
                                    .addComponent(categoryComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(statusLabel)
                                        .addComponent(statusComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ownEntriesCheckBox)))
                                .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(filterLabel)
                                    .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                .addContainerGap())
        );

        // toolPanel fills the whole panel in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

  private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_deleteButtonActionPerformed
    onAddAction(evt);
  }// GEN-LAST:event_deleteButtonActionPerformed

  final void onAddAction(java.awt.event.ActionEvent evt) {
    // not yet implemented
  
  }

  private void editButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_editButtonActionPerformed
    onEditAction(evt);
  }// GEN-LAST:event_editButtonActionPerformed

  final void onEditAction(java.awt.event.ActionEvent evt) {
    // not yet implemented
  
  }

  final void onDeleteAction(java.awt.event.ActionEvent evt) {
    // not yet implemented
  
  }

  private void settingsButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_settingsButtonActionPerformed
    onDeleteAction(evt);
  }// GEN-LAST:event_settingsButtonActionPerformed

  private void printButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_printButtonActionPerformed
    printTable(evt);						    
  }// GEN-LAST:event_printButtonActionPerformed

  /**
   * Hands the table and the panel title to DialogPrintPdf, which prints it.
   */
  final void printTable(java.awt.event.ActionEvent evt) {
    String title = panelTitle;
    new DialogPrintPdf(controller, table, title, this).drucken();
  }

  private void exportButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_exportButtonActionPerformed
    exportCsv(evt);
  }// GEN-LAST:event_exportButtonActionPerformed

  /**
   * The file name is the panel title, a space and the current date as TmDatum formats it.
   * TmExportTabelle writes the table under that name.
   */
  final void exportCsv(java.awt.event.ActionEvent evt) {
    String title = panelTitle;
    String filename = title + " " + TmDatum.getCurDatum(controller);
    TmExportTabelle.export(controller, table, filename);  
  }

  private void pdfButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_pdfButtonActionPerformed
    savePdf(evt);
  }// GEN-LAST:event_pdfButtonActionPerformed

  /**
   * Uses the same dialog setup as printTable, but saves the table as a PDF file instead of
   * printing it.
   */
  final void savePdf(java.awt.event.ActionEvent evt) {
    String title = panelTitle;
    new DialogPrintPdf(controller, table, title, this).speichernAlsPdf();
  }

  private void refreshButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_refreshButtonActionPerformed
    resetFilter(evt);
  }// GEN-LAST:event_refreshButtonActionPerformed

  /**
   * Restores the starting state: empty text, category index 0, open status and own entries
   * checked. It then filters again. A table that is not held locally is first fetched again into
   * the cache and set on the model in mode 0.
   */
  final void resetFilter(java.awt.event.ActionEvent evt) {
    // Tabelle neu laden, falls sie nicht lokal vorliegt
    if (!DataTabelle.isLocalTabelle(controller, tableId)){
      ((TabellenDataCache) controller.getData()).refreshTabelle(tableId);
      // The cast above requires controller.getData() to be a TabellenDataCache.
      tableModel.setTabelle(controller.getData().getTabelle(tableId, 0));
    }
    filterField.setText("");
    categoryComboBox.setSelectedIndex(0);
    statusComboBox.setSelectedIndex(1);
    ownEntriesCheckBox.setSelected(true);
    // Called explicitly, so the table follows all four reset controls whether or not the setters
    // above already started a filter run.
    applyFilter();
  }

  private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_closeButtonActionPerformed
    closeSelected(evt);
  }// GEN-LAST:event_closeButtonActionPerformed

  /**
   * Collects the rows behind the selected view indices and asks once for confirmation, listing
   * their titles. Only on Yes does it mark each row closed, write it back and refresh the table.
   */
  final void closeSelected(java.awt.event.ActionEvent evt) {
    int[] selectedRowIndizes = table.getSelectedRows();
    List<DataboxZeile> selectedRows = new ArrayList<>();
    String options = "";
    for (int i = 0; i < selectedRowIndizes.length; i++) {
      int rowIndex = selectedRowIndizes[i];
      // Indices for which the model returns null are skipped, so those rows are neither listed nor
      // changed.
      DataboxZeile row = tableModel.getObjNachIndex(rowIndex);
      if (row != null) {
        selectedRows.add(row);
        // Two rows titled A and B give options "\nA\nB", so the dialog shows one title per line
        // under the question.
        options += "\n" + row.get(5);
      }
    }
    String question = controller.s("wollen_sie_wirklich_folgende_wiedervorlagen_schliessen");
    // The dialog has no parent component. No, and closing the dialog, both leave every row
    // unchanged.
    int response = JOptionPane.showConfirmDialog(null, question + "\n" + options, controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
    if (response != JOptionPane.YES_OPTION) {
      return;
    }
    for (DataboxZeile row : selectedRows) {
      // Column 19 is the flag that applyFilter tests: "N" means open and "J" means closed.
      row.set(19, "J");
      // Status text and closing date as the follow-up dialog writes them when it closes a row.
      row.set(20, controller.s("abgeschlossen"));
      row.set(21, TmDatum.dateToDb(new java.util.Date()));
      // Each row is written with its own updateTabelle call on table 1453.
      controller.getData().updateTabelle(tableId, row);
    }
    // Redraws the table and count label with the conditions already in filterPanel; applyFilter is
    // not run again.
    refreshTable();
  }
  /**
   * Wird im InterfaceEinstellungPanel benötigt
   *
   * @return
   */
  public JPanel getDetailPanel() {
    // Returns a new, empty panel on every call.
    return new JPanel();
  }

  /**
   * Initialisiert die Liste
   */
  public void initTable() {
    // Built once: a later call (reload) reads the table again and reapplies the filter, so the
    // listeners below are not added a second time.
    if (tableModel != null) {
      tableModel.setTabelle(controller.getData().getTabelle(tableId, mode));
      applyFilter();
      return;
    }
    // The static tableId is 1453, the same table that applyFilter, resetFilter and closeSelected
    // use.
    int tableId = WiedervorlagenPanel.tableId;
    // Local copies of the fields and button texts for the TmTabelle calls below.
    int mode = WiedervorlagenPanel.mode;
    JTable table = this.table;
    // neuBtn is null, so setButtons_Event receives no add button.
    JButton neuBtn = null;
    String strinzufuegen = controller.s("hinzufuegen");
    JButton loeschenBtn = deleteButton;
    String strlöschen = controller.s("loeschen");
    JButton aendernBtn = editButton;
    String strändern = controller.s("aendern");
    JButton einstBtn = settingsButton;
    String streinst = controller.s("einstellungen");
    JLabel countLabel = this.countLabel;
    // The filter panel must exist before applyFilter below and before TmTabelle.setTabMod, which
    // receives it.
    filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);

    // tableModel is still null here, so this call only records the conditions in filterPanel, and
    // its refreshTable returns at once. setTabMod then builds the model with those conditions.
    applyFilter();

    tableModel = TmTabelle.setTabMod(controller, tableId, mode, table, filterPanel);

    if (countLabel != null) {
      // The count is set here because the refreshTable inside applyFilter above ran before the
      // model existed.
      countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }
    // die Listener für das Datalistform
    loeschenBtn.addActionListener(new RowDeleteListener(this, tableId));
    // The delete and edit buttons get these row listeners in addition to the handlers that
    // initComponents attached.
    aendernBtn.addActionListener(new RowEditListener(this));
    // Attaches the settings popup to the settings button. The next call builds another popup
    // without a button and passes it to setButtons_Event together with the buttons and their
    // texts.
    TmTabelle.initEinstPopup(controller, einstBtn, tableId, mode, tableModel, table);
    TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, tableId, mode, tableModel, table),
            neuBtn, strinzufuegen, loeschenBtn, strlöschen, aendernBtn, strändern, einstBtn, streinst);
    // Ties double-click on the table to the edit button. The returned listener is kept for
    // setParentDialog.
    doubleClickListener = TmTabelle.setDoppelClick_Event(table, aendernBtn);
  }

  @Override
  public void setCursorWait() {
    // Sets the wait cursor both through the controller and directly on the table.
    controller.setCursorWait();
    table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
  }

  @Override
  public void setCursorDefault() {
    // Undoes setCursorWait on both the controller and the table.
    controller.setCursorDefault();
    table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  @Override
  public boolean isFormInitialisiert() {
    return initialised;
  }

  /**
   * Only 0, the value the filter controls are registered with in initListeners, starts filtering.
   * Any other value is ignored.
   */
  public void feldeGeaendert(int writeMonitor) {
    if (writeMonitor == 0) {
      applyFilter();
    }
  }

  /**
   * Rebuilds every condition from the current controls each time, so the result never depends on
   * earlier calls. It needs filterPanel, which only initTable creates.
   */
  private void applyFilter() {

    filterPanel.removeAllBedingungen();

    // When column 9 of SelectedRow's row is "N", it collects the ids of table 1453 rows whose
    // column 14 holds that row's id and adds them as a condition on column -1. For example, id 7
    // with matching rows 3 and 12 gives ["3", "12"].
    if (SelectedRow.getSelected().get(9).equals("N")) {
      List<String> idOwners = new ArrayList<>();
      List<DataboxZeile> currentRows = controller.getData().getTabelle(tableId, 0).getZeilen();
      for (DataboxZeile row : currentRows) {
        // Column 14 is compared as text, so the selected id is turned into a string first.
        if (!row.get(14).equals("" + SelectedRow.getSelected().getId())) {
          continue;
        }
        idOwners.add("" + row.getId());
      }
      filterPanel.addBedingung(-1, idOwners);
    }

    // Surrounding blanks are trimmed. Text made only of blanks adds no search condition.
    String findText = filterField.getText().trim();
    if (!findText.isEmpty()) {
      // The same text is searched in every column listed in searchColumnIds.
      filterPanel.addBedingung(searchColumnIds, findText, 6);
    }

    TmComboItem item = (TmComboItem) categoryComboBox.getSelectedItem();
    // The combo must have a selected item, because the cast result is used without a null check.
    // An item with no object adds no category condition; otherwise, column 16 must equal the
    // chosen row's id.
    if (item.getObj() != null) {
      filterPanel.addBedingung(16, item.getObj().getId());
    }

    // Index 0 (all) adds no status condition; index 1 keeps column 19 at "N" and index 2 keeps it
    // at "J".
    if (statusComboBox.getSelectedIndex() == 1) {
      filterPanel.addBedingung(19, "N"); // offene
    } else if (statusComboBox.getSelectedIndex() == 2) {
      filterPanel.addBedingung(19, "J"); // geschlossene
    }

    // Keeps only rows whose column 14 equals the id of SelectedRow's row.
    if (ownEntriesCheckBox.isSelected()) {
      filterPanel.addBedingung(14, SelectedRow.getSelected().getId());
    }
    refreshTable();
  }

  /**
   * Does nothing until initTable has built the model. After that, it redraws the table and shows
   * its row count in brackets, like the generated "[0]".
   */
  public void refreshTable() {
    if (tableModel == null) {
      return;
    }
    TmTabelle.refreshTabelle(tableModel, null, table);
    countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
  }

  public void refreshForm() {
  }

  public JPanel getPanel() {
    return this;
  }

  public String getPanelIconName() {
    return panelIconName;
  }

  public Object getCurrentEintrag() {
    return TmTabelle.getCurrentEintrag(table, tableModel);
  }

  @Override
  public String getTitle() {
    return panelTitle;
  }

  @Override
  public String toString() {
    return getTitle();
  }

  public int save() {
    // not yet implemented
    return 0;
  }

  public void setmDialog(DialogEinstellungenDict mDialog) {
  }

  public void setFocusToFilter() {
    filterField.requestFocus();
  }

  @Override
  public Dimension getDialogSize() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  public void setFocus() {
    // Selects the first row and moves the keyboard focus to the table.
    TmTabelle.selectFirstRow(table, 0);
    table.requestFocus();
  }
  /**
   * Static and shared by all panels. Table 1453 is read, filtered and updated throughout this
   * class; categories come from table 1454.
   */
  static int tableId = 1453;

  @Override
  public void setParentDialog(DialogSelectAusDict dlg) {
    parentDialog = dlg;
    // Swaps the edit-on-double-click handler from initTable for one tied to the dialog. If
    // initTable has not run, the handler is null, and removeMouseListener ignores null.
    table.removeMouseListener(doubleClickListener);
    TmTabelle.setDoppelClick_Event(table, dlg);
    TmTabelle.setEnterButton_Event(table, dlg);

    // In picker mode the close and output buttons are hidden; the edit, delete, refresh and
    // settings buttons stay.
    closeButton.setVisible(false);
    printButton.setVisible(false);
    exportButton.setVisible(false);
    pdfButton.setVisible(false);

  }

  @Override
  public void setSelectionMode(int selectionMode) {
    // Takes a ListSelectionModel constant, such as SINGLE_SELECTION to let only one row be picked.
    table.setSelectionMode(selectionMode);
  }

  public void reload() {
    // The first reload builds the filter panel, table model and listeners through initTable; a
    // later one reads the rows again.
    initTable();
  }

  // Variables declaration - do not modify//GEN-BEGIN:variables
  javax.swing.JButton closeButton;
  /**
   * Raw type. After initTexts it holds TmComboItem entries, which applyFilter casts back.
   */
  private javax.swing.JComboBox categoryComboBox;
  private javax.swing.JLabel categoryLabel;
  private javax.swing.ButtonGroup buttonGroup;
  private javax.swing.JLabel countLabel;
  private javax.swing.JButton deleteButton;
  private javax.swing.JButton editButton;
  private javax.swing.JButton exportButton;
  private javax.swing.JTextField filterField;
  private javax.swing.JLabel filterLabel;
  private javax.swing.JCheckBox ownEntriesCheckBox;
  private javax.swing.JButton pdfButton;
  private javax.swing.JButton printButton;
  private javax.swing.JButton refreshButton;
  private javax.swing.JScrollPane scrollPane;
  private javax.swing.JButton settingsButton;
  private javax.swing.JComboBox<String> statusComboBox;
  private javax.swing.JLabel statusLabel;
  /**
   * Package-private, like closeButton, so that TableSelectionListener in this package can read the
   * selection and toggle the button.
   */
  javax.swing.JTable table;
  private javax.swing.JPanel toolPanel;
  // End of variables declaration//GEN-END:variables
}
