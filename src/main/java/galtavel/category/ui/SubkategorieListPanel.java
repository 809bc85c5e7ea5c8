/*
 * Swing panel that lists subcategory rows in a filterable table, with a toolbar for add, edit,
 * delete, refresh, properties, print, export, PDF and table settings. The constructor builds the
 * widgets, sets their localized texts and binds the table model to a filter list through
 * TmTabelle. After that it registers the filter-field and selection listeners. The helper listener
 * classes in this package act on the selection by reading the package-visible tabelle,
 * tabellenModell, eigenschaftenButton and controller fields. Typing in the filter field rebuilds
 * the filter conditions and reloads the table, and every reload rewrites the row-count label as
 * "[n]".
 */
package galtavel.category.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import galtavel.attribute.PropertiesDialog;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

public class SubkategorieListPanel extends javax.swing.JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface {

  /**
   * Shared by every instance and overwritten by each constructor's updateTexts; print, export and
   * PDF read it as the document title.
   */
  public static String subkategorieTitel;
  protected Controller controller;
  /**
   * Set to true only as the constructor's last step; isFormInitialisiert reports it.
   */
  private boolean initialisiert = false;
  /**
   * Table id passed to TmTabelle and to the add, delete and edit listeners; the delete listener
   * removes rows from the controller's data under it.
   */
  public static int tabellenId = 1421;
  /**
   * Created in initTable and handed to the table model; applyFilter clears and refills its
   * conditions.
   */
  private PanelEinstellungListe_Filter_BenDef filterListe;
  /**
   * Package-visible so the listener classes can map selected rows to data rows.
   */
  TabellenModell tabellenModell;
  private List liste = new ArrayList();
  private javax.swing.ButtonGroup buttonGruppe;

  /**
   * The order of these steps matters. initComponents must create the widgets before updateTexts
   * and initTable use them, and controller must be set before any text lookup. initTable must
   * create filterListe before initListeners lets filter changes reach applyFilter.
   */
  public SubkategorieListPanel(Controller controller) {
    initComponents();
    this.controller = controller;
    updateTexts();
    initTable();
    // Registered last, so clearing filterField in updateTexts starts no filtering, and filterListe
    // already exists when filtering does run.
    initListeners();
    initialisiert = true;
  }

  /**
   * Replaces the design-time texts from initComponents with strings from controller.s, and
   * disables the properties button until a single row is selected.
   */
  private void updateTexts() {
    subkategorieTitel = controller.s("subkategorie");
    addButton.setText(controller.s("subkategorie"));
    aendernButton.setToolTipText(controller.s("aendern"));
    loeschenButton.setToolTipText(controller.s("loeschen"));
    eigenschaftenButton.setText(controller.s("eigenschaften"));
    eigenschaftenButton.setEnabled(false);
    filterLabel.setText("   " + controller.s("filterbegriff") + ":");
    filterField.setText("");
    druckButton.setToolTipText(controller.s("tabelle_ausdrucken"));
    exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
    pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
    einstellungenButton.setToolTipText(controller.s("tabelleneinstellungen"));
  }

  private void initListeners() {
    // The action id 0 given here is the value feldeGeaendert compares against, so changing one
    // requires changing the other.
    TmListeners.initListener(this, filterField, 0);

    tabelle.getSelectionModel().addListSelectionListener(new SingleSelectionListener(this));
  }

  /**
   * Creates the widgets with design-time placeholder texts and icons, attaches one forwarding
   * listener per button and lays everything out. updateTexts later overwrites the texts.
   */
  @SuppressWarnings("unchecked")
  private void initComponents() {

    buttonGruppe = new javax.swing.ButtonGroup();
    toolbar = new javax.swing.JPanel();
    addButton = new javax.swing.JButton();
    loeschenButton = new javax.swing.JButton();
    aendernButton = new javax.swing.JButton();
    scrollPane = new javax.swing.JScrollPane();
    tabelle = new javax.swing.JTable();
    anzahlLabel = new javax.swing.JLabel();
    einstellungenButton = new javax.swing.JButton();
    filterLabel = new javax.swing.JLabel();
    filterField = new javax.swing.JTextField();
    druckButton = new javax.swing.JButton();
    exportButton = new javax.swing.JButton();
    pdfButton = new javax.swing.JButton();
    eigenschaftenButton = new javax.swing.JButton();
    refreshButton = new javax.swing.JButton();

    addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
    addButton.setText("Subkategorie");
    addButton.setToolTipText("");
    addButton.setName("");
    // initTable adds EditDialogOpener as a second listener to this button, so one click runs both.
    addButton.addActionListener(new SubcategoryAddButtonListener(this));

    loeschenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
    loeschenButton.setToolTipText("");
    // initTable also adds DeleteSelectedListener to this button.
    loeschenButton.addActionListener(new SubcategoryDeleteButtonListener(this));

    aendernButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
    aendernButton.setToolTipText("");
    // initTable also adds EditSelectedListener to this button.
    aendernButton.addActionListener(new SubcategoryEditButtonListener(this));

    tabelle.setModel(new javax.swing.table.DefaultTableModel(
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
    tabelle.setRowHeight(20);
    scrollPane.setViewportView(tabelle);

    // Placeholder until initTable writes the real count.
    anzahlLabel.setText("[0]");

    einstellungenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png")));
    einstellungenButton.setToolTipText("");
    einstellungenButton.addActionListener(new SubcategorySettingsButtonListener(this));

    filterLabel.setText("Filter:");

    filterField.setText("jTextField1");

    druckButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));
    druckButton.setToolTipText("Drucken");
    druckButton.setFocusPainted(false);
    druckButton.setMaximumSize(new java.awt.Dimension(57, 33));
    druckButton.setMinimumSize(new java.awt.Dimension(57, 33));
    druckButton.setPreferredSize(new java.awt.Dimension(57, 33));
    druckButton.addActionListener(new SubcategoryPrintButtonListener(this));

    exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));
    exportButton.setToolTipText("Exportieren");
    exportButton.setFocusPainted(false);
    exportButton.addActionListener(new SubcategoryExportButtonListener(this));

    pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
    pdfButton.setToolTipText("Als pdf-Datei speichern");
    pdfButton.setFocusPainted(false);
    pdfButton.addActionListener(new SubcategoryPdfButtonListener(this));

    eigenschaftenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/down_24.png")));
    eigenschaftenButton.setText("Eigenschaften");
    eigenschaftenButton.setToolTipText("");
    eigenschaftenButton.setName("");
    eigenschaftenButton.addActionListener(new SubcategoryPropertiesButtonListener(this));

    refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png")));
    refreshButton.addActionListener(new SubcategoryRefreshButtonListener(this));

    javax.swing.GroupLayout toolbarLayout = new javax.swing.GroupLayout(toolbar);
    toolbar.setLayout(toolbarLayout);
    // Horizontally, the buttons, the filter label and the field form one row above the scroll
    // pane. The stretchable gap before anzahlLabel pushes the count and the settings button to the
    // right edge, and the scroll pane starts 895 wide and can grow.
    toolbarLayout.setHorizontalGroup(
      toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(toolbarLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 895, Short.MAX_VALUE)
          .addGroup(toolbarLayout.createSequentialGroup()
            .addComponent(addButton)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(aendernButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(loeschenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(eigenschaftenButton)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(druckButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(filterLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(anzahlLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(einstellungenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
        .addContainerGap())
    );
    // Vertically, a fixed 14-pixel top gap comes before the button row, and the scroll pane below
    // it takes the remaining height, from 177 upward.
    toolbarLayout.setVerticalGroup(
      toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolbarLayout.createSequentialGroup()
        .addGap(14, 14, 14)
        .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
            .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(einstellungenButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
            .addGroup(toolbarLayout.createSequentialGroup()
              .addGap(9, 9, 9)
              .addComponent(anzahlLabel)))
          .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
            .addComponent(aendernButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(loeschenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(druckButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(toolbarLayout.createSequentialGroup()
              .addGap(5, 5, 5)
              .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(filterLabel)
                .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
          .addComponent(eigenschaftenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
        .addContainerGap())
    );

    // The toolbar panel, which also holds the table, fills this whole panel in both directions.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(toolbar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(toolbar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  }

  final void onAddClicked(ActionEvent evt) {
  }

  final void onDeleteClicked(ActionEvent evt) {
  }

  final void onEditClicked(ActionEvent evt) {
  }

  final void onSettingsClicked(ActionEvent evt) {
  }

  final void onPrintClicked(ActionEvent evt) {
    String titel = SubkategorieListPanel.subkategorieTitel;
    new DialogPrintPdf(controller, tabelle, titel, this).drucken();
  }

  final void onExportClicked(ActionEvent evt) {
    String titel = SubkategorieListPanel.subkategorieTitel;
    // The file name joins the localized title and TmDatum's current date with one space, and
    // TmExportTabelle receives it as its name argument.
    String filename = titel + " " + TmDatum.getCurDatum(controller);
    TmExportTabelle.export(controller, tabelle, filename);
  }

  /**
   * Uses the same title and dialog as printing, but saves the table as a PDF file instead of
   * printing it.
   */
  final void onPdfClicked(ActionEvent evt) {
    String titel = SubkategorieListPanel.subkategorieTitel;
    new DialogPrintPdf(controller, tabelle, titel, this).speichernAlsPdf();
  }

  /**
   * Requires at least one selected row, because index 0 is read directly; the properties button is
   * enabled only with exactly one selection, which meets this. Changes made in the dialog go to
   * EmptyUpdateListener, so the table is not reloaded afterwards.
   */
  final void onPropertiesClicked(ActionEvent evt) {
    int sRow = tabelle.getSelectedRows()[0];
    DataboxZeile obj = tabellenModell.getObjNachIndex(sRow);
    PropertiesDialog dialog = new PropertiesDialog(controller, null, obj, new EmptyUpdateListener(this));
    dialog.setVisible(true);
  }

  private javax.swing.JButton addButton;
  private javax.swing.JButton loeschenButton;
  private javax.swing.JButton aendernButton;
  private javax.swing.JButton druckButton;
  private javax.swing.JButton pdfButton;
  private javax.swing.JButton refreshButton;
  private javax.swing.JButton exportButton;
  /**
   * Package-visible so SingleSelectionListener can toggle it.
   */
  javax.swing.JButton eigenschaftenButton;
  private javax.swing.JButton einstellungenButton;
  private javax.swing.JLabel anzahlLabel;
  /**
   * Package-visible; the listener classes read its selection.
   */
  javax.swing.JTable tabelle;
  private javax.swing.JLabel filterLabel;
  private javax.swing.JPanel toolbar;
  private javax.swing.JScrollPane scrollPane;
  private javax.swing.JTextField filterField;

  /**
   * Clears the filter text, then reloads the table and the count. In this class, only applyFilter
   * changes the conditions in filterListe.
   */
  final void onRefreshClicked(ActionEvent evt) {
    filterField.setText("");
    updateCount();
  }

  /**
   * Does the same as refreshTable, but without the null check on anzahlLabel, which initComponents
   * creates before this can run.
   */
  private void updateCount() {
    TmTabelle.refreshTabelle(tabellenModell, null, tabelle);
    anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");
  }

  /**
   * Binds the table model and the filter list through TmTabelle, shows the first row count, and
   * attaches the add, delete and edit listeners, which all share this table, this table id and
   * this count label.
   */
  private void initTable() {
    int ti = tabellenId;
    JTable jTab = tabelle;
    JButton b_neuEintrag = this.addButton;
    String str_neuEintrag = controller.s("ausgabe_hinzufuegen");
    JButton b_loeschen = this.loeschenButton;
    String str_loeschen = controller.s("loeschen");
    JButton b_aendern = this.aendernButton;
    String str_aendern = controller.s("aendern");
    JButton b_einstellungen = this.einstellungenButton;
    String str_einstellungen = controller.s("einstellungen");
    JLabel lab_anzahl = this.anzahlLabel;

    filterListe = new PanelEinstellungListe_Filter_BenDef(controller);

    // The same panel id 0 goes to setTabMod and to both initEinstPopup calls.
    int panelId = 0;

    // Assigns tabellenModell, which every later refresh and row lookup uses.
    this.tabellenModell = TmTabelle.setTabMod(controller, ti, panelId, jTab, filterListe);


    if (lab_anzahl != null) {
      lab_anzahl.setText("[" + TmZahl.getZahlToString(controller, jTab.getRowCount()) + "]");
    }
    b_neuEintrag.addActionListener(new EditDialogOpener(this, ti, jTab, lab_anzahl));
    b_loeschen.addActionListener(new DeleteSelectedListener(this, ti, jTab, lab_anzahl));
    b_aendern.addActionListener(new EditSelectedListener(this, ti, jTab, lab_anzahl));
    // This call receives the settings button. The second call gets null instead, and its result is
    // passed to setBE_und_DoppelClick together with the buttons and the localized texts read
    // above.
    TmTabelle.initEinstPopup(controller, b_einstellungen, ti, panelId, tabellenModell, jTab);
    TmTabelle.setBE_und_DoppelClick(jTab, TmTabelle.initEinstPopup(controller, null, ti, panelId, tabellenModell, jTab), b_neuEintrag, str_neuEintrag, b_loeschen, str_loeschen, b_aendern, str_aendern, b_einstellungen, str_einstellungen);
  }

  /**
   * Switches both the controller and the table to the wait cursor; setCursorDefault undoes both.
   */
  public void setCursorWait() {
    controller.setCursorWait();
    tabelle.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
  }

  public void setCursorDefault() {
    controller.setCursorDefault();
    tabelle.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }

  /**
   * True only after the constructor has run all of its setup steps.
   */
  @Override
  public boolean isFormInitialisiert() {
    if (this.initialisiert) {
      return true;
    }
    return false;
  }

  @Override
  public void feldeGeaendert(int i_aktion_id) {
    // 0 is the id the filter field was registered with
    if (i_aktion_id == 0) {
      this.applyFilter();
    }
  }

  /**
   * All conditions are removed first, so each call rebuilds the filter from the current text alone
   * instead of stacking a condition per keystroke. Trimmed text that is empty adds no condition,
   * so all rows show. For example, "  ab " adds one condition for "ab" with the value 6.
   */
  private void applyFilter() {
    filterListe.removeAllBedingungen();
    String text = filterField.getText().trim();
    if (!text.isEmpty()) {
      // search the filter text in columns 0 and 1
      List listSp = new ArrayList();
      listSp.add(0);
      listSp.add(1);
      filterListe.addBedingung(listSp, text, 6);
    }
    this.refreshTable();
  }

  /**
   * Public reload used by applyFilter: reloads the model into the table and rewrites the count as
   * "[n]".
   */
  public void refreshTable() {
    TmTabelle.refreshTabelle(this.tabellenModell, null, tabelle);
    if (anzahlLabel != null) {
      anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");
    }
  }

  /**
   * Reloads the table and the count without touching the filter text.
   */
  @Override
  public void refreshForm() {
    updateCount();
  }

  @Override
  public JPanel getPanel() {
    return this;
  }

  @Override
  public String getPanelIconName() {
    return "16_16/subkategorien16.png";
  }

  /**
   * Returns a new empty panel on each call.
   */
  @Override
  public JPanel getDetailPanel() {
    return new JPanel();
  }

  /**
   * No entry is reported as current; callers get null.
   */
  @Override
  public Object getCurrentEintrag() {
    return null;
  }

  @Override
  public String getTitle() {
    return controller.s("subkategorie");
  }

  /**
   * Returns the localized title, so anything that renders this panel as text shows that title.
   */
  @Override
  public String toString() {
    return getTitle();
  }

  /**
   * Nothing is saved; 0 is always returned.
   */
  @Override
  public int save() {
    return 0;
  }

  public void setFocusToFilter() {
  }

  @Override
  public void setmDialog(DialogEinstellungenDict aThis) {
  }

  @Override
  public Dimension getDialogSize() {
    throw new UnsupportedOperationException("Not supported yet.");
  }
}
