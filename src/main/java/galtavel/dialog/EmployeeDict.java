package galtavel.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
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
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * List of the follow-up templates (table 1454: 0 name, 1 default J/N, 2 initial text) with a
 * free-text filter. Add and edit open ItemEditDialog; as a picker a double click or Enter chooses.
 */
public class EmployeeDict extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface, InterfaceFuerDict {

    public static String title;
    public static int tableKey = 1454;
    private static String iconName = "16_16/status2_16.png";
    private static List filterFields = Arrays.asList(0, 2);
    private Controller controller;
    private int mode;
    private boolean initialized = false;
    private PanelEinstellungListe_Filter_BenDef filterModel;
    private TabellenModell tableModel;
    private MouseListener doubleClickListener;

    private JButton addButton = new JButton(new ImageIcon(getClass().getResource("/add 24-24.png")));
    private JButton editButton = new JButton(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
    private JButton deleteButton = new JButton(new ImageIcon(getClass().getResource("/delete_24-24.png")));
    private JButton settingsButton = new JButton(new ImageIcon(getClass().getResource("/einst24.png")));
    private JLabel countLabel = new JLabel("[0]");
    private JLabel filterLabel = new JLabel();
    private JTextField filterField = new JTextField(12);
    JTable table = new JTable();

    public EmployeeDict(Controller controller, int mode) {
        this.controller = controller;
        this.mode = mode;
        title = controller.s("wiedervorlage") + " - " + controller.s("kategorien");
        initComponents();
        loadTable();
        TmListeners.initListener(this, filterField, 0);
        initialized = true;
    }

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
        setLayout(new BorderLayout());
        add(toolPanel, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    private void loadTable() {
        filterModel = new PanelEinstellungListe_Filter_BenDef(controller);
        tableModel = TmTabelle.setTabMod(controller, tableKey, mode, table, filterModel);
        TmTabelle.initEinstPopup(controller, settingsButton, tableKey, mode, tableModel, table);
        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, tableKey, mode, tableModel, table),
                addButton, controller.s("hinzufuegen"), deleteButton, controller.s("loeschen"),
                editButton, controller.s("aendern"), settingsButton, controller.s("einstellungen"));
        doubleClickListener = TmTabelle.setDoppelClick_Event(table, editButton);
        refreshTable();
    }

    final void onAdd(ActionEvent evt) {
        new ItemEditDialog(controller, null, o -> refreshTable()).setVisible(true);
    }

    final void onEdit(ActionEvent evt) {
        int[] rows = table.getSelectedRows();
        // nur ein Objekt kann bearbeitet werden
        if (rows.length != 1) return;
        new ItemEditDialog(controller, tableModel.getObjNachIndex(rows[0]), o -> refreshTable()).setVisible(true);
    }

    final void onDelete(ActionEvent evt) {
        List<DataboxZeile> rows = new ArrayList<>();
        String names = "";
        for (int row : table.getSelectedRows()) {
            DataboxZeile z = tableModel.getObjNachIndex(row);
            if (z != null) {
                rows.add(z);
                names += "\n" + z.get(0);
            }
        }
        if (JOptionPane.showConfirmDialog(null, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + names,
                controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        for (DataboxZeile z : rows) {
            controller.getData().remove(tableKey, z);
        }
        refreshTable();
    }

    @Override
    public void setCursorWait() {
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
        if (fieldId == 0) {
            filterModel.removeAllBedingungen();
            String value = filterField.getText().trim();
            if (!value.isEmpty()) {
                filterModel.addBedingung(filterFields, value, 6);
            }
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

    @Override
    public void setFocus() {
        TmTabelle.selectFirstRow(table, 0);
        table.requestFocus();
    }

    @Override
    public void setParentDialog(DialogSelectAusDict dialog) {
        // In the picker a double click or Enter chooses the row instead of editing it.
        table.removeMouseListener(doubleClickListener);
        TmTabelle.setDoppelClick_Event(table, dialog);
        TmTabelle.setEnterButton_Event(table, dialog);
    }

    @Override
    public void setSelectionMode(int selectionMode) {
        table.setSelectionMode(selectionMode);
    }
}
