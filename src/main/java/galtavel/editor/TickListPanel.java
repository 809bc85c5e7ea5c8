/*
 * A Swing panel with a table, a row counter and buttons to add, edit, delete, refresh and open
 * table settings. The table is set up through TmTabelle under table id 1470, with a filter built
 * from table 1471. The constructor creates the widgets, applies translated texts and takes the id
 * from the passed row. initActions then creates the filter and the table model. reloadFilter
 * rebuilds the filter condition from the table 1471 rows linked to currentId, and refreshTable
 * redraws the table and the counter.
 */
package galtavel.editor;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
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
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

public class TickListPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Shared by all instances and reset from the controller's "geschaeftspartner" text each time
     * any panel applies its labels.
     */
    public static String partnerTitle;
    Controller controller;
    private InterfacePanel_Edit editForm;

    private DataboxZeile zeile;
    /**
     * The id whose links in table 1471 drive the filter. It starts as the constructor argument and
     * is replaced by setRow whenever a non-null row is given.
     */
    int currentId;
    private TicketEditPanel tickAdapter;
    private String name;
    private String number;
    private PanelEinstellungListe_Filter_BenDef filter;

    TabellenModell tableModel;

    public static String praefixKey = "num.praefix.1450";
    public static String nummerKey = "num.nummer.1450";
    /**
     * Stays false through construction and becomes true only as the constructor's last step;
     * isFormInitialisiert reports it.
     */
    private boolean formInitialised = false;
    private ButtonGroup filterGroup;
    private ButtonGroup viewGroup;
    private JButton newButton;
    private JButton editButton;
    private JLabel countLabel;
    private JButton menuButton;
    private JPanel buttonPanel;
    private JScrollPane scrollPane;
    JTable table;
    private JButton deleteButton;

    public TickListPanel(Controller controller,
                         InterfacePanel_Edit editForm,
                         DataboxZeile zeile, int currentId, TicketEditPanel tickAdapter) {
        // The widgets must exist before applyLabels and initActions set texts and listeners on
        // them; initComponents itself reads neither controller nor the row.
        initComponents();
        this.controller = controller;
        this.editForm = editForm;
        this.zeile = zeile;
        this.currentId = currentId;
        this.tickAdapter = tickAdapter;
        applyLabels();
        initFields();
        // setRow runs before initActions so that reloadFilter uses the row's id. With argument 3
        // and a row of id 8, the filter is built for 8.
        setRow(zeile);
        initActions();
        formInitialised = true;
    }

    private void applyLabels() {
        // newButton's caption from initComponents is replaced here, while deleteButton keeps its
        // caption and only gets a tooltip.
        partnerTitle = controller.s("geschaeftspartner");
        newButton.setText(controller.s("hinzufuegen"));
        newButton.setToolTipText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        menuButton.setToolTipText(controller.s("tabelleneinstellungen"));
        TmTabelle.setStyle(table); // Darstellung und Funktion


    }

    /**
     * A null row changes nothing. name and number change only when column 0 or column 2 is
     * non-empty, so an empty column keeps the earlier value. The filter is not rebuilt here, so
     * reloadFilter must follow for a new id to affect the table.
     */
    public void setRow(DataboxZeile zeile) {
        if (zeile != null) {
            currentId = zeile.getId();

            if (!zeile.get(0).isEmpty()) {
                name = zeile.get(0);
            }
            if (!zeile.get(2).isEmpty()) {
                number = zeile.get(2);
            }
        }
        if (zeile == null) {
            return;
        }
    }

    private void initFields() {
    }

    private void initComponents() {
        filterGroup = new ButtonGroup();
        viewGroup = new ButtonGroup();
        buttonPanel = new JPanel();
        newButton = new JButton();
        editButton = new JButton();
        countLabel = new JLabel();
        menuButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        refreshButton = new JButton();
        deleteButton = new JButton();

        // Icons load from the classpath root. A missing image makes getResource return null and
        // the ImageIcon constructor throw.
        newButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        newButton.setText("Hinzufügen");
        newButton.setToolTipText("");
        newButton.setName(""); // NOI18N
        newButton.addActionListener(new TickAddListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new TickEditButtonListener(this));

        countLabel.setText("[0]");

        menuButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        menuButton.setToolTipText("");
        menuButton.addActionListener(new PartnerSettingsListener(this));

        // The table starts with a model of four empty rows under four generic titles; initActions
        // later hands the table to TmTabelle.setTabMod.
        table.setModel(new EditableColumnsTableModel(this,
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
        // With auto-resize off, columns keep their widths and the scroll pane scrolls sideways
        // when they are wider than the view.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Blocking header drags keeps the view's column order equal to the model's order.
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableMouseReleaseListener(this));
        scrollPane.setViewportView(table);
        table.getAccessibleContext().setAccessibleName("");

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new PartnerRefreshListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.setToolTipText("");
        deleteButton.setName(""); // NOI18N
        deleteButton.addActionListener(new PartnerDeleteListener(this));

        GroupLayout groupLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(groupLayout);
        // Horizontally the buttons form one row. The stretchable gap before countLabel pushes the
        // counter and the menu button to the right edge, and the scroll pane spans the full width,
        // 624 px preferred.
        groupLayout.setHorizontalGroup(
            groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup()
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.TRAILING, groupLayout.createSequentialGroup()
                            .addComponent(newButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(deleteButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(countLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(menuButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // Vertically the buttons share one 33 px row, and countLabel drops 9 px to sit near their
        // middle. The scroll pane below takes the remaining height, 300 px preferred.
        groupLayout.setVerticalGroup(
            groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(newButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(menuButton)
                        .addGroup(groupLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(countLabel))
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
        );

        // The outer layout fills the panel with buttonPanel, with a container gap on the left and
        // at the bottom.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
    }

    void handleAdd(ActionEvent evt) {

    }

    private JButton refreshButton;

    final void handleEdit(ActionEvent evt) {

    }

    final void handleSettings(ActionEvent evt) {

    }

    void handleMouse(MouseEvent evt) {

    }

    /**
     * Unlike refreshTable, this does not check tableModel for null before passing it on. The
     * counter shows the row count in brackets, formatted by TmZahl, so 12 rows give [12].
     */
    final void handleRefresh(ActionEvent evt) {
        // Tabelle aktualisieren
        TmTabelle.refreshTabelle(tableModel, null, table);
        // Anzahl aktualisieren
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    final void handleDelete(ActionEvent evt) {

    }

    private void initActions() {
        // Index 0 and table id 1470 are passed to every TmTabelle call below. The buttons and
        // tooltips are held as locals for setBE_und_DoppelClick.
        final int index = 0;
        final int tabId = 1470;
        final JTable tab = table;
        final JButton addBut = newButton;
        final String addToolTip = controller.s("hinzufuegen");
        final JButton delBut = deleteButton;
        final String delToolTip = controller.s("loeschen");
        final JButton editBut = editButton;
        final String editToolTip = controller.s("aendern");
        final JButton settingsBut = menuButton;
        final String settingsToolTip = controller.s("einstellungen");
        final JLabel countLabel = this.countLabel;

        // Filter
        filter = new PanelEinstellungListe_Filter_BenDef(controller);
        // reloadFilter runs while tableModel is still null, so its refreshTable call returns
        // early; the filter's condition is in place before setTabMod receives the filter.
        reloadFilter();
        // The returned model is kept for later refreshes and passed to both popup setups.
        tableModel = TmTabelle.setTabMod(controller, tabId, index, tab, filter);

        // Anzahl aktualisieren
        if (countLabel != null) {
            countLabel.setText("[" + TmZahl.getZahlToString(controller, tab.getRowCount()) + "]");
        }
        // These are second listeners, next to those added in initComponents, so each click on
        // these buttons notifies both.
        newButton.addActionListener(new PartnerChooserListener(this));
        deleteButton.addActionListener(new DeleteObjectListener(this, tab));
        editButton.addActionListener(new TickEditRowListener(this));
        // Popupmenü für Tabelleneinstellungen initialisieren
        TmTabelle.initEinstPopup(controller, settingsBut, tabId, index, tableModel, tab);
        // A second settings popup is built without a button, and its return value goes to
        // setBE_und_DoppelClick with each button and its tooltip. Here the settings tooltip uses
        // the key "einstellungen", while applyLabels gave menuButton "tabelleneinstellungen".
        TmTabelle.setBE_und_DoppelClick(tab, TmTabelle.initEinstPopup(controller, null, tabId, index, tableModel, tab),
            addBut, addToolTip, delBut, delToolTip, editBut, editToolTip, settingsBut, settingsToolTip);
    }


    @Override
    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    @Override
    public void feldeGeaendert(int x) {
    }

    public void setCursorWait() {
        // Only the table gets the wait cursor, so it shows while the pointer is over the table and
        // not over the rest of the panel.
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public void setCursorDefault() {
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Rebuilds the filter from scratch: old conditions are removed, one condition holding all
     * linked ids is added, and the table is refreshed. filter must already exist, and initActions
     * creates it.
     */
    final void reloadFilter() {
        // Filter aktualisieren
        filter.removeAllBedingungen();
        List<String> partnerIds = new ArrayList<>();
        // Every row of table 1471 at index 0 is read from the controller's data and scanned on
        // each call.
        List<DataboxZeile> list = controller.getData().getTabelle(1471, 0).getZeilen();
        for (DataboxZeile zeile : list) {
            // Column 0 is compared as text with currentId in decimal, so "08" does not match 8.
            // With currentId 8 and rows (8, 21), (9, 30), (8, 22), the list collects [21, 22].
            if (zeile.get(0).equals("" + currentId)) {
                partnerIds.add(zeile.get(1));
            }
        }
        // All collected ids go in as one condition, in the order their rows appear; when nothing
        // matches, the list passed is empty.
        filter.addBedingung(-1, partnerIds);
        // Tabelle wird aktualisiert
        refreshTable();
    }

    public void refreshTable() {
        // tableModel stays null until initActions calls setTabMod, which includes the reloadFilter
        // call made there, so in that case neither the table nor the counter is touched.
        if (tableModel == null) {
            return;
        }
        TmTabelle.refreshTabelle(tableModel, null, table);
        // Anzeige
        if (countLabel != null) {
            countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }
    }

    // Zugriff auf die Tabelle
    public JTable getTable() {
        return table;
    }

}
