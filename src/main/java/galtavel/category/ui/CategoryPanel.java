/*
 * Shows the category list as a filterable table, above which sits a toolbar of add, edit, delete,
 * refresh, properties, print, CSV, PDF and settings buttons. The constructor builds the Swing
 * components, then loads texts from the Controller. It then lets TmTabelle build the table model
 * under tableId with a filter panel, and finally wires the listeners. Every button gets a small
 * forwarding listener class, and add, edit and delete also get working listeners from initTable.
 * Typing in the filter field reaches feldeGeaendert, which rebuilds the filter conditions over
 * columns 0 and 1 and reloads the table. After each reload the count label shows the row count in
 * brackets.
 */
package galtavel.category.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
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
import javax.swing.table.DefaultTableModel;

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

/**
 * Panel zum Anzeigen der Kategorienliste.
 *
 */
public class CategoryPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static, so all panels share one value; each constructor overwrites it through applyTexts
     * from the key kategorien, and print, CSV and PDF output use it as their title.
     */
    public static String categoryTitle; // Bezeichnung für Kategorie
    /**
     * Supplies texts through s, the data store through getData, and cursor handling; it is
     * assigned right after initComponents, before any step that reads it.
     */
    protected Controller controller;
    /**
     * Stays false until the last constructor step, so isFormInitialisiert reports true only for a
     * fully built panel.
     */
    private boolean formInitialized = false;
    /**
     * Table id handed to TmTabelle.setTabMod, to both popup setups and to the add, delete and edit
     * listeners. DeleteListener uses it to remove rows from the controller data. It is public
     * static and not final, so a change affects only panels built afterwards.
     */
    public static int tableId = 1420;
    /**
     * Created in initTable and handed to TmTabelle.setTabMod; applyFilter later replaces its
     * conditions before reloading the model built with it.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel; // BenuterDefinierter Filter
    /**
     * Package-private so the listener classes can map selected view rows to DataboxZeile objects
     * through getObjNachIndex.
     */
    TabellenModell tableModel; // Bildet die Daten f\u00fcr die Tabelle

    private List entries = new ArrayList();
    private ButtonGroup buttonGroup;
    private JButton refreshButton;
    private JButton pdfButton;
    private JButton printButton;
    private JButton exportButton;
    /**
     * Package-private because RowSelectionListener enables or disables it on every selection
     * change.
     */
    JButton propertiesButton;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    private JLabel countLabel; // Zeigt die Anzahl der Tabelleneinträge an
    /**
     * Package-private so the delete, edit and selection listeners can read its selected rows.
     */
    JTable table;
    private JLabel filterLabel;
    private JPanel toolbarPanel;
    private JScrollPane scrollPane;
    private JTextField filterField;

    /** Erstellt das Panel mit der Kategorienliste */
    public CategoryPanel(Controller ctrl) {
        // Must run first, because every later step works on the components it creates.
        this.initComponents();
		// Set before applyTexts and initTable, which both read texts through it.
		controller = ctrl;

        applyTexts();
        // Must come before initListeners, because the filter-field listener ends in applyFilter,
        // which needs the filterPanel created here.
        initTable();
        initListeners();

        formInitialized = true;
    }

    //o Setzt die Text-Komponenten auf die Texte aus dem Controller.
    private void applyTexts() {

        categoryTitle = controller.s("kategorien"); // Bezeichnung für Kategorie
        addButton.setText(controller.s("kategorie"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        propertiesButton.setText(controller.s("eigenschaften"));
        // Starts disabled; RowSelectionListener enables it only while exactly one row is selected,
        // so onProperties always finds a selected row.
        propertiesButton.setEnabled(false);
        // Filter-Panel
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        // Clears the placeholder text before initListeners attaches the field listener, so this
        // change never reaches applyFilter and the table starts with no condition.
        filterField.setText("");
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

    }

    //o Listener initialisieren

    private void initListeners() {
        // Filter-Text
        TmListeners.initListener(this, this.filterField, 0);
        // Tabellenauswahl
        table.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));

    }

//o**************** Konstruktor-Methoden **********************************************************************************

    /** Erstellt die Komponenten und das Layout des Panels */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        toolbarPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        printButton = new JButton();
        exportButton = new JButton();
        pdfButton = new JButton();
        propertiesButton = new JButton();
        refreshButton = new JButton();

        // getResource looks each icon up at the classpath root; for a missing file it returns
        // null, the ImageIcon constructor then throws, and the panel cannot be built.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        // Placeholder text; applyTexts replaces the button text with a controller text, but this
        // tooltip is kept.
        addButton.setText("Ausgabe");
        addButton.setToolTipText("Ausgabe hionzuf\u00fcgen (F1)");
        addButton.setName(""); // NOI18N
        // initTable adds an EntryAddListener to the same button, so one click notifies both
        // listeners.
        addButton.addActionListener(new AddButtonListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        // initTable adds a DeleteListener to this button too, so one click notifies both
        // listeners.
        deleteButton.addActionListener(new DeleteButtonListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        // initTable adds an EditListener to this button too, so one click notifies both listeners.
        editButton.addActionListener(new EditButtonListener(this));

        // Placeholder model of four empty rows; initTable afterwards hands this table to
        // TmTabelle.setTabMod together with the filter panel.
        table.setModel(new DefaultTableModel(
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

        // Placeholder; initTable writes the real row count once the model exists.
        countLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsButtonListener(this));

        filterLabel.setText("Filter:");

        // Placeholder text, cleared by applyTexts.
        filterField.setText("jTextField1");

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintButtonListener(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportButtonListener(this));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfButtonListener(this));

        propertiesButton.setIcon(new ImageIcon(getClass().getResource("/down_24.png"))); // NOI18N
        propertiesButton.setText("Eigenschaften");
        propertiesButton.setToolTipText("");
        propertiesButton.setName(""); // NOI18N
        propertiesButton.addActionListener(new PropertiesButtonListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        // Clicking refresh goes through onReset, which clears the filter text before reloading,
        // not through a plain reload.
        refreshButton.addActionListener(new FilterResetListener(this));

        // toolbarPanel holds both the button row and the scroll pane with the table; the outer
        // layout at the end only stretches it over the whole panel.
        GroupLayout toolbarPanelLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        // Horizontally the scroll pane spans the full width, with a preferred width of 936. The
        // buttons and filter pack to the left in one row. The one flexible gap, placed before
        // countLabel, pushes the count and the settings button to the right edge.
        toolbarPanelLayout.setHorizontalGroup(
            toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 936, Short.MAX_VALUE)
                    .addGroup(toolbarPanelLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(propertiesButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically there is a fixed 14 px top gap and then one row of mostly 33 px buttons. In
        // that row countLabel is moved 9 px down, and the filter label and field are moved 5 px
        // down and baseline-aligned. Below the row the scroll pane, with a preferred height of
        // 219, takes the remaining height.
        toolbarPanelLayout.setVerticalGroup(
            toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(toolbarPanelLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(countLabel)))
                    .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGroup(toolbarPanelLayout.createSequentialGroup()
                            .addGap(5, 5, 5)
                            .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(filterLabel)
                                .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    )
                    .addComponent(propertiesButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The outer layout gives toolbarPanel the whole panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

// Listener

    void onAdd(ActionEvent evt) {

    }

    void onDelete(ActionEvent evt) {

    }

    void onEdit(ActionEvent evt) {

    }

    void onSettings(ActionEvent evt) {

    }

    void onPrint(ActionEvent evt) {
		String title = categoryTitle;
		// onPrint and onExportPdf build the same dialog from the table and title; they differ only
		// in the final call, drucken here and speichernAlsPdf there.
		DialogPrintPdf pdfDialog = new DialogPrintPdf(controller, table, title, this);
		pdfDialog.drucken();
    }

    void onExportCsv(ActionEvent evt) {
		String title = categoryTitle;
		// Only the CSV title gets the date: a space and then the current date as formatted by
		// TmDatum.getCurDatum are appended to the shared title.
		title += " " + TmDatum.getCurDatum(controller);
		TmExportTabelle.export(controller, table, title);
    }

    void onExportPdf(ActionEvent evt) {
		String title = categoryTitle;
		DialogPrintPdf pdfDialog = new DialogPrintPdf(controller, table, title, this);
		pdfDialog.speichernAlsPdf();
    }

    /** Öffnet das Properties-Fenster für die ausgewählte Zeile */
    void onProperties(ActionEvent evt) {
        // Needs at least one selected row, since indexing [0] on an empty array throws; the button
        // is enabled only with exactly one selected row, so this holds for clicks.
        int einzRow = table.getSelectedRows()[0];
        DataboxZeile row = tableModel.getObjNachIndex(einzRow);
        // Opens the properties dialog for that row, with a SettingsListener bound to this panel to
        // receive its callbacks.
        PropertiesDialog dialog = new PropertiesDialog(controller, row, null, new SettingsListener(this));
        dialog.setVisible(true);
    }

    /** Setzt den Filter zur\u00fcck und aktualisiert die Tabelle */
    void onReset(ActionEvent evt) {
        // The conditions inside filterPanel are removed only in applyFilter; this step clears the
        // field text and then reloads the table.
        filterField.setText("");
        refreshTable();
    }

    /** Aktualisiert die Tabelle und die Anzahl der Eintr\u00e4ge */
    final void refreshTable() {
        // Passes null as the row, whereas EditRefreshListener passes the row returned by the edit
        // dialog.
        TmTabelle.refreshTabelle(tableModel, null, table);
        // Shows the row count of the refreshed table in brackets, formatted by
        // TmZahl.getZahlToString.
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    /** Bildet die Tabellendaten und wendet die Einstellungen an */
    private void initTable() {
        // Local aliases shorten the long argument lists below; tabNr 0 goes to setTabMod and to
        // both initEinstPopup calls.
        int tabelleId = tableId;
        int tabNr = 0;
        JTable tabelle = this.table;
        JButton buttonNeu = addButton;
            String inhaltButtonNeu = controller.s("ausgabe_hinzufuegen");
        JButton buttonDel = deleteButton;
            String inhaltButtonDel = controller.s("loeschen");
        JButton buttonEdit = editButton;
            String inhaltButtonEdit = controller.s("aendern");
        JButton buttonTabellenEinstellungen = settingsButton;
            String inhaltTabellenBeschriftung = controller.s("einstellungen");
        JLabel anzahl = countLabel;

        // Tabellenmodell im TmTabelle() setzen
        filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
        // filterPanel must exist before this call, since the model is built with it and
        // applyFilter later edits the same object.
        tableModel = TmTabelle.setTabMod(controller, tabelleId, tabNr, tabelle, filterPanel);

        // Anzahl der Eintr\u00e4ge ausf\u00fcllen
        if(anzahl != null) {
            // Fills the count once the model has been set on the table, replacing the placeholder
            // [0].
            anzahl.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");
        }

        // ActionListener zum Hinzuf\u00fcgen eines Eintrages
        buttonNeu.addActionListener(new EntryAddListener(this, tabelleId));
        // ActionListener zum entfernen von Eintr\u00e4gen
        buttonDel.addActionListener(new DeleteListener(this, tabelleId, tabelle, anzahl));
        // ActionListener zum bearbeiten von Eintr\u00e4gen
        buttonEdit.addActionListener(new EditListener(this, tabelleId, tabelle, anzahl));

        // Popup-Men\u00fc
        TmTabelle.initEinstPopup(controller, buttonTabellenEinstellungen, tabelleId, tabNr, tableModel, tabelle);
        // initEinstPopup runs twice. The first call gets the settings button and its result is not
        // kept. The second call gets no button, and its result goes to setBE_und_DoppelClick
        // together with the add, delete, edit and settings buttons and their controller texts.
        TmTabelle.setBE_und_DoppelClick(tabelle, TmTabelle.initEinstPopup(controller, null, tabelleId, tabNr, tableModel, tabelle), buttonNeu, inhaltButtonNeu, buttonDel, inhaltButtonDel, buttonEdit, inhaltButtonEdit,
            buttonTabellenEinstellungen, inhaltTabellenBeschriftung);
    }

    /** Setzt den Cursor auf 'Warten' */
    public void setCursorWait() {
        // Sets the wait cursor both through the controller and directly on the table;
        // setCursorDefault undoes both in the same way.
        controller.setCursorWait();
        this.table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /** Setzt den Cursor auf 'Default' */
    public void setCursorDefault() {
        controller.setCursorDefault();
        this.table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /** Gibt true zurueck, wenn das Formular initialisiert wurde */
    public boolean isFormInitialisiert() {
        // False while the constructor is still running its setup steps.
        return this.formInitialized ? true : false;
    }

    /** Aktualisiert die Tabelle wenn sich ein Filter-Feld \u00e4ndert */
    @Override
    public void feldeGeaendert(int feldId) {
        // Id 0 is the one given to the filter field in initListeners; any other id is ignored.
        if (feldId == 0) {   // Filterfeld
            applyFilter();
        }
    }

    //o Aktualisiert die Tabelle wenn im Filterbegriff etwas ver\u00e4ndert wurde
    private void applyFilter() {
        // Clearing first keeps conditions from piling up across keystrokes, so after each change
        // at most one condition is left.
        filterPanel.removeAllBedingungen();
        // Filterbegriff auf die Spalten 0 und 1 anwenden
        String filterbegriff = filterField.getText().trim();
        // When the text is empty no condition is added, and the reload runs with filterPanel
        // holding no conditions.
        if (!filterbegriff.isEmpty()) {
            List indexSpalten = new ArrayList();
            indexSpalten.add(Integer.valueOf(0));
            indexSpalten.add(Integer.valueOf(1));
            // The single condition applies the term to columns 0 and 1 together.
            filterPanel.addBedingung(indexSpalten, filterbegriff, 6);
        }
        this.reloadTable();
    }

    /** Liest die Tabelle neu ein */
    public void reloadTable() {
        // Same steps as refreshTable, plus a null check on countLabel; it is public so callers
        // outside the package can trigger a reload.
        TmTabelle.refreshTabelle(tableModel, null, table);
        if (this.countLabel != null) {
            countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }

    }

    /** Aktualisiert die Tabelle */
    public void refreshForm() {
        // Delegates to refreshTable, which reloads the model and updates the count label.
        this.refreshTable();
    }

    public JPanel getPanel() {
        return this;
    }

    public String getPanelIconName() {
        return "16_16/kategorien16.png";
    }

    public JPanel getDetailPanel() {
        // Builds a new, empty panel on each call.
        return new JPanel();
    }

    public Object getCurrentEintrag() {
        return null;
    }

    /** Bezeichnung zurueckgeben */
    public String getTitle() {
        // Uses the singular key kategorie, whereas categoryTitle for print and export comes from
        // kategorien.
        return controller.s("kategorie");
    }

    /** Bezeichnung des Knotens */
    @Override
    public String toString() {
        // getTitle reads the controller text on every call, so the label follows the current
        // texts.
        return getTitle();
    }

    public int save() {
        return 0;
    }

    @Override
    public Dimension getDialogSize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setFocusToFilter() {

    }

    public void setmDialog(DialogEinstellungenDict dialog) {
    }

}
