/*
 * Abstract panel that shows one data table through the template's table model and narrows it with
 * a free-text filter. The constructor runs a fixed sequence: it builds the toolbar and table, then
 * creates the filter model and table model, then registers the filter field under id 0, and
 * finally marks the form initialised. Typing in the filter reaches feldeGeaendert(0), which
 * rebuilds the filter conditions and calls refreshTable. Subclasses supply only openDialog and are
 * expected to call refreshTable after a save.
 */
package galtavel.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import tmtemplate.Controller;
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
 * List of one table for a tab of the main window: a free-text filter over some fields, a row
 * count, the settings popup, and add, edit and delete. Add and edit open the subclass's dialog,
 * delete removes the selected rows after a confirmation that names them by nameField.
 */
public abstract class TableListPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface {

    /**
     * Returned by getPanelIconName as the tab icon of every subclass.
     */
    private static String iconName = "16_16/status2_16.png";
    protected Controller controller;
    private String title;
    private int tableKey;
    private int variant;
    /**
     * Field indexes searched together by one filter condition; FollowUpTemplateDict passes 0 and
     * 2.
     */
    private List filterFields;
    /**
     * Column read from each selected row to list its name in the delete confirmation.
     */
    private int nameField;
    /**
     * Stays false while the constructor builds components and the model, and is reported by
     * isFormInitialisiert.
     */
    private boolean initialized = false;
    /**
     * Created in loadTable and shared with the table model; feldeGeaendert clears and refills its
     * conditions.
     */
    private PanelEinstellungListe_Filter_BenDef filterModel;
    protected TabellenModell tableModel;
    /**
     * Kept so a subclass can detach edit-on-double-click, as the picker mode in
     * FollowUpTemplateDict does.
     */
    protected MouseListener doubleClickListener;

    private JButton addButton = new JButton(new ImageIcon(getClass().getResource("/add 24-24.png")));
    private JButton editButton = new JButton(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
    private JButton deleteButton = new JButton(new ImageIcon(getClass().getResource("/delete_24-24.png")));
    private JButton settingsButton = new JButton(new ImageIcon(getClass().getResource("/einst24.png")));
    private JLabel countLabel = new JLabel("[0]");
    private JLabel filterLabel = new JLabel();
    private JTextField filterField = new JTextField(12);
    protected JTable table = new JTable();

    /**
     * The filter listener is registered only after loadTable, because feldeGeaendert uses
     * filterModel and would fail if a filter event arrived before the model existed.
     */
    protected TableListPanel(Controller controller, String title, int tableKey, int variant, List filterFields, int nameField) {
        this.controller = controller;
        this.title = title;
        this.tableKey = tableKey;
        this.variant = variant;
        this.filterFields = filterFields;
        this.nameField = nameField;
        initComponents();
        loadTable();
        TmListeners.initListener(this, filterField, 0);
        initialized = true;
    }

    /** Opens the dialog that creates (row null) or edits the row; saving refreshes the list. */
    protected abstract void openDialog(DataboxZeile row);

    /**
     * No action listener is attached to settingsButton here; it is instead handed to
     * initEinstPopup in loadTable.
     */
    private void initComponents() {
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        addButton.setToolTipText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
        addButton.addActionListener(this::onAdd);
        editButton.addActionListener(this::onEdit);
        deleteButton.addActionListener(this::onDelete);
        table.setRowHeight(20);

        JPanel toolPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolPanel.add(filterLabel);
        toolPanel.add(filterField);
        toolPanel.add(addButton);
        toolPanel.add(editButton);
        toolPanel.add(deleteButton);
        toolPanel.add(settingsButton);
        toolPanel.add(countLabel);
        // The toolbar sits at the top, and the table fills the rest of the panel inside a scroll
        // pane.
        setLayout(new BorderLayout());
        add(toolPanel, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * The filter model is created first because setTabMod needs it. The second initEinstPopup
     * call, made without a button, produces the value that setButtons_Event takes along with the
     * four buttons and their labels.
     */
    private void loadTable() {
        filterModel = new PanelEinstellungListe_Filter_BenDef(controller);
        tableModel = TmTabelle.setTabMod(controller, tableKey, variant, table, filterModel);
        TmTabelle.initEinstPopup(controller, settingsButton, tableKey, variant, tableModel, table);
        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, tableKey, variant, tableModel, table),
                addButton, controller.s("hinzufuegen"), deleteButton, controller.s("loeschen"),
                editButton, controller.s("aendern"), settingsButton, controller.s("einstellungen"));
        // A double click on a row is routed through editButton, so it behaves like the edit
        // action.
        doubleClickListener = TmTabelle.setDoppelClick_Event(table, editButton);
        // The first refresh fills the table and sets the row counter.
        refreshTable();
    }

    /**
     * Passing null tells the subclass's dialog to create a new row.
     */
    final void onAdd(ActionEvent evt) {
        openDialog(null);
    }

    /**
     * Zero or several selected rows leave the method without opening anything.
     */
    final void onEdit(ActionEvent evt) {
        int[] rows = table.getSelectedRows();
        // nur ein Objekt kann bearbeitet werden
        if (rows.length != 1) return;
        openDialog(tableModel.getObjNachIndex(rows[0]));
    }

    /**
     * The rows are collected before the question is asked, so the message lists exactly the rows
     * that will be removed. If nothing is selected, the dialog still appears with an empty list,
     * and confirming it removes nothing.
     */
    final void onDelete(ActionEvent evt) {
        List<DataboxZeile> rows = new ArrayList<>();
        String names = "";
        for (int row : table.getSelectedRows()) {
            DataboxZeile z = tableModel.getObjNachIndex(row);
            if (z != null) {
                rows.add(z);
                names += "\n" + z.get(nameField);
            }
        }
        // Example: with rows A and B selected, the message is the question text, a blank line,
        // then A and B on separate lines. Any answer other than Yes, including closing the dialog,
        // returns without deleting anything.
        if (JOptionPane.showConfirmDialog(null, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + names,
                controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // Each row is removed from the data store under tableKey, and the list is refreshed once
        // at the end.
        for (DataboxZeile z : rows) {
            controller.getData().remove(tableKey, z);
        }
        refreshTable();
    }

    @Override
    public void setCursorWait() {
        // The wait cursor is set both on the controller and on the table itself.
        controller.setCursorWait();
        table.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
    }

    @Override
    public void setCursorDefault() {
        controller.setCursorDefault();
        table.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    @Override
    public boolean isFormInitialisiert() {
        return initialized;
    }

    @Override
    public void feldeGeaendert(int fieldId) {
        // Only id 0, the filter field, is handled here; any other id is ignored.
        if (fieldId == 0) {
            // The old conditions are cleared first so that earlier text does not linger. Blank or
            // whitespace-only text adds no condition, so all rows are shown again.
            filterModel.removeAllBedingungen();
            String value = filterField.getText().trim();
            if (!value.isEmpty()) {
                filterModel.addBedingung(filterFields, value, 6);
            }
            refreshTable();
        }
    }

    /**
     * The counter shows the table's row count after filtering, formatted by TmZahl; for example, 3
     * matching rows display as [3].
     */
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

    /**
     * Each call returns a new, empty panel.
     */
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

    /**
     * Nothing is written here, and 0 is returned.
     */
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
        // The dialog size is a fixed 800 by 600 pixels.
        return new Dimension(800, 600);
    }
}
