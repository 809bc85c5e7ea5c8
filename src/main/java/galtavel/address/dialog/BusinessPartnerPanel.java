/*
 * Shows the business-partner table in a Swing panel with add, edit, delete, refresh, print,
 * export, PDF and settings buttons, plus a free-text filter, a number filter and a filter on one
 * chosen field. The constructor builds the widgets, reads localized texts and table settings from
 * the Controller, binds the table to a TabellenModell through TmTabelle, and then attaches the
 * input listeners. Each step relies on the one before it. Every change in a filter input rebuilds
 * all filter conditions from scratch and then refreshes the table and the row count label. The
 * small listener classes in this package keep a reference to the panel and call back into its
 * package-private methods and fields.
 */
package galtavel.address.dialog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import galtavel.DataTabelle;
import galtavel.TabellenDataCache;
import tmtemplate.Controller;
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
 * The index 0 passed to TmListeners.initListener in initListeners is the value feldeGeaendert
 * switches on. The wait-cursor methods switch the cursor on both the controller and the table.
 */
public class BusinessPartnerPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface {

    /**
     * Supplies localized strings, the data object and the global cursor. It is package-private so
     * the action listeners can open dialogs, build prompts and delete rows through it.
     */
    Controller controller;

    /**
     * Set to true only as the last step of the constructor, and reported by isFormInitialisiert.
     */
    private boolean             formInitialized = false;


    // Einstellungen für die Tabelle
    static         int          tableId = 1470;
    /**
     * Static like tableId and numberColumn, so every panel instance shares it and each constructor
     * rewrites it through initValues.
     */
    static         int          nameColumn;                // Spalte, die im Löschdialog angezeigt wird
    /**
     * Column that the number field matches in applyFilters. initValues sets it to 4, which is the
     * same column as nameColumn and the first entry of filterColumns.
     */
    static         int          numberColumn = 4;
    /**
     * Public and static, filled from a localized key in initValues; each new panel overwrites it.
     * Print, export and PDF use it as the document name.
     */
    public static  String       title;
    /**
     * Resource path returned by getPanelIconName.
     */
    private static String       panelIconPath;
    private        List<Integer> filterColumns;            // Spalten, in denen der Filterbegriff gesucht wird
    /**
     * The same filter object that initTable hands to TmTabelle.setTabMod; applyFilters clears and
     * refills its conditions on every input change.
     */
    private        PanelEinstellungListe_Filter_BenDef filterList;
    /**
     * Returned by TmTabelle.setTabMod. It is package-private because the delete and edit listeners
     * turn selected view rows into DataboxZeile entries through getObjNachIndex.
     */
    TabellenModell tableModel;
    private ButtonGroup buttonGroup;
    private JButton           refreshButton;
    private JButton           pdfButton;
    private JButton           printButton;
    private JButton           exportButton;
    /**
     * Its selected index picks the column searched with valueField. The item order built in
     * initTexts must stay in step with the index-to-column mapping in applyFilters.
     */
    private JComboBox<String> filterTypeBox;
    private JButton           deleteButton;
    private JButton           editButton;
    private JButton           settingsButton;
    private JButton           addButton;
    private JLabel            countLabel;
    /**
     * Package-private so the delete and edit listeners can read the selected rows directly.
     */
    JTable           table;
    private JLabel     filterLabel;
    private JLabel     numberLabel;
    private JPanel     contentPanel;
    private JScrollPane      scrollPane;
    private JTextField       filterField;
    private JTextField       numberField;
    /**
     * Holds the search term for the field chosen in filterTypeBox.
     */
    private JTextField valueField;

    /**
     * The order of calls matters. initComponents creates the widgets the later steps use, and the
     * controller must be stored before initValues asks it for strings. initTable creates
     * filterList before initListeners lets input changes reach applyFilters, and formInitialized
     * flips last.
     */
    public BusinessPartnerPanel(Controller controller) {
        initComponents();
        this.controller = controller;
        initValues();
        initTexts();
        initTable();
        initListeners();
        formInitialized = true;
    }

    //region Setup


    private void initValues() {
        // Reassigns the static settings on each construction; the title comes from the
        // controller's localized strings.
        title            = controller.s("geschaeftspartner");
        panelIconPath    = "16_16/status2_16.png";
        tableId          = 1470;
        nameColumn       = 4;
        numberColumn     = 4;
        // The free-text filter searches column 4 and columns 6 through 40; column 5 is not in the
        // list. Arrays.asList gives a fixed-size list, so changing the searched columns means
        // editing this literal.
        filterColumns = Arrays.asList(4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
                                      26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40);
    }

    /**
     * Overwrites the initial texts from initComponents, such as "jTextField1" and "Item 1", with
     * localized labels and empty inputs. This runs before initListeners, so clearing the fields
     * here cannot start a filter pass.
     */
    private void initTexts() {
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        numberLabel.setText("   " + controller.s("nummer") + ":");
        filterField.setText("");
        numberField.setText("");
        valueField.setText("");
        // The item order is fixed: index 0 is the blank entry meaning no field filter, 1 typ, 2
        // rechtsform, 3 plz, 4 stadt, 5 land, and 6 to 15 zusatzfeld_1 to zusatzfeld_10.
        // applyFilters maps exactly these indices to table columns.
        filterTypeBox.removeAllItems();
        filterTypeBox.addItem("");
        filterTypeBox.addItem(controller.s("typ"));
        filterTypeBox.addItem(controller.s("rechtsform"));
        filterTypeBox.addItem(controller.s("plz"));
        filterTypeBox.addItem(controller.s("stadt"));
        filterTypeBox.addItem(controller.s("land"));
        filterTypeBox.addItem(controller.s("zusatzfeld_1"));
        filterTypeBox.addItem(controller.s("zusatzfeld_2"));
        filterTypeBox.addItem(controller.s("zusatzfeld_3"));
        filterTypeBox.addItem(controller.s("zusatzfeld_4"));
        filterTypeBox.addItem(controller.s("zusatzfeld_5"));
        filterTypeBox.addItem(controller.s("zusatzfeld_6"));
        filterTypeBox.addItem(controller.s("zusatzfeld_7"));
        filterTypeBox.addItem(controller.s("zusatzfeld_8"));
        filterTypeBox.addItem(controller.s("zusatzfeld_9"));
        filterTypeBox.addItem(controller.s("zusatzfeld_10"));
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
    }

    /**
     * All four filter inputs share index 0, so a change in any one of them reruns applyFilters
     * over every input. The selection listener goes on the table's selection model, not on the
     * table itself.
     */
    private void initListeners() {
        // Index 0: Filterfelder, siehe feldeGeaendert
        TmListeners.initListener(this, filterField, 0);
        TmListeners.initListener(this, numberField, 0);
        TmListeners.initListener(this, filterTypeBox, 0);
        TmListeners.initListener(this, valueField, 0);
        table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
    }

    /**
     * Creates the widgets and the layout with initial contents that initTexts and initTable later
     * replace. The action listeners attached here forward to the panel's on...Clicked methods,
     * while initTable adds a second listener each to the add, delete and edit buttons.
     */
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        contentPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        scrollPane = new JScrollPane();
        // Starts with a model of four empty rows under "Title 1" to "Title 4", which stays only
        // until initTable passes the table to TmTabelle.setTabMod.
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        printButton = new JButton();
        exportButton = new JButton();
        pdfButton = new JButton();
        refreshButton = new JButton();
        numberLabel = new JLabel();
        numberField = new JTextField();
        filterTypeBox = new JComboBox<>();
        valueField = new JTextField();

        //======== contentPanel ========

        //---- addButton ----
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        // German default text, replaced by the localized string in initTexts.
        addButton.setText("Hinzufügen");
        addButton.setToolTipText("");
        addButton.setName("");
        addButton.addActionListener(new AddButtonListener(this));

        //---- deleteButton ----
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new DeleteButtonListener(this));

        //---- editButton ----
        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(new EditButtonListener(this));

        //======== scrollPane ========
        {

            //---- table ----
            table.setModel(new DefaultTableModel(
                    new Object[][]{
                            {null, null, null, null},
                            {null, null, null, null},
                            {null, null, null, null},
                            {null, null, null, null},
                    },
                    new String[]{
                            "Title 1", "Title 2", "Title 3", "Title 4"
                    }
            ));
            table.setRowHeight(20);
            scrollPane.setViewportView(table);
        }

        //---- countLabel ----
        countLabel.setText("[0]");

        //---- settingsButton ----
        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsButtonListener(this));

        //---- filterLabel ----
        filterLabel.setText("Filter:");

        //---- filterField ----
        filterField.setText("jTextField1");

        //---- printButton ----
        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintButtonListener(this));

        //---- exportButton ----
        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportButtonListener(this));

        //---- pdfButton ----
        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfButtonListener(this));

        //---- refreshButton ----
        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(new RefreshButtonListener(this));

        //---- numberLabel ----
        numberLabel.setText("Nummer:");

        //---- numberField ----
        numberField.setText("jTextField2");

        //---- filterTypeBox ----
        filterTypeBox.setMaximumRowCount(20);
        filterTypeBox.setModel(new DefaultComboBoxModel<>(new String[]{
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
        }));

        //---- valueField ----
        valueField.setText("jTextField3");

        // Lays out one toolbar row above the table: the buttons, then the filter labels and
        // fields, then a gap of at least 86 pixels. The gap grows with the width and pushes
        // countLabel and settingsButton to the right edge. Every button except addButton gets a
        // fixed width of 31 to 33 pixels, and the three text fields get 128.
        GroupLayout contentLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
                contentLayout.createParallelGroup()
                        .addGroup(contentLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentLayout.createParallelGroup()
                                        .addComponent(scrollPane)
                                        .addGroup(contentLayout.createSequentialGroup()
                                                .addComponent(addButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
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
                                                .addGap(18, 18, 18)
                                                .addComponent(numberLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(filterTypeBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(valueField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 86, Short.MAX_VALUE)
                                                .addComponent(countLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        // Vertically the toolbar starts 14 pixels down with 33-pixel buttons. countLabel sits 9
        // pixels lower, and the filter inputs sit 5 pixels lower on a shared baseline. The scroll
        // pane below, preferred at 187 pixels, absorbs the extra height.
        contentLayout.setVerticalGroup(
                contentLayout.createParallelGroup()
                        .addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup()
                                .addGap(14, 14, 14)
                                .addGroup(contentLayout.createParallelGroup()
                                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                                                .addGroup(contentLayout.createSequentialGroup()
                                                        .addGap(9, 9, 9)
                                                        .addComponent(countLabel)))
                                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(contentLayout.createSequentialGroup()
                                                        .addGap(5, 5, 5)
                                                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                .addComponent(filterLabel)
                                                                .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(numberLabel)
                                                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(filterTypeBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                .addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // The panel itself only wraps contentPanel and stretches it in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup()
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup()
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    //endregion

    //region Aktions
    //region onClick-Methods
    @SuppressWarnings("MethodMayBeStatic")
    final void onAddClicked(ActionEvent e) {
    }
    @SuppressWarnings("MethodMayBeStatic")
    final void onDeleteClicked(ActionEvent e) {
    }
    @SuppressWarnings("MethodMayBeStatic")
    final void onEditClicked(ActionEvent e) {
    }
    @SuppressWarnings("MethodMayBeStatic")
    final void onSettingsClicked(ActionEvent e) {
    }

    /**
     * Print and PDF both build a DialogPrintPdf over the same table and bare title, passing this
     * panel along. Print then calls drucken and PDF calls speichernAlsPdf.
     */
    final void onPrintClicked(ActionEvent e) {
        String printName = title;
        DialogPrintPdf menu = new DialogPrintPdf(controller, table, printName, this);
        menu.drucken();
    }

    final void onExportClicked(ActionEvent e) {
        String printName = title;
        // Export appends the current date from TmDatum after a space, so the export name differs
        // from the bare title that print and PDF use.
        printName += " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, table, printName);
    }

    final void onPdfClicked(ActionEvent e) {
        String printName = title;
        DialogPrintPdf menu = new DialogPrintPdf(controller, table, printName, this);
        menu.speichernAlsPdf();
    }

    @SuppressWarnings("UnusedParameters")
    final void onRefreshClicked(ActionEvent e) {
        // Only a non-local table is refreshed in the TabellenDataCache and handed back to the
        // model. A local table keeps its data and only gets its inputs cleared and the table
        // rebuilt. The cast throws ClassCastException if controller.getData() is not a
        // TabellenDataCache.
        int curTableId = tableId;
        // nicht lokale Tabelle neu laden
        if (!DataTabelle.isLocalTabelle(controller, curTableId)) {
            ((TabellenDataCache) controller.getData()).refreshTabelle(curTableId);
            tableModel.setTabelle(controller.getData().getTabelle(curTableId, 0));
        }
        filterField.setText("");
        numberField.setText("");
        // Index 0 is the blank entry, meaning no field filter.
        filterTypeBox.setSelectedIndex(0);
        valueField.setText("");
        reloadTable();
    }

    /**
     * Called by the add and edit dialog listeners after a change. It redraws through
     * TmTabelle.refreshTabelle and writes the view row count through TmZahl, for example "[12]"
     * when 12 rows remain after filtering.
     */
    final void reloadTable() {
        TmTabelle.refreshTabelle(tableModel, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }
    //endregion

    private void initTable() {
        // Alles was mit DB zu tun hat insbesondere die Tabelle
        int curTableId = tableId;
        JTable   localTable      = table;
        JButton tableAddButton = addButton;
        String    addName        = controller.s("hinzufuegen");
        JButton tableDeleteButton = deleteButton;
        String    deleteName     = controller.s("loeschen");
        JButton tableEditButton = editButton;
        String    editName       = controller.s("aendern");
        JButton tableSettingsButton = settingsButton;
        String    settingName    = controller.s("einstellungen");
        JLabel       countLabel = this.countLabel;
        PanelEinstellungListe_Filter_BenDef filter            = null;

        // The filter is created before setTabMod so the model is built with it. It is also kept in
        // filterList so that applyFilters edits that same object later.
        filter        = new PanelEinstellungListe_Filter_BenDef(controller);
        filterList    = filter;
        tableModel = TmTabelle.setTabMod(controller, curTableId, 0, localTable, filter);

        if (countLabel != null)
            countLabel.setText("[" + TmZahl.getZahlToString(controller, localTable.getRowCount()) + "]");

        // These listeners are added on top of the ones from initComponents, and Swing calls all of
        // them on a click. The add and edit listeners open AddressEditDialog; the delete listener
        // removes rows under curTableId.
        tableAddButton.addActionListener(new AddActionListener(this));
        tableDeleteButton.addActionListener(new DeleteActionListener(this, curTableId));
        tableEditButton.addActionListener(new EditActionListener(this));

        // Popup für Button wird erstellt
        TmTabelle.initEinstPopup(controller, tableSettingsButton, curTableId, 0, tableModel, localTable);
        // Popup für jTab wird erstellt
        TmTabelle.setBE_und_DoppelClick(localTable, TmTabelle.initEinstPopup(controller, null, curTableId, 0, tableModel, localTable), tableAddButton, addName, tableDeleteButton, deleteName, tableEditButton, editName, tableSettingsButton, settingName);
    }

    /**
     * Sets the wait cursor globally through the controller and also on the table. A cursor set on
     * the table replaces the one it would inherit, so both are needed. setCursorDefault undoes
     * both the same way.
     */
    public void setCursorWait() {
        controller.setCursorWait();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public void setCursorDefault() {
        controller.setCursorDefault();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * False while the constructor runs, true afterwards.
     */
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    /**
     * Only index 0, used by all four filter inputs, is handled; any other index is ignored.
     */
    public void feldeGeaendert(int index) {
        switch (index) {

            case 0:
                applyFilters();
                break;
        }
    }

    /**
     * Rebuilds every condition on each call instead of patching them, so clearing one input drops
     * its condition. An empty free-text or number field adds nothing.
     */
    private void applyFilters() {
        filterList.removeAllBedingungen();

        // filterField
        String filter = filterField.getText().trim();
        if (!filter.isEmpty()) {

            // One condition spans all filterColumns with mode 6, the same mode the field filter
            // below uses.
            filterList.addBedingung(filterColumns, filter, 6);
        }

        // numberField
        filter = numberField.getText().trim();
        if (!filter.isEmpty()) {

            // The number is matched in numberColumn with mode 0, unlike the other conditions.
            filterList.addBedingung(numberColumn, filter, 0);
        }

        // filterTypeBox und valueField
        int     filterPos = filterTypeBox.getSelectedIndex();
        String filterIn = valueField.getText().trim();
        if (filterPos == 1) {           // typ

            filterList.addBedingung(6, filterIn, 6);

        } else if (filterPos == 2) {    // rechtsform

            filterList.addBedingung(12, filterIn, 6);

        } else if (filterPos == 3) {    // plz

            filterList.addBedingung(17, filterIn, 6);

        } else if (filterPos == 4) {    // stadt

            filterList.addBedingung(18, filterIn, 6);

        } else if (filterPos == 5) {    // land

            filterList.addBedingung(20, filterIn, 6);

        } else if (filterPos == 6) {    // zusatzfeld 1

            filterList.addBedingung(30, filterIn, 6);

        } else if (filterPos == 7) {    // zusatzfeld 2

            filterList.addBedingung(31, filterIn, 6);

        } else if (filterPos == 8) {    // zusatzfeld 3

            filterList.addBedingung(32, filterIn, 6);

        } else if (filterPos == 9) {    // zusatzfeld 4

            filterList.addBedingung(33, filterIn, 6);

        } else if (filterPos == 10) {    // zusatzfeld 5

            filterList.addBedingung(34, filterIn, 6);

        } else if (filterPos == 11) {    // zusatzfeld 6

            filterList.addBedingung(35, filterIn, 6);

        } else if (filterPos == 12) {    // zusatzfeld 7

            filterList.addBedingung(36, filterIn, 6);

        } else if (filterPos == 13) {    // zusatzfeld 8

            filterList.addBedingung(37, filterIn, 6);

        } else if (filterPos == 14) {    // zusatzfeld 9

            filterList.addBedingung(38, filterIn, 6);

        } else if (filterPos == 15) {    // zusatzfeld 10

            filterList.addBedingung(39, filterIn, 6);

        }

        // Redraws the table under the new conditions and updates the count label.
        refreshTable();
    }

    /**
     * Performs the same redraw and count update as reloadTable; DeleteActionListener calls this
     * one after removing rows.
     */
    public void refreshTable() {
        TmTabelle.refreshTabelle(tableModel, null, table);
        if (countLabel != null)
            countLabel.setText(
                    "[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }


    //endregion

    //region Getter/Setter
    public void setFocusToFilter() {

    }
    //endregion

    public void refreshForm() {

    }

    public JPanel getPanel() {
        return this;
    }

    public String getPanelIconName() {
        return panelIconPath;
    }

    /**
     * Returns a new empty JPanel on each call.
     */
    public JPanel getDetailPanel() {
        return new JPanel();
    }

    public Object getCurrentEintrag() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the localized title, so the panel shows it wherever it is rendered through its
     * string form.
     */
    @Override
    public String toString() {
        return getTitle();
    }

    public int save() {
        return 0;
    }

    public void setmDialog(DialogEinstellungenDict mDialog) {

    }

    /**
     * Fixed at 800 by 600 pixels, whatever the content.
     */
    public Dimension getDialogSize() {
        return new Dimension(800, 600);
    }

}
