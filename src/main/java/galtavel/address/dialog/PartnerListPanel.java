/*
 * Shows business partners in a table and filters them by a free-text term, a number and one chosen
 * field. The constructor builds the Swing components, fills the settings fields and localizes the
 * texts. It then binds the table model and button handlers through TmTabelle and registers the
 * four filter inputs with TmListeners. A field change with id 0 reaches feldeGeaendert, and
 * applyFilter then rebuilds the conditions in filterList (the object handed to setTabMod) and
 * refreshes the table and its row count. The add, edit and delete buttons each carry two
 * listeners, and the refresh button clears all filters and reloads.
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

/**
 * tableId, numberColumnId, codeColumnId, panelTitle and panelIconName are static but are written
 * by each constructor call through initConstants, so all instances share whatever the latest
 * construction set.
 */
public class PartnerListPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor,
        TmListenersInterface {
    // Indikator, ob die Form initialisiert wurde, d.h. ob die Komponenten
    // initialisiert und die Tabelle mit den Daten gefüllt wurden
    private boolean initialised = false;

    // Konstanten - Einstellungen
    static int tableId, numberColumnId, codeColumnId;
    /**
     * Null until the first instance is built; getTitle and toString return it, so the panel
     * appears under the localized text of the key geschaeftspartner.
     */
    public static String panelTitle;
    /**
     * Icon path handed out by getPanelIconName; it is not loaded in this class.
     */
    private static String panelIconName;

    // Referenz auf den Controller
    Controller controller;
    /**
     * Column ids searched by the free-text term as one condition over all of them; Arrays.asList
     * makes the list fixed-size.
     */
    private List columnIds;

    /**
     * Holds the active filter conditions; it is created in initActions before setTabMod receives
     * it, then emptied and refilled by each applyFilter call.
     */
    private PanelEinstellungListe_Filter_BenDef filterList;
    // Tabellen-Modell
    TabellenModell tableModel;
    /**
     * Reference handed in through setmDialog.
     */
    DialogEinstellungenDict settingsDialog;

    /**
     * Erzeugt ein neues Objekt und übergibt die Referenz auf den Controller
     *
     * @param controller Referenz auf den Controller
     */
    public PartnerListPanel(Controller controller) {
        // Must run first, because every later step reads the components created here.
        initComponents();
        // Assigned before initConstants and initTexts, which both fetch localized texts through
        // controller.s.
        this.controller = controller;
        initConstants();
        initTexts();
        // Needs tableId from initConstants and the buttons and table from initComponents.
        initActions();
        // Field listeners are attached only after initActions has created filterList and
        // tableModel, which applyFilter uses when a change arrives.
        addListeners();
        // Set last, so isFormInitialisiert reports false until every step above has finished.
        initialised = true;
    }

    // <editor-fold defaultstate="collapsed" desc="- Konstruktoren-Methoden">
    /**
     * Initialisiert Konstanten und Daten
     */
    private void initConstants() {
        panelTitle = controller.s("geschaeftspartner");
        panelIconName = "16_16/status2_16.png";
        // Table id passed to setTabMod, initEinstPopup and ItemDeleteListener in initActions.
        tableId = 1470;
        // Column 4 carries the number condition and is also the first entry of columnIds;
        // codeColumnId holds the same id.
        numberColumnId = 4;
        codeColumnId = 4;
        // Spalten, die beim Filterbegriff durchsucht werden
        columnIds = Arrays.asList(4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
                16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40);
    }

    /**
     * initialisiert I18N-Texte
     */
    private void initTexts() {
        // The buttons show only icons, so their localized meaning is carried by the tooltips.
        addButton.setToolTipText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        // Three leading spaces indent the label text from the left edge.
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        numberLabel.setText("   " + controller.s("nummer") + ":");
        // Clears the designer placeholders jTextField1 to jTextField3.
        filterText.setText("");
        numberText.setText("");
        fieldValueText.setText("");
        // Replaces the designer items. The order of the addItem calls below must match the
        // index-to-column mapping in applyFilter; for example, index 4 (stadt) filters column 18.
        filterFieldCombo.removeAllItems();
        // Index 0 is an empty entry that adds no field condition.
        filterFieldCombo.addItem("");
        filterFieldCombo.addItem(controller.s("typ"));
        filterFieldCombo.addItem(controller.s("rechtsform"));
        filterFieldCombo.addItem(controller.s("plz"));
        filterFieldCombo.addItem(controller.s("stadt"));
        filterFieldCombo.addItem(controller.s("land"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_1"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_2"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_3"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_4"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_5"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_6"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_7"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_8"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_9"));
        filterFieldCombo.addItem(controller.s("zusatzfeld_10"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="- Listener-Methoden">
    /**
     * Weist den im Dialog verfügbaren Fenster-Komponenten Maus-, Tastatur- und Listen-Listener zu
     */
    private void addListeners() {
        // All four filter inputs are registered with id 0, the only id feldeGeaendert acts on.
        TmListeners.initListener(this, filterText, 0);
        TmListeners.initListener(this, numberText, 0);
        TmListeners.initListener(this, filterFieldCombo, 0);
        TmListeners.initListener(this, fieldValueText, 0);
        // Listener für die Auswahl in der Tabelle
        table.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
        // Maus-Listener für die Tabelle
        table.addMouseListener(new TableMouseListener(this));
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="generierter Quelltext">
    private void initComponents() {//GEN-BEGIN:initComponents
        // Designer-generated setup; the texts and combo items set here are placeholders that
        // initTexts replaces.
        buttonGroup = new ButtonGroup();
        filterLabel = new JLabel();
        filterText = new JTextField();
        numberLabel = new JLabel();
        numberText = new JTextField();
        filterFieldCombo = new JComboBox<>();
        fieldValueText = new JTextField();
        countLabel = new JLabel();
        settingsButton = new JButton();
        refreshButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        addButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();

        filterLabel.setText("Filter:");

        filterText.setText("jTextField1");

        numberLabel.setText("Nummer:");

        numberText.setText("jTextField2");

        // Up to 20 entries show without scrolling, which covers the 16 items initTexts adds.
        filterFieldCombo.setMaximumRowCount(20);
        filterFieldCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        fieldValueText.setText("jTextField3");

        // Placeholder count until initActions shows the real row count.
        countLabel.setText("[0]");

        // Icons load from the classpath root; getResource returns null for a missing file and the
        // ImageIcon constructor then throws, so construction fails.
        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        // The settings button also gets a table settings popup from TmTabelle.initEinstPopup in
        // initActions.
        settingsButton.addActionListener(new SettingsActionListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        // Through onResetFilter, the refresh button clears every filter input before reloading.
        refreshButton.addActionListener(new RefreshActionListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        // First of two delete listeners; initActions adds an ItemDeleteListener to the same
        // button.
        deleteButton.addActionListener(new PartnerListDeleteListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        // initActions adds EditEntryListener here too, which opens the edit dialog only when
        // exactly one row is selected.
        editButton.addActionListener(new PartnerListEditListener(this));

        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setToolTipText("");
        addButton.setName(""); // NOI18N
        // initActions adds AddEntryListener here too, which opens the edit dialog without a
        // record.
        addButton.addActionListener(new PartnerListAddListener(this));

        // Designer placeholder of four empty rows and four columns.
        table.setModel(new DefaultTableModel(
                new Object[][] {
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null }
                },
                new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }
        ));
        // Rows are 20 pixels high.
        table.setRowHeight(20);
        // Inside the scroll pane the table shows its header and scrolls its rows.
        scrollPane.setViewportView(table);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a right-aligned column holds the combo and both labels, followed by the
        // 128-pixel text fields. The button row and the count label follow fieldValueText, and the
        // scroll pane spans the full width from a default of 634 pixels.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(filterFieldCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(numberLabel)
                                                        .addComponent(filterLabel))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(filterText, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(numberText, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
                                                                .addGap(0, 0, Short.MAX_VALUE))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(fieldValueText, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                                                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(countLabel))))
                                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 634, Short.MAX_VALUE))
                                .addContainerGap())
        );
        // Vertically, the filter row, a 17-pixel gap and the number row come first. Then come the
        // combo and value field, with an 18-pixel gap above the growing scroll pane (default
        // height 313), and the buttons sit beside the field column.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(filterLabel)
                                        .addComponent(filterText, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addGap(17, 17, 17)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(numberLabel)
                                        .addComponent(numberText, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(filterFieldCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(fieldValueText, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                                .addGap(18, 18, 18)
                                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(countLabel, GroupLayout.Alignment.TRAILING))
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );
    }//GEN-END:initComponents

    // <editor-fold defaultstate="collapsed" desc="- Aktions-Methoden">
    /**
     * Initialisiert die Aktionen
     */
    private void initActions() {
        // Working copies of the table id and components for the setup calls below.
        int tableId_intern = tableId;
        // The same table variant goes to setTabMod and to initEinstPopup and must stay the same
        // in both calls.
        int variant = 1;
        JTable table_intern = table;
        JButton addButtonIntern = addButton;
        String titleAdd = controller.s("hinzufuegen");

        String titleDelete = controller.s("loeschen");
        JButton editButtonIntern = editButton;
        String titleEdit = controller.s("aendern");
        JButton settingsButtonIntern = settingsButton;
        String titleSettings = controller.s("einstellungen");
        JLabel countLabelIntern = countLabel;

        // Created before setTabMod so the model can receive it; it holds no conditions until
        // applyFilter runs.
        this.filterList = new PanelEinstellungListe_Filter_BenDef(controller);
        // reloadTable, refreshTable, getCurrentEintrag, initEinstPopup and EditEntryListener all
        // read rows from, or refresh, the returned model.
        tableModel = TmTabelle.setTabMod(controller,
                tableId_intern, variant, table_intern, filterList);

        // After the first load the label shows the row count formatted by TmZahl.getZahlToString
        // between brackets, for example 12 rows between [ and ].
        if (countLabelIntern != null) {
            countLabelIntern.setText("[" + TmZahl.getZahlToString(controller, table_intern.getRowCount()) + "]");
        }

        // Listener für den Hinzufügen-Button
        addButtonIntern.addActionListener(new AddEntryListener(this));

        // Listener für den Löschen-Button
        deleteButton.addActionListener(new ItemDeleteListener(this, tableId_intern));

        // Listener für den Bearbeiten-Button
        editButtonIntern.addActionListener(new EditEntryListener(this));

        // Popup über dem Einstellungsbutton
        TmTabelle.initEinstPopup(controller, settingsButtonIntern,
                tableId_intern, variant, tableModel, table_intern);
    }
    // </editor-fold>

    /**
     * Ereignismethode für den Einstellungs-Button
     */
    final void onSettings(java.awt.event.ActionEvent evt) {

    }

    // <editor-fold defaultstate="collapsed" desc="- Interface-Methoden: InterfaceWaitCursor">

    final void onResetFilter(java.awt.event.ActionEvent evt) {
        // Resets each filter input; selecting index 0 picks the empty field entry.
        filterText.setText("");
        numberText.setText("");
        filterFieldCombo.setSelectedIndex(0);
        fieldValueText.setText("");
        // Reloads the table and recounts its rows.
        reloadTable();
    }

    /**
     * Lädt die Tabelle neu
     */
    final void reloadTable() {
        // Also called by EditCallbackListener after an edit, so the table and its count follow the
        // stored data.
        TmTabelle.refreshTabelle(tableModel, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    /**
     * Ändert die Cursor-Form in den Zustand "beschäftigt", auch über der
     * Tabelle
     */
    @Override
    public void setCursorWait() {
        // The busy cursor is set on the controller and on the table, and setCursorDefault reverts
        // both, so the two calls belong in pairs.
        controller.setCursorWait();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Ändert die Cursor-Form in den Normalzustand, auch über der Tabelle
     */
    @Override
    public void setCursorDefault() {
        controller.setCursorDefault();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="- Interface-Methoden: InterfaceEinstellungPanel">
    /**
     * Ist wahr, sobald der Konstruktor die Initialisierung abgeschlossen hat
     *
     * @return true, wenn die Form initialisiert ist
     */
    @Override
    public boolean isFormInitialisiert() {
        return initialised;
    }

    /**
     * Wird nach einer Feldänderung aufgerufen. Bei Feld-ID 0 werden die Filter neu auf die Tabelle angewendet.
     *
     * @param feldLabelId ID des geänderten Feldes
     */
    @Override
    public void feldeGeaendert(int feldLabelId) {
        // Other field ids are ignored.
        if (feldLabelId == 0) {
            this.applyFilter();
        }
    }

    /**
     * Rebuilds every condition from the current inputs on each call, so the result does not depend
     * on earlier filters.
     */
    private void applyFilter() {
        // Dropping the old conditions first keeps them from piling up across calls.
        filterList.removeAllBedingungen();
        // Filter-Begriff
        String sFilter = filterText.getText().trim();
        // A blank term adds no condition; otherwise one condition searches all columnIds with mode
        // 6.
        if (!sFilter.isEmpty()) {
            filterList.addBedingung(columnIds, sFilter, 6);
        }
        // Nummer
        sFilter = numberText.getText().trim();
        if (!sFilter.isEmpty()) {
            // The number term is matched against column 4 alone, with mode 0 rather than the mode
            // 6 used elsewhere.
            filterList.addBedingung(numberColumnId, sFilter, 0);
        }
        // Feldwert-Filter
        int iFeldTyp = filterFieldCombo.getSelectedIndex();
        // The selected index picks the column: 1 to 5 map to columns 6, 12, 17, 18 and 20, and 6
        // to 15 map to 30 to 39, so index 9 gives column 33.
        String sFeldWert = fieldValueText.getText().trim();
        // Unlike the two text filters, a chosen field adds its condition even when the value text
        // is empty; index 0, or -1 for no selection, adds none.
        if (iFeldTyp == 1) {
            // Typ
            filterList.addBedingung(6, sFeldWert, 6);
        } else if (iFeldTyp == 2) {
            // Rechtsform
            filterList.addBedingung(12, sFeldWert, 6);
        } else if (iFeldTyp == 3) {
            // plz
            filterList.addBedingung(17, sFeldWert, 6);
        } else if (iFeldTyp == 4) {
            // Stadt
            filterList.addBedingung(18, sFeldWert, 6);
        } else if (iFeldTyp == 5) {
            // land
            filterList.addBedingung(20, sFeldWert, 6);
        } else if (iFeldTyp == 6) {
            // Zusatzfeld 1
            filterList.addBedingung(30, sFeldWert, 6);
        } else if (iFeldTyp == 7) {
            // Zusatzfeld 2
            filterList.addBedingung(31, sFeldWert, 6);
        } else if (iFeldTyp == 8) {
            // Zusatzfeld 3
            filterList.addBedingung(32, sFeldWert, 6);
        } else if (iFeldTyp == 9) {
            // Zusatzfeld 4
            filterList.addBedingung(33, sFeldWert, 6);
        } else if (iFeldTyp == 10) {
            // Zusatzfeld 5
            filterList.addBedingung(34, sFeldWert, 6);
        } else if (iFeldTyp == 11) {
            // Zusatzfeld 6
            filterList.addBedingung(35, sFeldWert, 6);
        } else if (iFeldTyp == 12) {
            // Zusatzfeld 7
            filterList.addBedingung(36, sFeldWert, 6);
        } else if (iFeldTyp == 13) {
            // Zusatzfeld 8
            filterList.addBedingung(37, sFeldWert, 6);
        } else if (iFeldTyp == 14) {
            // Zusatzfeld 9
            filterList.addBedingung(38, sFeldWert, 6);
        } else if (iFeldTyp == 15) {
            // Zusatzfeld 10
            filterList.addBedingung(39, sFeldWert, 6);
        }

        // Applies the new conditions and updates the row count.
        refreshTable();
    }

    /**
     * Public counterpart of reloadTable with the same refresh and count update.
     */
    public void refreshTable() {
        TmTabelle.refreshTabelle(tableModel, null, table);

        if (countLabel != null) {
            countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="- Interface-Methoden">
    @Override
    public void refreshForm() {
    }

    /**
     * Gibt die Referenz auf das Standard-Panel zurück
     *
     * @return Referenz Referenz auf das Panel
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Ruft den Dateinamen der Icon-Datei als String ab
     *
     * @return String String mit Icondatei-Dateinamen
     */
    @Override
    public String getPanelIconName() {
        return panelIconName;
    }

    /**
     * Gibt die Referenz auf das Detail-Panel zurück
     *
     * @return Referenz Referenz auf das Panel
     */
    @Override
    public JPanel getDetailPanel() {
        // Builds a new empty panel on every call.
        return new JPanel();
    }

    /**
     * Ruft das aktuelle Objekt ab
     *
     * @return selektierter Eintrag oder null, wenn nicht genau eine Zeile ausgewählt ist
     */
    @Override
    public Object getCurrentEintrag() {
        // Returns null for no selection or for several selected rows; with exactly one it looks
        // the row up the same way EditEntryListener does.
        int iSelRows[] = table.getSelectedRows();
        if (iSelRows.length != 1) {
            return null;
        }

        return tableModel.getObjNachIndex(iSelRows[0]);
    }

    /**
     * Ruft den Titel des Panels ab
     *
     * @return String String mit Titel
     */
    @Override
    public String getTitle() {
        return PartnerListPanel.panelTitle;
    }

    /**
     * Wandelt das Objekt in einen String um
     *
     * @return String String mit Text
     */
    @Override
    public String toString() {
        // Returns the title, so a list holding this panel displays it by that text.
        return this.getTitle();
    }

    /**
     * Speichert nichts und gibt immer 0 zurück
     */
    @Override
    public int save() {
        // Nothing is saved; the result is 0 on every call.
        return 0;
    }

    /**
     * Setzt eine Referenz auf den Einstellungs-Dialog
     *
     * @param rDialog Referenz auf Form
     */
    @Override
    public void setmDialog(DialogEinstellungenDict rDialog) {
        settingsDialog = rDialog;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="- Getter/Setter-Methoden">
    @Override
    public void setFocusToFilter() {
    }

    /**
     * Ruft die bevorzugte Größe des Panels ab
     *
     * @return Größe 800 x 600
     */
    @Override
    public Dimension getDialogSize() {
        // Fixed preferred size of 800 by 600.
        return new Dimension(800, 600);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="generierter Quelltext">
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton addButton;
    private ButtonGroup buttonGroup;
    private JLabel countLabel;
    private JButton deleteButton;
    private JButton editButton;
    private JComboBox<String> filterFieldCombo;
    private JLabel filterLabel;
    private JTextField filterText;
    private JTextField fieldValueText;
    private JButton refreshButton;
    private JLabel numberLabel;
    private JTextField numberText;
    private JScrollPane scrollPane;
    private JButton settingsButton;
    /**
     * Package-private like controller and tableModel, so the listener classes in this package can
     * read the selection and the model.
     */
    JTable table;
    // End of variables declaration//GEN-END:variables

    /**
     * Ereignis-Methode: Hinzufügen-Button
     *
     * @param evt Ereignis
     */
    final void onAdd(java.awt.event.ActionEvent evt) {

    }

    /**
     * Ereignis-Methode: Bearbeiten-Button
     *
     * @param evt Ereignis
     */
    final void onEdit(java.awt.event.ActionEvent evt) {

    }

    /**
     * Ereignis-Methode: Löschen-Button
     *
     * @param evt Ereignis
     */
    final void onDelete(java.awt.event.ActionEvent evt) {

    }
    // </editor-fold>
}
