/*
 * Lists the lock entries from the data cache's lock table in a read-only Swing table and lets the
 * user delete chosen entries. The constructor builds the table, localizes the headers, attaches
 * the selection listener and fills the rows. refreshTable rebuilds the whole view from dataTable.
 * onDelete removes the matching rows from dataTable's row list and then rebuilds the view. The
 * link between view and data is the last view column, which holds each lock's field 0 as its id.
 * Many of the interface methods return fixed values or do nothing.
 */
package galtavel.connection.server;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import galtavel.TabellenDataCache;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZeit;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * Panel to unlock users.
 */
public class UserLockPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface, InterfaceFuerDict {

    /**
     * Static, so the title set by the most recent localize call is shared by every instance.
     */
    public static String title;
    private Controller controller;
    /**
     * Deletions in onDelete remove rows from the list this table returns from getZeilen().
     */
    private DataboxTabelle dataTable;
    /**
     * True only once the constructor has finished; reported through isFormInitialisiert.
     */
    private boolean initialized = false;
    /**
     * Returned by getPanelIconName.
     */
    private static String iconPath = "16_16/status2_16.png";
    private ButtonGroup buttonGroup;

    /**
     * Creates new form UserLockPanel
     */
    public UserLockPanel(Controller c) {
        // Components must be built first, since every later step touches userTable or the buttons.
        // The controller must be set before localize, which uses it.
        initComponents();
        this.controller = c;
        // The cast requires the controller's data object to be a TabellenDataCache; any other type
        // throws ClassCastException.
        dataTable = ((TabellenDataCache) c.getData()).getSperrenTabelle();
        localize();
        updateRefreshTooltip();
        addSelectionListener();
        // Replaces the four placeholder rows from initComponents with the real lock entries.
        refreshTable();
        initialized = true;
    }

    /**
     * Userinterface im jeweiligen Sprach-Locale mit Inhalt füllen.
     */
    private void localize() {
        // Header indices 0 to 4 match the five columns created in initComponents and the order in
        // which refreshTable fills them.
        title = controller.s("benutzer-sperren");
        userTable.getColumnModel().getColumn(0).setHeaderValue(controller.s("benutzer"));
        userTable.getColumnModel().getColumn(1).setHeaderValue(controller.s("beginn"));
        userTable.getColumnModel().getColumn(2).setHeaderValue(controller.s("uhrzeit"));
        userTable.getColumnModel().getColumn(3).setHeaderValue(controller.s("session"));
        userTable.getColumnModel().getColumn(4).setHeaderValue(controller.s("objekt"));

        refreshButton.setToolTipText(controller.s("aktualisieren"));
        // Delete starts disabled, and TableSelectionListener enables it only once a row is
        // selected.
        deleteButton.setEnabled(false);

        TmTabelle.setStyle(userTable);
    }

    /**
     * Tooltip des Aktualisieren-Buttons setzen.
     */
    private void updateRefreshTooltip() {
        refreshButton.setToolTipText(controller.s("aktualisieren"));
    }

    /**
     * Listener für Tabellenzeilen-Selection
     */
    private void addSelectionListener() {
        userTable.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        toolPanel = new javax.swing.JPanel();
        refreshButton = new javax.swing.JButton();
        tableScroll = new javax.swing.JScrollPane();
        userTable = new javax.swing.JTable();
        deleteButton = new javax.swing.JButton();

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new RefreshListener(this));

        // UserTableModel makes all five columns read-only. The four rows of nulls are placeholders
        // that refreshTable removes.
        userTable.setModel(new UserTableModel(this,
            new Object [][] {
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String [] {
                "Benutzer", "Beginn", "Zeit", "Session", "Objekt"
            }
        ));
        userTable.setRowHeight(20);
        // Fixed column order means view column 4, which onDelete reads, is always the id column.
        userTable.getTableHeader().setReorderingAllowed(false);
        tableScroll.setViewportView(userTable);
        if (userTable.getColumnModel().getColumnCount() > 0) {
            // Only the user column is locked against resizing.
            userTable.getColumnModel().getColumn(0).setResizable(false);
        }

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.addActionListener(new DeleteListener(this));

        javax.swing.GroupLayout toolPanelLayout = new javax.swing.GroupLayout(toolPanel);
        toolPanel.setLayout(toolPanelLayout);
        toolPanelLayout.setHorizontalGroup(
            toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(toolPanelLayout.createSequentialGroup()
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE))
                .addContainerGap())
        );
        toolPanelLayout.setVerticalGroup(
            toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                .addContainerGap())
        );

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
    }

    final void onRefresh(java.awt.event.ActionEvent evt) {
        refreshTable();
    }

    final void onDelete(java.awt.event.ActionEvent evt) {
        int[] rows = userTable.getSelectedRows();
        List<String> idList = new ArrayList<>();
        String listStr = "";
        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];
            // View column 4 holds each lock's field 0, as filled in refreshTable, and onDelete
            // matches rows on that same field.
            String id = (String) userTable.getValueAt(row, 4);
            idList.add(id);
            // Every id is prefixed with a newline, so the ids "7" and "9" give "\n7\n9" below the
            // question text.
            listStr += "\n" + id;
        }

        // frage noch mal nach
        String txt = controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // A null parent places the dialog independently of this panel. Any answer other than Yes,
        // including closing the dialog, cancels without deleting.
        int ans = JOptionPane.showConfirmDialog(null,txt + "\n" + listStr, controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (ans != JOptionPane.YES_OPTION) {
            return;
        }
        // Lösche alle Einträge, die in der ID-Liste stehen
        for (String idStr : idList) {
            // Walks backwards so that removing a row does not shift the indices still to be
            // visited, and every row with a matching id is removed.
            for (int i = dataTable.getZeilen().size() - 1; i >= 0; i--) {
                DataboxZeile row = dataTable.getZeilen().get(i);
                String rowId = row.get(0);
                if (idStr.equals(rowId)) {
                    dataTable.getZeilen().remove(row);
                }
            }
        }
        // Rebuilds the view so it matches the reduced lock list.
        refreshTable();
    }

    @Override
    public void setCursorWait() {
        controller.setCursorWait();
        // The wait cursor is set both on the controller and on the table itself, and
        // setCursorDefault resets both.
        userTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public void setCursorDefault() {
        controller.setCursorDefault();
        userTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public boolean isFormInitialisiert() {
        return initialized;
    }

    @Override
    public void feldeGeaendert(int feldnummer) {
    }

    /**
     * Sperrentabelle aktualisieren
     */
    public void refreshTable() {
        DefaultTableModel tableModel = (DefaultTableModel) userTable.getModel();
        // Tabelle leeren
        for (int row = tableModel.getRowCount() - 1; row >= 0; row--) {
            tableModel.removeRow(row);
        }
        // Each lock row is read by field index: 0 is the id, 1 the session, 2 the timestamp and 4
        // the user name.
        for (DataboxZeile sperre : dataTable.getZeilen()) {
            // "Benutzer", "Beginn", "Zeit", "Session", "Objekt"
            String[] rowArray = new String[5];
            rowArray[0] = sperre.get(4); // User name
            // Field 2 feeds both the date column and the time column, formatted separately.
            rowArray[1] = TmDatum.getGuiDatumAusTS(controller, sperre.get(2)); // Beginn
            rowArray[2] = TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), sperre.get(2)); // Zeit              
            rowArray[3] = sperre.get(1); // Session
            rowArray[4] = sperre.get(0); // ID
            tableModel.addRow(rowArray);
        }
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
        return iconPath;
    }

    @Override
    public JPanel getDetailPanel() {
        // Returns a new empty panel on every call.
        return new JPanel();
    }

    @Override
    public Object getCurrentEintrag() {
        // Always null, since the panel offers no single current entry.
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Anything that renders this panel as text shows its localized title.
        return getTitle();
    }

    @Override
    public int save() {
        // Nothing is saved, and 0 is returned on every call.
        return 0;
    }

    @Override
    public void setmDialog(DialogEinstellungenDict mDialog) {

    }

    @Override
    public void setFocusToFilter() {
    }

    @Override
    public Dimension getDialogSize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setFocus() {
        // Selects a starting row through TmTabelle, then gives the table keyboard focus.
        TmTabelle.selectFirstRow(userTable, 0);
        userTable.requestFocus();
    }

    @Override
    public void setParentDialog(DialogSelectAusDict dialog) {
    }

    @Override
    public void setSelectionMode(int selectionMode) {
        // Takes a ListSelectionModel constant. A multiple-selection mode lets onDelete remove
        // several locks at once.
        userTable.setSelectionMode(selectionMode);
    }

    // Variables declaration
    javax.swing.JButton deleteButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JPanel toolPanel;
    /**
     * Package-private, like deleteButton, so that TableSelectionListener in the same package can
     * read the selection and switch the button.
     */
    JTable userTable;
    // End of variables declaration
}
