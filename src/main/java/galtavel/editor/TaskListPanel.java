/*
 * Shows a filterable task table in a split pane, with filter fields, combos and check boxes on the
 * left and the table with its toolbar on the right. The constructor builds the widgets, fills
 * texts and combos from app data and attaches listeners, but initTable must run afterwards to
 * create filterSettings and the table model that refreshTable needs. Changes reported through
 * TmListeners reach feldeGeaendert under the codes set in initListeners, which either refreshes
 * the table or keeps paired filters exclusive. refreshTable rebuilds every filter condition in
 * applyFilters and then redraws the table. The formInitialised flag holds refreshes back during
 * construction and during programmatic field changes, and the package-private getters with
 * fillFromRow let other classes read the whole filter state and restore it.
 */
package galtavel.editor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import galtavel.AppController;
import galtavel.DataTabelle;
import galtavel.SelectedRow;
import galtavel.TabellenDataCache;
import galtavel.jobs.setup.PriorityPanel;
import galtavel.account.UserPickerPanel;
import galtavel.jobs.setup.numbering.StatusDetailPanel;
import galtavel.jobs.setup.numbering.StatusListPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmComboItem;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * Passes itself to DialogPrintPdf as the InterfaceWaitCursor, and to TmListeners.initListener as
 * the TmListenersInterface that receives field change codes.
 */
public class TaskListPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Supplies localized strings through s, the data tables through getData, number and date
     * formatting, and error display; it is set in the constructor before initTexts, which needs
     * it.
     */
    protected AppController app;
    /**
     * Receives the task row found by openTicketById.
     */
    InterfaceOpenReiter tabOpener;
    /**
     * False until the constructor finishes; while false, refreshTable returns at once.
     * feldeGeaendert and fillFromRow clear it briefly around programmatic field changes, and
     * isFormInitialisiert reports it.
     */
    boolean formInitialised = false;
    /**
     * Static, so every panel shares one value; each new panel overwrites it in initTexts with the
     * localized "aufgabe" text, and print, PDF and export use it as the title.
     */
    public static String taskName;
    /**
     * Null until initTable creates it; applyFilters removes all its conditions and adds them again
     * on every call, and the same object is handed to TmTabelle.setTabMod.
     */
    private PanelEinstellungListe_Filter_BenDef filterSettings;
    /**
     * Stays null until initTable stores the model returned by TmTabelle.setTabMod; refreshTable
     * skips the redraw while it is null, and handleRefresh swaps a reloaded table into it.
     */
    TabellenModell tableModel = null;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JButton refreshButton;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton editorFolderButton;
    private javax.swing.JButton clearFilterButton;
    private javax.swing.JButton addFilterButton;
    private javax.swing.JButton reloadButton;
    private javax.swing.JButton statusFolderButton;
    private javax.swing.JButton priorityFolderButton;
    private javax.swing.JButton creatorFolderButton;
    private javax.swing.JButton printButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JCheckBox ownTasksCheckBox;
    private javax.swing.JCheckBox openOnlyCheckBox;
    JComboBox statusCombo;
    JComboBox priorityCombo;
    JComboBox creatorCombo;
    JComboBox editorCombo;
    private javax.swing.JComboBox categoryCombo;
    private javax.swing.JComboBox subcategoryCombo;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton tableSettingsButton;
    private javax.swing.JButton newButton;
    private javax.swing.JLabel countLabel;
    private javax.swing.JTable table;
    private javax.swing.JLabel filterLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JLabel priorityLabel;
    private javax.swing.JLabel creatorLabel;
    private javax.swing.JLabel editorLabel;
    private javax.swing.JLabel categoryLabel;
    private javax.swing.JLabel subcategoryLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JPanel toolbarPanel;
    private javax.swing.JPanel filterPanel;
    private javax.swing.JScrollPane tableScrollPane;
    private javax.swing.JSplitPane splitPane;
    private javax.swing.JTextField searchField;
    private javax.swing.JTextField numberField;
    private javax.swing.JTextField dateField;
    // End of variables declaration//GEN-END:variables

    public TaskListPanel(AppController app, InterfaceOpenReiter tabOpener) {

        // GUI-Elemente erzeugen
        initComponents();

        // Konstruktorparameter speichern.
        this.app = app;
        this.tabOpener = tabOpener;

        // Needs app to be set already, and runs before initListeners, so filling the combos and
        // setting the check box defaults happens before any listener is attached.
        initTexts();

        // Listener hinzufügen.
        initListeners();

        // Set last, so that any refreshTable call made while the fields were still being filled
        // returns without touching filterSettings.
        formInitialised = true;
    }

    /**
     * Replaces the German design-time captions from initComponents with texts looked up in app,
     * then loads the initial filter state.
     */
    private void initTexts() {

        taskName = app.s("aufgabe");

        filterLabel.setText(app.s("filterbegriff") + ":");
        numberLabel.setText(app.s("nummer") + ":");
        createdLabel.setText(app.s("createdt") + ":");
        statusLabel.setText(app.s("status") + ":");
        priorityLabel.setText(app.s("prioritaet") + ":");
        creatorLabel.setText(app.s("ersteller") + ":");
        editorLabel.setText(app.s("bearbeiter") + ":");
        categoryLabel.setText(app.s("kategorie") + ":");
        subcategoryLabel.setText(app.s("subkategorie") + ":");
        openOnlyCheckBox.setText(app.s("nicht_abgeschlossen"));
        ownTasksCheckBox.setText(app.s("eigene_aufgaben"));
        clearFilterButton.setToolTipText(app.s("filter_loeschen"));
        addFilterButton.setToolTipText(app.s("filter_hinzufuegen"));
        reloadButton.setText(app.s("aktualisieren"));
        newButton.setText(app.s("aufgabe"));
        newButton.setToolTipText(app.s("anlegen"));
        editButton.setToolTipText(app.s("aendern"));
        deleteButton.setToolTipText(app.s("loeschen"));
        refreshButton.setToolTipText(app.s("aktualisieren"));
        printButton.setToolTipText(app.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(app.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(app.s("tabelle_als_pdf-datei_abspeichern"));

        // Besides filling the combos, this empties the text fields and checks both check boxes, so
        // it also sets the starting filter.
        loadComboItems();
    }

    /**
     * Resets every filter to its default. Each combo first gets a TmComboItem with a null row and
     * empty text, so index 0 means "no filter"; applyFilters and the id getters test
     * getSelectedIndex() > 0 for that reason and never touch the null row.
     */
    private void loadComboItems() {

        searchField.setText("");
        numberField.setText("");
        dateField.setText("");

        // Status
        statusCombo.removeAllItems();
        // removeAllItems followed by addItem leaves this blank entry selected, because the combo
        // model selects the first item added when nothing is selected.
        statusCombo.addItem(new TmComboItem(null, ""));

        // Each item keeps its whole row, so the filter can later use the row's id while the list
        // shows column 0.
        for (DataboxZeile zeile : app.getData().getTabelle(1410, 1).getZeilen()) {
            statusCombo.addItem(new TmComboItem(zeile, zeile.get(0)));
        }

        // Priority
        priorityCombo.removeAllItems();
        priorityCombo.addItem(new TmComboItem(null, ""));

        for (DataboxZeile zeile : app.getData().getTabelle(1415, 1).getZeilen()) {
            priorityCombo.addItem(new TmComboItem(zeile, zeile.get(0)));
        }

        // Creator
        creatorCombo.removeAllItems();
        creatorCombo.addItem(new TmComboItem(null, ""));

        // Creator and editor are both filled from column 6 of table 1401, so the two lists hold
        // the same entries in the same order.
        for (DataboxZeile zeile : app.getData().getTabelle(1401, 1).getZeilen()) {
            creatorCombo.addItem(new TmComboItem(zeile, zeile.get(6)));
        }

        // Editor
        editorCombo.removeAllItems();
        editorCombo.addItem(new TmComboItem(null, ""));

        for (DataboxZeile zeile : app.getData().getTabelle(1401, 1).getZeilen()) {
            editorCombo.addItem(new TmComboItem(zeile, zeile.get(6)));
        }

        // Kategorien
        categoryCombo.removeAllItems();
        categoryCombo.addItem(new TmComboItem(null, ""));

        // Category rows also provide the ids that loadSubcategories matches against.
        for (DataboxZeile zeile : app.getData().getTabelle(1420, 1).getZeilen()) {
            categoryCombo.addItem(new TmComboItem(zeile, zeile.get(0)));
        }

        // Subkategorien
        loadSubcategories();

        // Both check boxes start checked; these calls repeat what initComponents already set,
        // which matters when reloadAndRefresh resets the filters.
        openOnlyCheckBox.setSelected(true);
        ownTasksCheckBox.setSelected(true);
    }

    /**
     * Rebuilds the subcategory list for the chosen category. With no selection or the blank entry,
     * the combo is left with no items and disabled, so its selected index is -1 and applyFilters
     * and getSubcategoryId ignore it.
     */
    private void loadSubcategories() {

        subcategoryCombo.removeAllItems();

        if (categoryCombo.getSelectedItem() == null) {
            subcategoryCombo.setEnabled(false);
            return;
        }

        TmComboItem categoryComboItem = (TmComboItem) categoryCombo.getSelectedItem();

        // The blank first entry carries a null row; without this check categoryRow.getId() below
        // would fail.
        if (categoryComboItem.getObj() == null) {
            subcategoryCombo.setEnabled(false);
            return;
        }

        DataboxZeile categoryRow = categoryComboItem.getObj();
        // The blank entry comes first here as well, so index 0 again means "no subcategory
        // filter".
        subcategoryCombo.addItem(new TmComboItem(null, ""));

        for (DataboxZeile zeile : app.getData().getTabelle(1421, 1).getZeilen()) {

            // Keeps only rows whose column 0 equals the category id as a decimal string; for
            // example category id 7 keeps rows holding "7" there, and column 3 gives the shown
            // text.
            if (!zeile.get(0).equals("" + categoryRow.getId())) {
                continue;
            }
            subcategoryCombo.addItem(new TmComboItem(zeile, zeile.get(3)));
        }

        // Enabled only after a real category yields a list, even if that list holds just the blank
        // entry.
        subcategoryCombo.setEnabled(true);
    }

    /**
     * Weist den Textfeldern, Dropdownfeldern und Checkboxen ihre Listener zu.
     */
    private void initListeners() {

        // Code 0 from every text field, combo and check box leads feldeGeaendert to refresh the
        // table.
        TmListeners.initListener(this, searchField, 0);
        TmListeners.initListener(this, numberField, 0);
        TmListeners.initListener(this, dateField, 0);

        TmListeners.initListener(this, statusCombo, 0);
        TmListeners.initListener(this, priorityCombo, 0);
        TmListeners.initListener(this, creatorCombo, 0);
        TmListeners.initListener(this, editorCombo, 0);
        TmListeners.initListener(this, categoryCombo, 0);
        TmListeners.initListener(this, subcategoryCombo, 0);

        TmListeners.initListener(this, ownTasksCheckBox, 0);
        TmListeners.initListener(this, openOnlyCheckBox, 0);

        // Abhängigkeiten zwischen den Filterfeldern, siehe feldeGeaendert
        TmListeners.initListener(this, categoryCombo, 5);
        // Codes 21 to 24 tie the status combo to "open only" and the editor combo to "own tasks":
        // a change on one side clears the other, so each pair filters on one column in only one
        // way. categoryCombo is registered twice, with code 0 and with code 5.
        TmListeners.initListener(this, statusCombo, 21);
        TmListeners.initListener(this, editorCombo, 22);
        TmListeners.initListener(this, openOnlyCheckBox, 23);
        TmListeners.initListener(this, ownTasksCheckBox, 24);
    }

    /**
     * Builds and lays out all widgets; the placeholder texts, "Item n" combo entries and table
     * rows set here are replaced later by initTexts, loadComboItems and initTable.
     */
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        splitPane = new javax.swing.JSplitPane();
        filterPanel = new javax.swing.JPanel();
        filterLabel = new javax.swing.JLabel();
        searchField = new javax.swing.JTextField();
        numberLabel = new javax.swing.JLabel();
        statusLabel = new javax.swing.JLabel();
        createdLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        dateField = new javax.swing.JTextField();
        statusCombo = new javax.swing.JComboBox<>();
        statusFolderButton = new javax.swing.JButton();
        reloadButton = new javax.swing.JButton();
        addFilterButton = new javax.swing.JButton();
        clearFilterButton = new javax.swing.JButton();
        openOnlyCheckBox = new javax.swing.JCheckBox();
        priorityCombo = new javax.swing.JComboBox<>();
        creatorCombo = new javax.swing.JComboBox<>();
        editorCombo = new javax.swing.JComboBox<>();
        priorityFolderButton = new javax.swing.JButton();
        creatorFolderButton = new javax.swing.JButton();
        editorFolderButton = new javax.swing.JButton();
        priorityLabel = new javax.swing.JLabel();
        creatorLabel = new javax.swing.JLabel();
        editorLabel = new javax.swing.JLabel();
        ownTasksCheckBox = new javax.swing.JCheckBox();
        categoryCombo = new javax.swing.JComboBox<>();
        subcategoryCombo = new javax.swing.JComboBox<>();
        categoryLabel = new javax.swing.JLabel();
        subcategoryLabel = new javax.swing.JLabel();
        toolbarPanel = new javax.swing.JPanel();
        deleteButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        tableScrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        tableSettingsButton = new javax.swing.JButton();
        newButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();

        // Puts the divider 400 pixels from the left edge, which fixes the starting width of the
        // filter panel.
        splitPane.setDividerLocation(400);

        filterLabel.setText("Filterbegriff:");

        searchField.setText("jTextField1");

        numberLabel.setText("Nummer:");

        statusLabel.setText("Status:");

        createdLabel.setText("Erstellungsdatum:");

        numberField.setText("jTextField2");

        dateField.setText("jTextField3");

        statusCombo.setMaximumRowCount(12);
        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // Icons are loaded from the classpath root; getResource returns null when a path is absent
        // there.
        statusFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        statusFolderButton.addActionListener(this::pickStatusFilter);

        reloadButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        reloadButton.setText("Aktualisieren");
        reloadButton.addActionListener(this::refreshList);

        addFilterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/filter24.png")));
        addFilterButton.addActionListener(this::openFilterDialog);

        clearFilterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
        // The clear button does not only empty fields: reloadAndRefresh rebuilds all combos and
        // restores both check boxes to checked.
        clearFilterButton.addActionListener(this::reloadAndRefresh);

        openOnlyCheckBox.setSelected(true);
        openOnlyCheckBox.setText("Nicht abgeschlossen");

        priorityCombo.setMaximumRowCount(12);
        priorityCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        creatorCombo.setMaximumRowCount(12);
        creatorCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        editorCombo.setMaximumRowCount(12);
        editorCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        priorityFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        priorityFolderButton.addActionListener(this::pickPriorityFilter);

        creatorFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        creatorFolderButton.addActionListener(this::pickCreatorFilter);

        editorFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        editorFolderButton.addActionListener(this::pickEditorFilter);

        priorityLabel.setText("Priorität:");

        creatorLabel.setText("Ersteller:");

        editorLabel.setText("Bearbeiter:");

        ownTasksCheckBox.setSelected(true);
        ownTasksCheckBox.setText("Eigene Aufgaben");

        categoryCombo.setMaximumRowCount(12);
        categoryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        subcategoryCombo.setMaximumRowCount(12);
        subcategoryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        categoryLabel.setText("Kategorie:");

        subcategoryLabel.setText("Subkategorie:");

        // Labels sit in one trailing-aligned column and inputs in a second column that stretches;
        // the status, priority, creator and editor combos each share a row with a 28-pixel folder
        // button.
        javax.swing.GroupLayout filterPanelLayout = new javax.swing.GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
            filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(filterPanelLayout.createSequentialGroup()
                        .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(statusLabel)
                            .addComponent(numberLabel)
                            .addComponent(createdLabel)
                            .addComponent(priorityLabel)
                            .addComponent(creatorLabel)
                            .addComponent(editorLabel)
                            .addComponent(categoryLabel)
                            .addComponent(subcategoryLabel)
                            .addComponent(filterLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(filterPanelLayout.createSequentialGroup()
                                .addComponent(statusCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(statusFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(editorCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(creatorCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(priorityCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(priorityFolderButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(creatorFolderButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(editorFolderButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addComponent(categoryCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(searchField)
                            .addGroup(filterPanelLayout.createSequentialGroup()
                                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(openOnlyCheckBox)
                                    .addComponent(ownTasksCheckBox))
                                .addGap(0, 51, Short.MAX_VALUE))
                            .addComponent(numberField)
                            .addComponent(dateField)
                            .addComponent(subcategoryCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(clearFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(reloadButton)))
                .addContainerGap())
        );
        // Stacks the filter rows top to bottom and ends with the three action buttons at a fixed
        // height of 33 pixels.
        filterPanelLayout.setVerticalGroup(
            filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(searchField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(filterLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(numberLabel)
                    .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(statusLabel)
                        .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(statusFolderButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(openOnlyCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(filterPanelLayout.createSequentialGroup()
                        .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(filterPanelLayout.createSequentialGroup()
                                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(priorityCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(priorityLabel))
                                    .addComponent(priorityFolderButton))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(creatorCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(creatorLabel)))
                            .addComponent(creatorFolderButton))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(editorCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(editorLabel)))
                    .addComponent(editorFolderButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ownTasksCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(categoryLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subcategoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(subcategoryLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(reloadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(97, Short.MAX_VALUE))
        );

        // The filter panel forms the left half of the split pane, and the toolbar with the table
        // forms the right half.
        splitPane.setLeftComponent(filterPanel);

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(this::onDeleteButton);

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(this::onEditButton);

        // Placeholder model with four empty rows; initTable hands the table to TmTabelle.setTabMod
        // for the real data.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object[][]{
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
        },
            new String[]{
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        table.setRowHeight(20);
        tableScrollPane.setViewportView(table);

        // Shows the row count in brackets; refreshTable and initTable update it.
        countLabel.setText("[0]");

        tableSettingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png")));
        tableSettingsButton.setToolTipText("");
        tableSettingsButton.addActionListener(this::onTableSettingsButton);

        newButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
        newButton.setText("Ticket");
        newButton.setToolTipText("Ticket hinzufügen");
        // The same button also gets a NewTabListener in initTable, so after that both listeners
        // are attached to it.
        newButton.addActionListener(this::newTicket);

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(this::printTable);

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(this::exportTable);

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(this::savePdf);

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(this::handleRefresh);

        // A row of buttons above the table; a stretchable gap before countLabel pushes the counter
        // and settings button to the right edge.
        javax.swing.GroupLayout toolbarPanelLayout = new javax.swing.GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        toolbarPanelLayout.setHorizontalGroup(
            toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 544, Short.MAX_VALUE)
                    .addGroup(toolbarPanelLayout.createSequentialGroup()
                        .addComponent(newButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tableSettingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        toolbarPanelLayout.setVerticalGroup(
            toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tableSettingsButton)
                    .addComponent(newButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(toolbarPanelLayout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(countLabel)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Places the toolbar and table as the right half of the split pane.
        splitPane.setRightComponent(toolbarPanel);

        // The panel itself contains only the split pane, which fills it in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(splitPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(splitPane, javax.swing.GroupLayout.Alignment.TRAILING)
        );
    }

    private void onDeleteButton(ActionEvent event) {
    }

    final void onEditButton(ActionEvent event) {
    }

    final void onTableSettingsButton(ActionEvent event) {
    }

    /**
     * DialogPrintPdf receives the table, taskName as the title and this panel as the wait-cursor
     * target; drucken starts printing.
     */
    final void printTable(ActionEvent event) {
        new DialogPrintPdf(this.app, this.table, taskName, this).drucken();
    }

    final void exportTable(ActionEvent event) {
        // The export name joins taskName and the current date, as formatted by
        // TmDatum.getCurDatum, with one space.
        TmExportTabelle.export(app, table, taskName + " " + TmDatum.getCurDatum(app));
    }

    final void savePdf(ActionEvent event) {
        // Same dialog setup as printTable, but the table is saved as a PDF file instead of
        // printed.
        new DialogPrintPdf(this.app, this.table, taskName, this).speichernAlsPdf();
    }

    final void handleRefresh(ActionEvent event) {

        // Task table id, the same one applyFilters reads rows from.
        int tableId = 1450;

        // Aufgabentabelle neu laden und ins Tabellenmodell übernehmen, falls sie nicht lokal vorliegt
        if (!DataTabelle.isLocalTabelle(app, tableId)) {
            ((TabellenDataCache) app.getData()).refreshTabelle(tableId);
            tableModel.setTabelle(app.getData().getTabelle(tableId, 0));
        }

        // Clearing the search text drops the search filter before refreshTable rebuilds the
        // conditions.
        searchField.setText("");
        refreshTable();
    }

    final void newTicket(ActionEvent event) {
    }

    final void pickStatusFilter(ActionEvent event) {

        // The status list is shown in a settings dialog with its detail pane hidden, at 550 by 600
        // pixels.
        InterfacePanelEinstellungen_Detail detailPanel = new StatusDetailPanel(this.app);
        PanelEinstellungListeConfig detailConfig = detailPanel.getConfig();
        detailConfig.setPanelDetailHide(true);
        detailConfig.setDialogSize(new Dimension(550, 600));
        PE_TAB pe = new PE_TAB(this.app, detailPanel, null);

        // A StatusComboListener built on this panel is handed to the dialog before it is shown.
        DialogEinstellungenDict dia = new DialogEinstellungenDict(this.app, pe, new StatusComboListener(this));
        dia.setVisible(true);
    }

    final void pickPriorityFilter(ActionEvent event) {

        // Same setup as pickStatusFilter, with the priority panel and a PriorityComboListener
        // instead.
        InterfacePanelEinstellungen_Detail detailPanel = new PriorityPanel(this.app);
        PanelEinstellungListeConfig detailConfig = detailPanel.getConfig();
        detailConfig.setPanelDetailHide(true);
        detailConfig.setDialogSize(new Dimension(550, 600));
        PE_TAB pe = new PE_TAB(this.app, detailPanel, null);

        DialogEinstellungenDict dia = new DialogEinstellungenDict(this.app, pe, new PriorityComboListener(this));
        dia.setVisible(true);
    }

    final void pickCreatorFilter(ActionEvent event) {

        // A user picker limited to a single selection, so at most one creator can be chosen.
        InterfaceFuerDict pedl = new UserPickerPanel(this.app, 1);
        pedl.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        DialogSelectAusDict selectDia = new DialogSelectAusDict(this.app, pedl, new CreatorComboListener(this));
        // The dialog is built with the panel and only then told to the panel, since each refers to
        // the other; showDia comes last, after both links and the size are set.
        pedl.setParentDialog(selectDia);
        selectDia.setDialogDimension(new Dimension(600, 700));
        selectDia.showDia();
    }

    final void pickEditorFilter(ActionEvent event) {

        // Same picker setup as pickCreatorFilter, with the result going to an EditorComboListener.
        InterfaceFuerDict pedl = new UserPickerPanel(this.app, 1);
        pedl.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        DialogSelectAusDict selectDia = new DialogSelectAusDict(this.app, pedl, new EditorComboListener(this));
        pedl.setParentDialog(selectDia);
        selectDia.setDialogDimension(new Dimension(600, 700));
        selectDia.showDia();
    }

    final void reloadAndRefresh(ActionEvent event) {
        // Resets every filter to its default before refreshing, which is why the clear-filter
        // button uses this handler.
        loadComboItems();
        refreshTable();
    }

    final void refreshList(ActionEvent event) {
        // Refreshes using the current filter values without changing any of them.
        refreshTable();
    }

    final void openFilterDialog(ActionEvent event) {
        // The dialog gets this panel and a NullUpdateListener built on it.
        new FilterDialog(this.app, this, new NullUpdateListener(this)).setVisible(true);
    }

    /**
     * Setzt den Cursor auf Warten (Sanduhr).
     */
    public void setCursorWait() {
        // Shown while applyFilters scans the task rows, and restored at its end.
        applyCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Setzt den Cursor auf Standard.
     */
    public void setCursorDefault() {
        // Resets the pointer on both the panel and the table.
        applyCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Wendet alle aktuell gewählten Filterbedingungen an und aktualisiert die Tabelle und die Zähleranzeige.
     */
    public void refreshTable() {

        // Suppresses refreshes during construction and while feldeGeaendert or fillFromRow change
        // fields in code.
        if (!formInitialised) {
            return;
        }

        // The conditions are rebuilt even when no model exists yet, so initTable can fill
        // filterSettings before it builds the model.
        applyFilters();

        if (tableModel == null) {
            return;
        }

        TmTabelle.refreshTabelle(tableModel, null, table);
        // The count is formatted by TmZahl for the app's locale; for example 1234 rows produce "["
        // plus the formatted number plus "]".
        countLabel.setText("[" + TmZahl.getZahlToString(app, table.getRowCount()) + "]");
    }

    /**
     * Clears all conditions and adds one for each active filter. Text and check box filters scan
     * every row of table 1450 and pass the list of matching ids with column -1; combo filters pass
     * a column number and the chosen row's id as a string.
     */
    private void applyFilters() {

        setCursorWait();
        // Conditions from earlier calls are removed first, so a filter that was cleared in the
        // form stops applying.
        filterSettings.removeAllBedingungen();

        // Bei Kennzeichen "N" des aktuellen Benutzers nur ihm zugewiesene Aufgaben anzeigen
        if (SelectedRow.getSelected().get(9).equals("N")) {

            // When column 9 of SelectedRow.getSelected() is "N", only rows whose column 19 equals
            // that row's id are kept; the "own tasks" check box below uses the same test.
            List<String> aufgabenIds = new ArrayList<>();

            for (DataboxZeile zeile : this.app.getData().getTabelle(1450, 0).getZeilen()) {

                if (!zeile.get(19).equals(SelectedRow.getSelected().getId() + "")) {
                    continue;
                }

                aufgabenIds.add(zeile.getId() + "");
            }

            filterSettings.addBedingung(-1, aufgabenIds);
        }

        // Nach Suchbegriff filtern
        if (!searchField.getText().isEmpty()) {

            List<String> aufgabenIds = new ArrayList<>();

            for (DataboxZeile zeile : this.app.getData().getTabelle(1450, 0).getZeilen()) {

                // Matches case-insensitively against all values of the row joined by getAlleWerte;
                // for example "abc" matches a row containing "ABC" in any column.
                if (!zeile.getAlleWerte(this.app, 1450, 0).toUpperCase().contains(searchField.getText().toUpperCase())) {
                    continue;
                }

                aufgabenIds.add(zeile.getId() + "");
            }

            filterSettings.addBedingung(-1, aufgabenIds);
        }

        // Nach Nummer filtern
        if (!numberField.getText().isEmpty()) {

            List<String> aufgabenIds = new ArrayList<>();

            for (DataboxZeile zeile : this.app.getData().getTabelle(1450, 0).getZeilen()) {

                // Substring match on column 4, case-insensitive, so "12" matches both "12" and
                // "A-1203".
                if (!zeile.get(4).toUpperCase().contains(numberField.getText().toUpperCase())) {
                    continue;
                }

                aufgabenIds.add(zeile.getId() + "");
            }

            filterSettings.addBedingung(-1, aufgabenIds);
        }

        // Nicht abgeschlossene Aufgaben anzeigen
        if (openOnlyCheckBox.isSelected()) {

            List<String> aufgabenIds = new ArrayList<>();

            for (DataboxZeile zeile : this.app.getData().getTabelle(1450, 0).getZeilen()) {

                // Column 11 holds the status id, the same column the status combo filters on
                // below.
                String statusId = zeile.get(11);

                // Rows whose status has an entry according to StatusListPanel.hasStatusEntry are
                // left out; only the remaining rows pass.
                if (StatusListPanel.hasStatusEntry(app, statusId)) {
                    continue;
                }

                aufgabenIds.add(zeile.getId() + "");
            }

            filterSettings.addBedingung(-1, aufgabenIds);
        }

        // Nach Erstellungsdatum filtern
        if (!dateField.getText().isEmpty()) {

            List<String> aufgabenIds = new ArrayList<>();

            for (DataboxZeile zeile : this.app.getData().getTabelle(1450, 0).getZeilen()) {

                String createdTime = zeile.get(0);
                // Column 0 is a timestamp turned into the GUI date text, so the typed value must
                // match that display format; part of a date, such as just the year, matches every
                // row containing it.
                String createdDate = TmDatum.getGuiDatumAusTS(app, createdTime);

                if (!createdDate.toUpperCase().contains(dateField.getText().toUpperCase())) {
                    continue;
                }

                aufgabenIds.add(zeile.getId() + "");
            }

            filterSettings.addBedingung(-1, aufgabenIds);
        }

        // Filter für den Status (by combo)
        if (statusCombo.getSelectedIndex() > 0) {

            TmComboItem vcbi = (TmComboItem) statusCombo.getSelectedItem();
            DataboxZeile zeile = vcbi.getObj();

            // getSelectedIndex() > 0 skips both the blank entry and index -1, so the row here is
            // never the null one.
            filterSettings.addBedingung(11, zeile.getId() + "");
        }

        // Filter für die Priorität (by combo)
        if (priorityCombo.getSelectedIndex() > 0) {

            TmComboItem vcbi = (TmComboItem) priorityCombo.getSelectedItem();
            DataboxZeile zeile = vcbi.getObj();

            filterSettings.addBedingung(14, zeile.getId() + "");
        }

        // Filter für den Ersteller (by combo)
        if (creatorCombo.getSelectedIndex() > 0) {

            TmComboItem vcbi = (TmComboItem) creatorCombo.getSelectedItem();
            DataboxZeile zeile = vcbi.getObj();

            filterSettings.addBedingung(17, zeile.getId() + "");
        }

        // Filter für den Bearbeiter (by combo)
        if (editorCombo.getSelectedIndex() > 0) {

            TmComboItem vcbi = (TmComboItem) editorCombo.getSelectedItem();
            DataboxZeile zeile = vcbi.getObj();

            // Column 19 is the same column the "own tasks" filter compares with the selected id.
            filterSettings.addBedingung(19, zeile.getId() + "");
        }

        // Eigene Aufgaben anzeigen (als Bearbeiter zugewiesen).
        if (ownTasksCheckBox.isSelected()) {

            List<String> aufgabenIds = new ArrayList<>();

            for (DataboxZeile zeile : this.app.getData().getTabelle(1450, 0).getZeilen()) {

                // Compares column 19 with the id of SelectedRow.getSelected(), as a decimal
                // string.
                if (!zeile.get(19).equals(SelectedRow.getSelected().getId() + "")) {
                    continue;
                }

                aufgabenIds.add(zeile.getId() + "");
            }

            filterSettings.addBedingung(-1, aufgabenIds);
        }

        // Filter für die Kategorie (by combo)
        if (categoryCombo.getSelectedIndex() > 0) {

            TmComboItem vcbi = (TmComboItem) categoryCombo.getSelectedItem();
            DataboxZeile zeile = vcbi.getObj();

            filterSettings.addBedingung(7, zeile.getId() + "");
        }

        // Filter für die Subkategorie (by combo)
        if (subcategoryCombo.getSelectedIndex() > 0) {

            TmComboItem vcbi = (TmComboItem) subcategoryCombo.getSelectedItem();
            DataboxZeile zeile = vcbi.getObj();

            // Extra null check on the row even though index 0 is already excluded.
            if (zeile != null) {
                filterSettings.addBedingung(9, zeile.getId() + "");
            }
        }

        // Reached only when no step above throws.
        setCursorDefault();
    }

    private void applyCursor(Cursor cursor) {

        // Set on the table as well, so the pointer also changes while it is over the table.
        setCursor(cursor);
        table.setCursor(cursor);
    }

    /**
     * Prüft, ob das Formular vollständig initialisiert wurde.
     *
     * @return true, wenn die Formularinitialisierung abgeschlossen ist, ansonsten false.
     */
    public boolean isFormInitialisiert() {
        // Reports the same flag that refreshTable checks.
        return formInitialised;
    }

    /**
     * Reagiert auf Änderungen verschiedener Eingabefelder.
     *
     * @param feldNr Die Nummer des geänderten Feldes.
     */
    public void feldeGeaendert(int feldNr) {

        // Filterfeld geändert
        if (feldNr == 0) {

            // Code 0 comes from every field registered in initListeners.
            refreshTable();

            // Kategorie geändert
        } else if (feldNr == 5) {

            // Only the subcategory list is rebuilt here; the refresh comes from the code 0
            // listener on the same combo.
            loadSubcategories();

            // "Nicht abgeschlossen" deaktivieren über Statusfilter
        } else if (feldNr == 21) {

            // Clearing the flag stops refreshTable from running because of this programmatic
            // change; the flag is set again right after.
            formInitialised = false;
            openOnlyCheckBox.setSelected(false);
            formInitialised = true;

            // "Eigene Aufgaben" deaktivieren über "Bearbeiter".
        } else if (feldNr == 22) {

            // Choosing an editor unchecks "own tasks", since both filter on column 19.
            formInitialised = false;
            ownTasksCheckBox.setSelected(false);
            formInitialised = true;

            // "Filterstatus" deaktiviert über "Nicht abgeschlossen"
        } else if (feldNr == 23) {

            // Checking or unchecking "open only" resets the status combo to its blank entry, since
            // both filter on column 11.
            formInitialised = false;
            statusCombo.setSelectedIndex(0);
            formInitialised = true;

            // "Bearbeiter" deaktiviert über "Eigene Aufgaben"
        } else if (feldNr == 24) {

            // The editor combo returns to its blank entry, so index 0 produces no editor
            // condition.
            formInitialised = false;
            editorCombo.setSelectedIndex(0);
            formInitialised = true;
        }
    }

    /**
     * Initialisiert und konfiguriert die Elemente wie Buttons, Listener und Tabelleneinstellungen für die Tabelle.
     */
    public void initTable() {

        // Same task table id as in handleRefresh and applyFilters.
        int tabelleId = 1450;
        // Passed as the user argument to setTabMod and to both initEinstPopup calls.
        int userId = 0;

        String newButtonInfo = app.s("anlegen");
        newButton.setToolTipText(newButtonInfo);

        String deleteButtonInfo = app.s("loeschen");
        deleteButton.setToolTipText(deleteButtonInfo);

        String editButtonInfo = app.s("aendern");
        editButton.setToolTipText(editButtonInfo);

        JButton settingsButton = this.tableSettingsButton;
        String settingsButtonInfo = app.s("tabelleneinstellungen");
        settingsButton.setToolTipText(settingsButtonInfo);

        JLabel anzeigeZaehler = this.countLabel;

        // filterSettings must exist and hold the current conditions before setTabMod receives it.
        filterSettings = new PanelEinstellungListe_Filter_BenDef(app);
        applyFilters();

        // The returned model is stored so refreshTable and handleRefresh can use it.
        tableModel = TmTabelle.setTabMod(app, tabelleId, userId, table, filterSettings);

        // These listeners come in addition to the method references attached in initComponents.
        newButton.addActionListener(new NewTabListener(this));
        deleteButton.addActionListener(new DeleteRowsListener(this, table));
        editButton.addActionListener(new OpenRowListener(this, table));
        // Attaches a settings popup to the settings button; the second call, with null instead of
        // a button, returns a popup that is handed to setBE_und_DoppelClick together with the
        // buttons and their tooltips.
        TmTabelle.initEinstPopup(app, settingsButton, tabelleId, userId, tableModel, table);

        TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(this.app, null, tabelleId, userId, tableModel, table),
                newButton, newButtonInfo, deleteButton, deleteButtonInfo, editButton,
                editButtonInfo, settingsButton, settingsButtonInfo);

        if (null != anzeigeZaehler) {
            // Shows the starting row count in the same bracketed format as refreshTable.
            anzeigeZaehler.setText("[" + TmZahl.getZahlToString(app, table.getRowCount()) + "]");
        }
    }

    /**
     * Like the other getters below, returns a filter value as a string of the kind fillFromRow
     * reads back.
     */
    String getSearchText() {
        return searchField.getText();
    }

    String getNumberText() {
        return numberField.getText();
    }

    String getDateText() {
        return dateField.getText();
    }

    /**
     * Returns the selected row's id as a decimal string, or "" when the blank entry or nothing is
     * selected (index 0 or -1).
     */
    String getStatusId() {

        if (statusCombo.getSelectedIndex() > 0) {

            TmComboItem comboItem = (TmComboItem) statusCombo.getSelectedItem();
            DataboxZeile statusRow = comboItem.getObj();
            return statusRow.getId() + "";
        }

        return "";
    }

    String getPriorityId() {

        if (priorityCombo.getSelectedIndex() > 0) {

            TmComboItem comboItem = (TmComboItem) priorityCombo.getSelectedItem();
            DataboxZeile priorityRow = comboItem.getObj();
            return priorityRow.getId() + "";
        }

        return "";
    }

    String getCreatorId() {

        if (creatorCombo.getSelectedIndex() > 0) {

            TmComboItem comboItem = (TmComboItem) creatorCombo.getSelectedItem();
            DataboxZeile creatorRow = comboItem.getObj();
            return creatorRow.getId() + "";
        }

        return "";
    }

    String getEditorId() {

        if (editorCombo.getSelectedIndex() > 0) {

            TmComboItem comboItem = (TmComboItem) editorCombo.getSelectedItem();
            DataboxZeile editorRow = comboItem.getObj();
            return editorRow.getId() + "";
        }

        return "";
    }

    String getCategoryId() {

        if (categoryCombo.getSelectedIndex() > 0) {

            TmComboItem comboItem = (TmComboItem) categoryCombo.getSelectedItem();
            DataboxZeile categoryRow = comboItem.getObj();
            return categoryRow.getId() + "";
        }

        return "";
    }

    /**
     * Returns "" when the subcategory combo is disabled or empty, because its index is then -1.
     */
    String getSubcategoryId() {

        if (subcategoryCombo.getSelectedIndex() > 0) {

            TmComboItem comboItem = (TmComboItem) subcategoryCombo.getSelectedItem();
            DataboxZeile subcategoryRow = comboItem.getObj();

            if (subcategoryRow != null) {
                return subcategoryRow.getId() + "";
            }
        }

        return "";
    }

    /**
     * Restores all filters from one row: columns 1 to 3 hold the texts, 4 to 9 the ids for status,
     * priority, creator, editor, category and subcategory, and 10 and 11 the check box flags. The
     * table refreshes once at the end.
     */
    void fillFromRow(DataboxZeile zeile) {

        // Suppresses the refresh each field change could trigger, so one refresh runs after all
        // fields are set.
        formInitialised = false;

        searchField.setText(zeile.get(1));
        numberField.setText(zeile.get(2));
        dateField.setText(zeile.get(3));

        // Only "J" checks a box; any other value leaves it unchecked, matching the "J"/"N" values
        // from getOpenOnlyFlag and getOwnTasksFlag.
        openOnlyCheckBox.setSelected(zeile.get(10).equals("J"));
        ownTasksCheckBox.setSelected(zeile.get(11).equals("J"));

        selectComboValue(statusCombo, zeile.get(4));
        selectComboValue(priorityCombo, zeile.get(5));
        selectComboValue(creatorCombo, zeile.get(6));
        selectComboValue(editorCombo, zeile.get(7));

        selectComboValue(categoryCombo, zeile.get(8));
        // The subcategory list must be rebuilt for the restored category before a subcategory can
        // be selected in it.
        loadSubcategories();
        selectComboValue(subcategoryCombo, zeile.get(9));

        formInitialised = true;
        // The flag is set again before this call, otherwise refreshTable would return without
        // doing anything.
        refreshTable();
    }

    /**
     * Selects the item whose row id equals value. An empty value, or one TmUtils.pars turns into
     * -1, leaves the selection as it is.
     */
    private void selectComboValue(JComboBox combo, String value) {

        if (value.isEmpty()) {
            return;
        }

        int valueId = TmUtils.pars(value, -1);

        if (valueId == -1) {
            return;
        }

        int indexToSelect = 0;
        // Starts at 1 to skip the blank entry, whose row is null. For example, with value "42" and
        // items [blank, id 17, id 42], index 2 is chosen.
        for (int idx = 1; idx < combo.getItemCount(); idx++) {

            TmComboItem item = (TmComboItem) combo.getItemAt(idx);
            DataboxZeile zeile = item.getObj();

            if (zeile.getId() == valueId) {
                indexToSelect = idx;
                break;
            }
        }

        // When no item has the id, indexToSelect is still 0, so the combo falls back to the blank
        // entry.
        combo.setSelectedIndex(indexToSelect);
    }

    public void openTicketById(int ticketId) {

        // Looks up the row by id in task table 1450; null means no row with that id exists there.
        DataboxZeile ticketRow = app.getData().getTabelle(1450, 0).getObjById(ticketId);

        if (ticketRow == null) {
            // Shows the localized "not found" message and does not open a tab.
            app.showFehler(app.s("das_objekt_ist_nicht_gefunden."));
            return;
        }

        tabOpener.openTab(ticketRow);
    }

    /**
     * Returns "J" when checked and "N" otherwise, the form fillFromRow checks for.
     */
    String getOpenOnlyFlag() {

        if (openOnlyCheckBox.isSelected()) {
            return "J";
        }

        return "N";
    }

    String getOwnTasksFlag() {

        if (ownTasksCheckBox.isSelected()) {
            return "J";
        }

        return "N";
    }
}
