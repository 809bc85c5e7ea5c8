/*
 * Shows one row of table 1450 as a form: master data and category choices on the left, and on the
 * right a list of the rows of table 1452 that carry this row's id in column 4, with an entry area
 * for adding them. The constructor fills the status and priority combos from tables 1410 and 1415,
 * loads the row or prepares a new number through showRow, and only then binds the filtered list in
 * initTable. writeToRow copies the form back into a row, and addComment stores a new list row and
 * then has the TicketEditPanel reload and save. taskId, the two timestamps, dataRow and openedAt
 * are shared between these steps.
 */
package galtavel.editor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import galtavel.DataTabelle;
import galtavel.SelectedRow;
import galtavel.TabellenDataCache;
import galtavel.jobs.setup.PriorityPanel;
import galtavel.jobs.setup.numbering.StatusDetailPanel;
import galtavel.account.UserPickerPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmComboItem;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * Detail panel of a ticket with its list of comments.
 */
public class TicketDetailPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static, so every instance shares it; each constructor overwrites it in initTexts with the
     * text for "allgemein", and the last panel built wins.
     */
    public static String generalTitle;
    Controller controller;
    /**
     * The row writeToRow last filled, or the constructor's row until then; addComment reads its
     * column 2 after the save to refresh the changed date and time.
     */
    private DataboxZeile dataRow;
    /**
     * Setting keys for the stored divider positions of mainSplit, rightSplit and detailSplit, read
     * back in initTexts.
     */
    String splitKey1 = "09.tickets.split1";
    String splitKey2 = "09.tickets.split2";
    String splitKey3 = "09.tickets.split3";
    /**
     * Setting key for the index of unitCombo; addComment stores the chosen index and initTexts
     * selects it again when the next panel opens.
     */
    private String unitSettingKey = "09.tickets.aufand.einh.combo";
    /**
     * Starts as the constructor's id and is replaced by the row's id in showRow; initTable filters
     * on it and addComment writes it into column 4 of each new list row.
     */
    private int taskId;
    private ExtraPropertiesController extraPropertiesController;
    InterfacePanel_Edit editorPanel;
    /**
     * Both default to the time initTexts runs, so a new ticket gets matching created and changed
     * stamps; showRow overrides each with a non-empty stored value.
     */
    private String createdTimestamp;
    String changedTimestamp;
    /**
     * Set at the end of the constructor; writeToRow only changes list rows whose column 0 time is
     * not before this moment.
     */
    private Date openedAt;
    private PanelEinstellungListe_Filter_BenDef tableFilter;
    private TabellenModell tableModel;
    /**
     * Ids kept as strings and written to columns 17 and 19 by writeToRow; the matching names live
     * in creatorField and processorField.
     */
    private String creatorId = "";
    String processorId = "";
    /**
     * Stays false while the constructor fills the fields and is returned by isFormInitialisiert.
     */
    boolean formReady = false;
    /**
     * Setting keys read by showRow through generateNummer and by nextTicketNumber for the number
     * prefix and the running counter.
     */
    public static String numberPrefixKey = "num.praefix.1450";
    public static String numberKey = "num.nummer.1450";

    /**
     * Order matters. initComponents creates every widget used below, and extraPropertiesController needs
     * extraPropsPanel. initTexts fills the combos that showRow then selects in. showRow replaces
     * taskId with the row's own id, and initTable must run after it because its filter uses
     * taskId. formReady is set last so isFormInitialisiert stays false while the fields are
     * filled.
     */
    public TicketDetailPanel(Controller ctrl, InterfacePanel_Edit editor, DataboxZeile zeile, int id) {
        initComponents();
        controller = ctrl;
        editorPanel = editor;
        dataRow = zeile;
        taskId = id;
        extraPropertiesController = new ExtraPropertiesController(controller, taskId, extraPropsPanel, editorPanel);
        initTexts();
        addListeners();
        showRow(zeile);
        initTable();
        // Edit and delete start enabled only when the filtered list has rows, and selectFirstRow
        // marks view row 0 so there is a selection to act on.
        if (ticketTable.getRowCount() > 0) {
            selectFirstRow();
            editButton.setEnabled(true);
            deleteButton.setEnabled(true);
        } else {
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
        }
        openedAt = new Date();
        // When DataTabelle reports table 1450 as not local, the status and priority list buttons
        // are turned off; processorFolderButton is left as it is.
        if (!DataTabelle.isLocalTabelle(controller, 1450)) {
            statusFolderButton.setEnabled(false);
            priorityFolderButton.setEnabled(false);
        }
        formReady = true;
    }

    private void initTexts() {
        // Every label text goes through controller.s, so the fixed texts set in initComponents are
        // replaced here.
        generalTitle = controller.s("allgemein");
        ((TitledBorder) masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
        createdDateLabel.setText(controller.s("createdt") + ":");
        changedDateLabel.setText(controller.s("geaendert") + ":");
        numberLabel.setText(controller.s("nummer") + ":");
        subjectLabel.setText(controller.s("betreff") + ":");
        statusLabel.setText(controller.s("status") + ":");
        priorityLabel.setText(controller.s("prioritaet") + ":");
        creatorLabel.setText(controller.s("ersteller") + ":");
        processorLabel.setText(controller.s("bearbeiter") + ":");
        ((TitledBorder) extraPropsPanel.getBorder()).setTitle(controller.s("weitere_eigenschaften"));
        effortLabel.setText(controller.s("tatsaechlicher_aufwand") + ":");
        addCommentButton.setText(controller.s("kommentar_hinzufuegen"));
        createdDateLabelDetail.setText(controller.s("createdt") + ":");
        createdTimeLabelDetail.setText(controller.s("createtime") + ":");
        processorLabelDetail.setText(controller.s("bearbeiter") + ":");
        effortLabelDetail.setText(controller.s("aufwand") + ":");
        statusDetailLabel.setText(controller.s("status") + ":");
        // Index 0 of the combo is a blank item with a null object, so the row at position n of
        // table 1410 ends up at combo index n.
        statusCombo.removeAllItems();
        statusCombo.addItem(new TmComboItem(null, ""));
        for (DataboxZeile u : controller.getData().getTabelle(1410, 1).getZeilen()) {
            statusCombo.addItem(new TmComboItem(u, u.get(0)));
        }
        // Selects the first row of table 1410 whose column 2 equals "J". The counter is raised
        // before the test to skip the blank entry; if the second row is the first with "J", index
        // 2 is chosen. With no "J" row the combo keeps whatever selection addItem left.
        int statusIndex = 0;
        for (DataboxZeile u : controller.getData().getTabelle(1410, 1).getZeilen()) {
            statusIndex++;
            if (u.get(2).equals("J")) {
                statusCombo.setSelectedIndex(statusIndex);
                break;
            }
        }
        priorityCombo.removeAllItems();
        priorityCombo.addItem(new TmComboItem(null, ""));
        for (DataboxZeile a : controller.getData().getTabelle(1415, 1).getZeilen()) {
            priorityCombo.addItem(new TmComboItem(a, a.get(0)));
        }
        // Same scheme as for statusCombo, over the rows of table 1415.
        int priorityIndex = 0;
        for (DataboxZeile a : controller.getData().getTabelle(1415, 1).getZeilen()) {
            priorityIndex++;
            if (a.get(2).equals("J")) {
                priorityCombo.setSelectedIndex(priorityIndex);
                break;
            }
        }
        // Defaults for a new ticket; showRow leaves these in place when row is null or when the
        // row's column 0 or column 2 is empty.
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        changedTimestamp = createdTimestamp;
        // ticketTable is styled here, before initTable binds its model.
        TmTabelle.setStyle(ticketTable);
        TmTextArea.setFont(commentArea);
        TmTextArea.setFont(detailArea);
        numberField.setText("");
        subjectField.setText("");
        creatorField.setText("");
        TmTextEdit.setEnabled(creatorField, false);
        processorField.setText("");
        TmTextEdit.setEnabled(processorField, false);
        // Clears the category choice first; -1 is also what showRow passes when column 7 or 9 does
        // not parse as a number.
        extraPropertiesController.showSelection(-1, -1);
        // A stored 0 is treated as no value, so the divider keeps its layout default (250 for
        // rightSplit and detailSplit).
        int split1Pos = controller.getDBEinstellungInt(splitKey1);
        if (split1Pos != 0) {
            mainSplit.setDividerLocation(split1Pos);
        }
        int split2Pos = controller.getDBEinstellungInt(splitKey2);
        if (split2Pos != 0) {
            rightSplit.setDividerLocation(split2Pos);
        }
        int split3Pos = controller.getDBEinstellungInt(splitKey3);
        if (split3Pos != 0) {
            detailSplit.setDividerLocation(split3Pos);
        }
        TmTextArea.turnOffTabs(commentArea);
        effortField.setText("");
        unitCombo.removeAllItems();
        unitCombo.addItem(controller.s("minuten"));
        unitCombo.addItem(controller.s("stunden"));
        unitCombo.addItem(controller.s("tage"));
        // The index stored by addComment picks the unit again; the three items are added in the
        // order minutes, hours, days that addComment's conversion relies on.
        int unitIdx = controller.getDBEinstellungInt(unitSettingKey);
        unitCombo.setSelectedIndex(unitIdx);
        createdDateField.setText("");
        createdTimeField.setText("");
        processorDetailField.setText("");
        effortDetailField.setText("");
        unitLabel.setText("");
        statusDetailField.setText("");
        // All detail fields are display-only; updateDetails fills them from the selected list row.
        TmTextEdit.setEnabled(createdDateField, false);
        TmTextEdit.setEnabled(createdTimeField, false);
        TmTextEdit.setEnabled(processorDetailField, false);
        TmTextEdit.setEnabled(effortDetailField, false);
        TmTextEdit.setEnabled(statusDetailField, false);
        TmTextArea.setEnabled(detailArea, false);
    }

    public void showRow(DataboxZeile row) {
        // A null row means a new ticket: it gets a generated number, a subject made of the word
        // for "aufgabe" and that number, and the current user from SelectedRow as both creator and
        // processor, with column 6 of that user row as the text shown.
        if (row == null) {
            String number = ((TabellenDataCache) controller.getData()).generateNummer(numberPrefixKey, numberKey, 1450, 4, -1);
            numberField.setText(number);
            subjectField.setText(controller.s("aufgabe") + " " + number);
            creatorId = "" + SelectedRow.getSelected().getId();
            creatorField.setText(SelectedRow.getSelected().get(6));
            processorId = "" + SelectedRow.getSelected().getId();
            processorField.setText(SelectedRow.getSelected().get(6));
        } else {
            // From here on initTable's filter and every new list row use the stored row's id.
            taskId = row.getId();
            // Empty stored stamps keep the current time that initTexts set.
            if (!row.get(0).isEmpty()) {
                createdTimestamp = row.get(0);
            }
            if (!row.get(2).isEmpty()) {
                changedTimestamp = row.get(2);
            }
        }
        // The created and changed stamps are each shown split into a date label and a time label
        // in the long time format.
        createdDateValue.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        createdTimeValue.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
        changedDateValue.setText(TmDatum.getGuiDatumAusTS(controller, changedTimestamp));
        changedTimeValue.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changedTimestamp));
        // A new ticket stops here, so the status and priority defaults chosen in initTexts stay
        // selected.
        if (row == null) {
            return;
        }
        int ausw = -1;
        // Starts at 1 to skip the blank item, whose object is null. Column 11 holds the status row
        // id as text, so a stored "7" matches the item whose row has id 7; with no match the
        // default selection stays.
        for (int i = 1; i < statusCombo.getItemCount(); i++) {
            TmComboItem ci = (TmComboItem) statusCombo.getItemAt(i);
            if (row.get(11).equals("" + ci.getObj().getId())) {
                ausw = i;
                break;
            }
        }
        if (ausw != -1) {
            statusCombo.setSelectedIndex(ausw);
        }
        ausw = -1;
        // Same search for the priority id in column 14.
        for (int i = 1; i < priorityCombo.getItemCount(); i++) {
            TmComboItem ci = (TmComboItem) priorityCombo.getItemAt(i);
            if (row.get(14).equals("" + ci.getObj().getId())) {
                ausw = i;
                break;
            }
        }
        if (ausw != -1) {
            priorityCombo.setSelectedIndex(ausw);
        }
        // Columns 17 to 20 are the ones writeToRow writes: creator id, creator name, processor id
        // and processor name.
        creatorId = row.get(17);
        creatorField.setText(row.get(18));
        processorId = row.get(19);
        processorField.setText(row.get(20));
        numberField.setText(row.get(4));
        subjectField.setText(row.get(5));
        // Columns 7 and 9 hold the category and subcategory ids; text that does not parse gives
        // -1, as in initTexts' cleared state.
        int categoryId = TmUtils.pars(row.get(7), -1);
        int subcategoryId = TmUtils.pars(row.get(9), -1);
        extraPropertiesController.showSelection(categoryId, subcategoryId);
    }

    /**
     * Copies the form into a ticket row using the same column map as showRow: 0 created, 2
     * changed, 4 number, 5 subject, 11 to 13 the statusCombo entry, 14 to 16 the priorityCombo
     * entry, 17 to 20 ids and names. Category columns 7 to 10 are written by extraPropertiesController. The row
     * is kept in dataRow for addComment.
     */
    public void writeToRow(DataboxZeile row) {
        dataRow = row;
        row.set(0, createdTimestamp);
        // An empty column 2 means the row was never saved, so it gets createdTimestamp and both
        // stamps match; a stored row gets the current time.
        if (row.get(2).isEmpty()) {
            row.set(2, createdTimestamp);
        } else {
            row.set(2, TmTimestamp.getCurTimeStamp());
        }
        // Cleared first so that the blank status item, or no selection, leaves columns 11 to 13
        // empty instead of keeping older values.
        row.set(11, "");
        row.set(12, "");
        row.set(13, "");
        if (statusCombo.getSelectedItem() != null) {
            TmComboItem ci = (TmComboItem) statusCombo.getSelectedItem();
            if (ci.getObj() != null) {
                row.set(11, ci.getObj().getId());
                row.set(12, ci.getObj().get(0));
                row.set(13, ci.getObj().get(1));
            }
        }
        // Same clearing and filling for priority in columns 14 to 16.
        row.set(14, "");
        row.set(15, "");
        row.set(16, "");
        if (priorityCombo.getSelectedItem() != null) {
            TmComboItem ci = (TmComboItem) priorityCombo.getSelectedItem();
            if (ci.getObj() != null) {
                row.set(14, ci.getObj().getId());
                row.set(15, ci.getObj().get(0));
                row.set(16, ci.getObj().get(1));
            }
        }
        row.set(17, creatorId);
        row.set(18, creatorField.getText());
        row.set(19, processorId);
        row.set(20, processorField.getText());
        row.set(4, numberField.getText());
        row.set(5, subjectField.getText());
        // Category columns are left to extraPropertiesController, after the fields above are set.
        extraPropertiesController.writeToRow(row);
        // The combo value is compared with column 14 of the list row, which addComment filled from
        // column 0 of the status row.
        String selectedStatus = TmUtils.getComboValue(statusCombo);
        if (ticketTable.getRowCount() > 0) {
            // The model row at view index 0 is read through tableModel; sorting is turned off in
            // initTable.
            DataboxZeile firstRow = tableModel.getObjNachIndex(0);
            Date changeTime = TmTimestamp.getDateFromTimeStamp(firstRow.get(0));
            // Only the comment row at view index 0 is touched, and only if its column 0 timestamp
            // is not earlier than openedAt, meaning it was added after this panel opened. Older
            // rows keep the values they were stored with. Nothing happens when column 14 already
            // equals the statusCombo value.
            if (!openedAt.after(changeTime) && !firstRow.get(14).equals(selectedStatus)) {
                TmComboItem ci = (TmComboItem) statusCombo.getSelectedItem();
                if (ci.getObj() == null) {
                    firstRow.set(13, "");
                    firstRow.set(14, "");
                    firstRow.set(15, "");
                } else {
                    firstRow.set(13, ci.getObj().getId());
                    firstRow.set(14, ci.getObj().get(0));
                    firstRow.set(15, ci.getObj().get(1));
                }
                // The changed list row goes back into table 1452, and the list is refreshed and
                // row 0 selected again so the detail fields follow.
                controller.getData().updateTabelle(1452, firstRow);
                refreshTable(null);
                selectFirstRow();
            }
        }
    }

    /**
     * Collects the number check and the category checks in one controller, shows all messages
     * together, and returns false if any check failed.
     */
    public boolean isInputValid() {
        FehlerMeldungController err = new FehlerMeldungController(controller);
        // checkNummer receives taskId, the id showRow set for an existing row.
        err.checkNummer(1450, 4, taskId, numberField);
        extraPropertiesController.check(err);
        if (err.istFehlerhaft()) {
            err.showFehlermeldung();
            return false;
        } else {
            return true;
        }
    }

    private void addListeners() {
        // The four master inputs are registered with editorPanel through TmListeners; the list
        // selection and the three dividers get their own listener classes.
        TmListeners.initListener(editorPanel, numberField, 0);
        TmListeners.initListener(editorPanel, subjectField, 0);
        TmListeners.initListener(editorPanel, statusCombo, 0);
        TmListeners.initListener(editorPanel, priorityCombo, 0);
        ticketTable.getSelectionModel().addListSelectionListener(new SelectionListener(this));
        mainSplit.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, new MainDividerListener(this));
        rightSplit.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, new RightDividerListener(this));
        detailSplit.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, new DetailDividerListener(this));
    }

    /**
     * Scans every row of table 1450 for the same column 4 value. The row with rowId is skipped, so
     * a row keeping its own number is not a clash; a match on any other id returns true at once.
     */
    private static boolean numberTaken(Controller controller, String testNumber, int rowId) {
        for (DataboxZeile r : controller.getData().getTabelle(1450, 0).getZeilen()) {
            if (r.get(4).equals(testNumber)) {
                if (r.getId() != rowId) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initComponents() {
        // Builds the widget tree once. mainSplit holds leftPanel with master data and extra
        // properties; its right side holds rightSplit, with the comment entry on top and
        // detailSplit below, which splits the list from the detail fields.
        firstButtonGroup = new javax.swing.ButtonGroup();
        secondButtonGroup = new javax.swing.ButtonGroup();
        mainSplit = new javax.swing.JSplitPane();
        leftPanel = new javax.swing.JPanel();
        masterDataPanel = new javax.swing.JPanel();
        createdDateLabel = new javax.swing.JLabel();
        changedDateLabel = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
        subjectLabel = new javax.swing.JLabel();
        createdDateValue = new javax.swing.JLabel();
        createdTimeValue = new javax.swing.JLabel();
        changedDateValue = new javax.swing.JLabel();
        changedTimeValue = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        subjectField = new javax.swing.JTextField();
        statusLabel = new javax.swing.JLabel();
        priorityLabel = new javax.swing.JLabel();
        statusCombo = new javax.swing.JComboBox<>();
        priorityCombo = new javax.swing.JComboBox<>();
        statusFolderButton = new javax.swing.JButton();
        priorityFolderButton = new javax.swing.JButton();
        creatorLabel = new javax.swing.JLabel();
        processorLabel = new javax.swing.JLabel();
        creatorField = new javax.swing.JTextField();
        processorField = new javax.swing.JTextField();
        processorFolderButton = new javax.swing.JButton();
        extraPropsPanel = new javax.swing.JPanel();
        rightSplitPanel = new javax.swing.JPanel();
        rightSplit = new javax.swing.JSplitPane();
        commentPanel = new javax.swing.JPanel();
        commentInnerPanel = new javax.swing.JPanel();
        commentScroll = new javax.swing.JScrollPane();
        commentArea = new javax.swing.JTextArea();
        addCommentButton = new javax.swing.JButton();
        effortLabel = new javax.swing.JLabel();
        effortField = new javax.swing.JTextField();
        unitCombo = new javax.swing.JComboBox<>();
        detailSplit = new javax.swing.JSplitPane();
        tablePanel = new javax.swing.JPanel();
        tableButtonPanel = new javax.swing.JPanel();
        editButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        countLabel = new javax.swing.JLabel();
        settingsButton = new javax.swing.JButton();
        tableScroll = new javax.swing.JScrollPane();
        ticketTable = new javax.swing.JTable();
        rightPanel = new javax.swing.JPanel();
        detailPanel = new javax.swing.JPanel();
        detailInnerPanel = new javax.swing.JPanel();
        createdDateLabelDetail = new javax.swing.JLabel();
        createdDateField = new javax.swing.JTextField();
        createdTimeLabelDetail = new javax.swing.JLabel();
        createdTimeField = new javax.swing.JTextField();
        processorLabelDetail = new javax.swing.JLabel();
        processorDetailField = new javax.swing.JTextField();
        effortLabelDetail = new javax.swing.JLabel();
        effortDetailField = new javax.swing.JTextField();
        statusDetailLabel = new javax.swing.JLabel();
        statusDetailField = new javax.swing.JTextField();
        unitLabel = new javax.swing.JLabel();
        detailScroll = new javax.swing.JScrollPane();
        detailArea = new javax.swing.JTextArea();

        // The panel's own focus events go to PanelFocusListener.
        addFocusListener(new PanelFocusListener(this));

        // Titles and label texts here are replaced by initTexts through controller.s.
        masterDataPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Stammdaten"));

        createdDateLabel.setText("createdt:");

        changedDateLabel.setText("updatedt:");

        numberLabel.setText("Nummer:");

        subjectLabel.setText("Betreff:");

        createdDateValue.setText("jLabel4");

        createdTimeValue.setText("jLabel6");

        changedDateValue.setText("jLabel14");

        changedTimeValue.setText("jLabel15");

        numberField.setText("jTextField2");

        subjectField.setText("jTextField1");

        statusLabel.setText("Status:");

        priorityLabel.setText("Priorität:");

        // initTexts clears this model and refills it with TmComboItem entries; at most 12 rows
        // show in the open list.
        statusCombo.setMaximumRowCount(12);
        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        priorityCombo.setMaximumRowCount(12);
        priorityCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // The three folder buttons share one icon and each opens its own chooser: status list,
        // priority list, user picker.
        statusFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
        statusFolderButton.addActionListener(new StatusFolderListener(this));

        priorityFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
        priorityFolderButton.addActionListener(new PriorityFolderListener(this));

        creatorLabel.setText("Ersteller:");

        processorLabel.setText("Bearbeiter:");

        creatorField.setText("jTextField6");

        processorField.setText("jTextField7");

        processorFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
        processorFolderButton.addActionListener(new ProcessorFolderListener(this));

        // Labels sit right-aligned in one column and the inputs in a second column; the combos
        // stretch while the folder buttons keep a width of 28.
        GroupLayout masterDataPanelLayout = new GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(masterDataPanelLayout);
        masterDataPanelLayout.setHorizontalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(processorLabel)
                    .addComponent(creatorLabel)
                    .addComponent(priorityLabel)
                    .addComponent(statusLabel)
                    .addComponent(subjectLabel)
                    .addComponent(numberLabel)
                    .addComponent(changedDateLabel)
                    .addComponent(createdDateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(subjectField)
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(statusCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(priorityCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(statusFolderButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(priorityFolderButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(creatorField)
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addComponent(createdDateValue)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeValue))
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addComponent(changedDateValue)
                                .addGap(18, 18, 18)
                                .addComponent(changedTimeValue))
                            .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addComponent(processorField)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(processorFolderButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, statusLabel shares a row with statusCombo and statusFolderButton, and
        // priorityLabel with priorityCombo and priorityFolderButton. creatorLabel and processorLabel
        // go with the two text fields.
        masterDataPanelLayout.setVerticalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(createdDateLabel)
                    .addComponent(createdDateValue)
                    .addComponent(createdTimeValue))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(changedDateLabel)
                    .addComponent(changedDateValue)
                    .addComponent(changedTimeValue))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(subjectLabel)
                    .addComponent(subjectField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(statusLabel)
                        .addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(statusFolderButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(priorityFolderButton)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(priorityLabel)
                        .addComponent(priorityCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(creatorLabel)
                    .addComponent(creatorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(processorLabel)
                        .addComponent(processorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(processorFolderButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Left with an empty layout; extraPropertiesController gets this panel in the constructor.
        extraPropsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Weitere Eigenschaften"));

        GroupLayout extraPropsPanelLayout = new GroupLayout(extraPropsPanel);
        extraPropsPanel.setLayout(extraPropsPanelLayout);
        extraPropsPanelLayout.setHorizontalGroup(
            extraPropsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        extraPropsPanelLayout.setVerticalGroup(
            extraPropsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Master data above extra properties, both stretched to the panel width.
        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(extraPropsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(masterDataPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(extraPropsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(387, Short.MAX_VALUE))
        );

        // The left half of mainSplit is the master data side.
        mainSplit.setLeftComponent(leftPanel);

        // Default divider at 250; initTexts moves it to the stored splitKey2 position when that is
        // non-zero.
        rightSplit.setBorder(null);
        rightSplit.setDividerLocation(250);
        rightSplit.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // initTexts sets the font again through TmTextArea and turns off tab input here.
        commentArea.setColumns(20);
        commentArea.setFont(UIManager.getFont("TextField.font"));
        commentArea.setRows(3);
        commentArea.setTabSize(3);
        commentScroll.setViewportView(commentArea);

        addCommentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
        addCommentButton.setText("Kommentar hinzufügen");
        addCommentButton.setToolTipText("");
        addCommentButton.setName("");
        // The add button, the effort field and unitCombo sit in one row below the comment text.
        addCommentButton.addActionListener(new AddCommentListener(this));

        effortLabel.setText("Tatsächlicher Aufwand:");

        effortField.setText("jTextField4");

        unitCombo.setMaximumRowCount(12);
        unitCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // The text area takes the free height, and the effort row keeps its height at the bottom.
        GroupLayout commentInnerPanelLayout = new GroupLayout(commentInnerPanel);
        commentInnerPanel.setLayout(commentInnerPanelLayout);
        commentInnerPanelLayout.setHorizontalGroup(
            commentInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(commentInnerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(commentInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(commentScroll)
                    .addGroup(GroupLayout.Alignment.TRAILING, commentInnerPanelLayout.createSequentialGroup()
                        .addComponent(effortLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(effortField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(unitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 156, Short.MAX_VALUE)
                        .addComponent(addCommentButton)))
                .addContainerGap())
        );
        commentInnerPanelLayout.setVerticalGroup(
            commentInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(commentInnerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(commentScroll, GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(commentInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(effortLabel)
                    .addComponent(effortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addCommentButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        GroupLayout commentPanelLayout = new GroupLayout(commentPanel);
        commentPanel.setLayout(commentPanelLayout);
        commentPanelLayout.setHorizontalGroup(
            commentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(commentInnerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        commentPanelLayout.setVerticalGroup(
            commentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(commentInnerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The comment entry is the top of rightSplit.
        rightSplit.setTopComponent(commentPanel);

        // Same default of 250 for detailSplit, overridden from splitKey3.
        detailSplit.setBorder(null);
        detailSplit.setDividerLocation(250);
        detailSplit.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // Edit, delete and settings buttons sit above the list; countLabel between them shows the
        // row count refreshed by refreshTable.
        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(new EditRowListener(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new DeleteCommentsListener(this));

        countLabel.setText("[0]");

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new CommentSettingsListener(this));

        // The model set here is an EditableTableModel; initTable then hands the table to
        // TmTabelle.setTabMod with the filter.
        ticketTable.setModel(new EditableTableModel(this, new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        // Single selection means getSelectedRows holds at most one index, so the single-row checks
        // in editRow and updateDetails pass whenever something is selected.
        ticketTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        ticketTable.setRowHeight(20);
        ticketTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Columns cannot be dragged into a new order.
        ticketTable.getTableHeader().setReorderingAllowed(false);
        // Mouse events on the list go to TableMouseAdapter.
        ticketTable.addMouseListener(new TableMouseAdapter(this));
        tableScroll.setViewportView(ticketTable);
        ticketTable.getAccessibleContext().setAccessibleName("");

        GroupLayout tableButtonPanelLayout = new GroupLayout(tableButtonPanel);
        tableButtonPanel.setLayout(tableButtonPanelLayout);
        tableButtonPanelLayout.setHorizontalGroup(
            tableButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, tableButtonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tableButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 698, Short.MAX_VALUE)
                    .addGroup(tableButtonPanelLayout.createSequentialGroup()
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        tableButtonPanelLayout.setVerticalGroup(
            tableButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tableButtonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tableButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(settingsButton)
                    .addGroup(tableButtonPanelLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(countLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tableButtonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tableButtonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The list forms the top part of detailSplit.
        detailSplit.setTopComponent(tablePanel);

        // These labels and fields belong to the read-only detail view that updateDetails fills.
        createdDateLabelDetail.setText("createdt:");

        createdDateField.setText("jTextField3");

        createdTimeLabelDetail.setText("createtime:");

        createdTimeField.setText("jTextField5");

        processorLabelDetail.setText("Bearbeiter:");

        processorDetailField.setText("jTextField8");

        effortLabelDetail.setText("Aufwand:");

        effortDetailField.setText("jTextField9");

        statusDetailLabel.setText("Status:");

        statusDetailField.setText("jTextField11");

        unitLabel.setText("Einheit");

        // The detail labels and fields form two columns, with the effort field fixed at width 50
        // and unitLabel beside it.
        GroupLayout detailInnerPanelLayout = new GroupLayout(detailInnerPanel);
        detailInnerPanel.setLayout(detailInnerPanelLayout);
        detailInnerPanelLayout.setHorizontalGroup(
            detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailInnerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(statusDetailLabel)
                    .addComponent(effortLabelDetail)
                    .addComponent(processorLabelDetail)
                    .addComponent(createdTimeLabelDetail)
                    .addComponent(createdDateLabelDetail))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createdDateField)
                    .addComponent(createdTimeField)
                    .addComponent(processorDetailField)
                    .addGroup(detailInnerPanelLayout.createSequentialGroup()
                        .addComponent(effortDetailField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(unitLabel, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE))
                    .addComponent(statusDetailField))
                .addContainerGap())
        );
        detailInnerPanelLayout.setVerticalGroup(
            detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailInnerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(createdDateLabelDetail)
                    .addComponent(createdDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(createdTimeLabelDetail)
                    .addComponent(createdTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(processorLabelDetail)
                    .addComponent(processorDetailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(effortLabelDetail)
                    .addComponent(effortDetailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusDetailLabel)
                    .addComponent(statusDetailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(61, Short.MAX_VALUE))
        );

        detailArea.setColumns(5);
        detailArea.setFont(UIManager.getFont("TextField.font"));
        detailArea.setRows(3);
        detailArea.setTabSize(1);
        detailScroll.setViewportView(detailArea);

        // The detail fields sit left of the scrolled detailArea, which takes the rest of the
        // width.
        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
            detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(detailInnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailScroll, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
        );
        detailPanelLayout.setVerticalGroup(
            detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailPanelLayout.createSequentialGroup()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(detailInnerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(detailScroll)))
                .addContainerGap())
        );

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The detail view is the lower part of detailSplit, and detailSplit the lower part of
        // rightSplit.
        detailSplit.setRightComponent(rightPanel);

        rightSplit.setRightComponent(detailSplit);

        GroupLayout rightSplitPanelLayout = new GroupLayout(rightSplitPanel);
        rightSplitPanel.setLayout(rightSplitPanelLayout);
        rightSplitPanelLayout.setHorizontalGroup(
            rightSplitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rightSplit)
        );
        rightSplitPanelLayout.setVerticalGroup(
            rightSplitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rightSplit)
        );

        // mainSplit fills the whole panel.
        mainSplit.setRightComponent(rightSplitPanel);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainSplit)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainSplit)
        );
    }

    void addComment(ActionEvent evt) {
        // trim makes text of only spaces count as empty, so no row is stored and an error names
        // the comment field.
        if (commentArea.getText().trim().isEmpty()) {
            controller.showFehler(controller.s("folgende_felder_duerfen_nicht_leer_sein") + ":\n" + controller.s("kommentar"));
            return;
        }
        TmBetrag betrag = null;
        // An empty effort is allowed and leaves columns 10 to 12 blank; text that TmBetrag cannot
        // read stops the method before anything is stored.
        if (!effortField.getText().isEmpty()) {
            try {
                betrag = TmBetrag.getGuiToTmbetrag(controller, effortField.getText());
            } catch (Exception e2) {
                controller.showFehler(controller.s("folgende_felder_sind_inkorrekt") + ":\n" + controller.s("tatsaechlicher_aufwand"));
                return;
            }
        }
        int einheit = unitCombo.getSelectedIndex();
        // Saved before the row is built, so the next panel starts with the same unit.
        controller.setDBEinstellung(unitSettingKey, einheit);
        DataboxZeile v = controller.newDto();
        // Columns 0 and 2 both get the current time; writeToRow compares column 0 with openedAt.
        v.set(0, TmTimestamp.getCurTimeStamp());
        v.set(2, TmTimestamp.getCurTimeStamp());
        // Column 4 links the row to this ticket and is the column initTable's filter tests.
        v.set(4, taskId);
        // Columns 5 and 6 take the current user's id and column 6 from SelectedRow, so the
        // processor shown in the detail view is whoever added the comment.
        v.set(5, SelectedRow.getSelected().getId());
        v.set(6, SelectedRow.getSelected().get(6));
        v.set(7, commentArea.getText());
        // Column 8 keeps the effort as typed and column 9 the unit text; updateDetails shows these
        // two.
        v.set(8, effortField.getText());
        v.set(9, TmUtils.getComboValue(unitCombo));
        if (betrag == null) {
            v.set(10, "");
            v.set(11, "");
            v.set(12, "");
        } else {
            try {
                TmBetrag effortMin = new TmBetrag();
                // The effort is brought to minutes by unit index: 0 as is, 1 times 60, 2 times
                // 1440. For 2 hours, column 10 gets 120, column 11 gets 120 / 60 = 2 and column 12
                // gets 2 / 24. Any failure in this arithmetic leaves all three columns empty.
                if (unitCombo.getSelectedIndex() == 0) {
                    effortMin = betrag;
                } else if (unitCombo.getSelectedIndex() == 1) {
                    effortMin = betrag.multiplizieren(60L);
                } else if (unitCombo.getSelectedIndex() == 2) {
                    effortMin = betrag.multiplizieren(1440L);
                }
                v.set(10, effortMin.getTmbetragToDb());
                v.set(11, effortMin.dividieren(60L).getTmbetragToDb());
                v.set(12, effortMin.dividieren(60L).dividieren(24L).getTmbetragToDb());
            } catch (Exception e) {
                v.set(10, "");
                v.set(11, "");
                v.set(12, "");
            }
        }
        v.set(13, "");
        v.set(14, "");
        v.set(15, "");
        // Columns 13 to 15 take the id, column 0 and column 1 of the statusCombo entry, and stay
        // empty for the blank entry. writeToRow keeps the same columns in step for rows added in
        // this session, and updateDetails shows column 14 as the status.
        if (statusCombo.getSelectedItem() != null) {
            TmComboItem ci = (TmComboItem) statusCombo.getSelectedItem();
            if (ci.getObj() != null) {
                v.set(13, ci.getObj().getId());
                v.set(14, ci.getObj().get(0));
                v.set(15, ci.getObj().get(1));
            }
        }
        // The row is stored in table 1452 before the inputs are cleared and the list refreshed
        // with it.
        controller.getData().add(1452, v);
        commentArea.setText("");
        effortField.setText("");
        refreshTable(v);
        updateDetails();
        // let the edit panel reload and save the ticket
        ((TicketEditPanel) editorPanel).loadData();
        ((TicketEditPanel) editorPanel).save();
        // After the save, the changed stamp is read back from dataRow so the labels show the time
        // the save wrote.
        changedTimestamp = dataRow.get(2);
        changedDateValue.setText(TmDatum.getGuiDatumAusTS(controller, changedTimestamp));
        changedTimeValue.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changedTimestamp));
    }

    void deleteRows(ActionEvent evt) {
        // Rows for which tableModel returns null are left out of both the list to delete and the
        // confirmation text, which shows column 7 of each row.
        int[] rows = ticketTable.getSelectedRows();
        List<DataboxZeile> objs = new ArrayList<>();
        String info = "";
        for (int row : rows) {
            DataboxZeile v = tableModel.getObjNachIndex(row);
            if (v != null) {
                objs.add(v);
                info += "\n" + v.get(7);
            }
        }
        String s = controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        s += "\n" + info;
        int antw = JOptionPane.showConfirmDialog(null, s, controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        // Both No and closing the dialog cancel.
        if (antw != JOptionPane.YES_OPTION) {
            return;
        }
        // Rows are removed one at a time from table 1452, and the ticket is reloaded and saved
        // before the list is refreshed.
        for (DataboxZeile r : objs) {
            Date d = TmDatum.dbToDate(r.get(8));
            controller.getData().remove(1452, r);
        }
        ((TicketEditPanel) editorPanel).loadData();
        ((TicketEditPanel) editorPanel).save();
        refreshTable(null);
    }

    void editRow(ActionEvent evt) {
        int[] rows = ticketTable.getSelectedRows();
        // Only one selected row opens the dialog; RowUpdateListener receives the row being edited.
        if (rows.length != 1) {
            return;
        }
        DataboxZeile v = tableModel.getObjNachIndex(rows[0]);
        new TimeEntryDialog(controller, v, new RowUpdateListener(this, v)).setVisible(true);
    }

    final void onNoopAction(ActionEvent evt) {
    }

    void onTableMouse(MouseEvent evt) {
    }

    /**
     * Single-selection picker over UserPickerPanel; the choice goes to RowSelectionListener.
     */
    final void pickProcessor(ActionEvent evt) {
        // The picker allows a single choice; its result goes to RowSelectionListener.
        InterfaceFuerDict listPanel = new UserPickerPanel(controller, 1);
        listPanel.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        DialogSelectAusDict diaSelect = new DialogSelectAusDict(controller, listPanel, new RowSelectionListener(this));
        // The dialog needs the list panel when it is created, so the panel's back-reference to the
        // dialog can only be set afterwards.
        listPanel.setParentDialog(diaSelect);
        diaSelect.setDialogDimension(new Dimension(600, 700));
        diaSelect.showDia();
    }

    /**
     * Priority settings list with the detail pane hidden; results go to TicketPriorityComboListener. The
     * config is adjusted before the dialog is created.
     */
    final void openPriorityList(ActionEvent evt) {
        InterfacePanelEinstellungen_Detail detailPanel = new PriorityPanel(controller);
        PanelEinstellungListeConfig cfg = detailPanel.getConfig();
        cfg.setPanelDetailHide(true);
        cfg.setDialogSize(new Dimension(550, 600));
        // The dialog is shown right after it is created, with the config already changed.
        new DialogEinstellungenDict(controller, new PE_TAB(controller, detailPanel, null), new TicketPriorityComboListener(this)).setVisible(true);
    }

    /**
     * Same setup with StatusDetailPanel; results go to TicketStatusComboListener.
     */
    final void openStatusList(ActionEvent evt) {
        InterfacePanelEinstellungen_Detail detailPanel = new StatusDetailPanel(controller);
        PanelEinstellungListeConfig cfg = detailPanel.getConfig();
        cfg.setPanelDetailHide(true);
        cfg.setDialogSize(new Dimension(550, 600));
        new DialogEinstellungenDict(controller, new PE_TAB(controller, detailPanel, null), new TicketStatusComboListener(this)).setVisible(true);
    }

    void onTableDoubleClick(MouseEvent evt) {
        // Only a double click opens the edit dialog, and only while editButton is enabled, so
        // setReadOnly also blocks this path.
        if (evt != null && evt.getClickCount() == 2 && editButton.isEnabled()) {
            editRow(null);
        }
    }

    void onFocusGained(FocusEvent evt) {
    }

    public String getSubject() {
        return subjectField.getText();
    }

    private void selectFirstRow() {
        // Selects view row 0 and scrolls it into view.
        int rowIndex = 0;
        ticketTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
        ticketTable.scrollRectToVisible(ticketTable.getCellRect(rowIndex, 0, true));
    }

    /**
     * Date and time come from the label texts, as showRow or addComment last set them.
     */
    String getCreatedDateTime() {
        return createdDateValue.getText() + " " + createdTimeValue.getText();
    }

    String getChangedDateTime() {
        return changedDateValue.getText() + " " + changedTimeValue.getText();
    }

    String getNumber() {
        return numberField.getText();
    }

    String getSubjectInput() {
        return subjectField.getText();
    }

    /**
     * Both return the value TmUtils.getComboValue reads from the combo.
     */
    String getStatusValue() {
        return TmUtils.getComboValue(statusCombo);
    }

    String getPriorityValue() {
        return TmUtils.getComboValue(priorityCombo);
    }

    String getCreatorText() {
        return creatorField.getText();
    }

    String getProcessorText() {
        return processorField.getText();
    }

    /**
     * Empty string when extraPropertiesController has no selection, otherwise column 0 of that row.
     */
    String getCategoryName() {
        DataboxZeile row = extraPropertiesController.getSelectedCategory();
        if (row == null) {
            return "";
        }
        return row.get(0);
    }

    /**
     * Empty string when extraPropertiesController has no selection, otherwise column 3 of that row.
     */
    String getSubcategoryName() {
        DataboxZeile row = extraPropertiesController.getSelectedSubcategory();
        if (row == null) {
            return "";
        }
        return row.get(3);
    }

    /**
     * The items are passed straight to extraPropertiesController.
     */
    void setItems(List items) {
        extraPropertiesController.setItems(items);
    }

    public static String nextTicketNumber(Controller controller, int rowId) {
        // A missing prefix becomes empty text. The stored counter is raised by one and then again
        // while numberTaken finds the number on another row. With prefix "T-", counter 41 and
        // "T-42" in use on another row, "T-43" is returned and 43 is stored as the new counter.
        String prefix = controller.getDBEinstellung(numberPrefixKey);
        if (prefix == null) {
            prefix = "";
        }
        int num = controller.getDBEinstellungInt(numberKey);
        num++;
        while (numberTaken(controller, prefix + num, rowId)) {
            num++;
        }
        controller.setDBEinstellung(numberKey, "" + num);
        return prefix + num;
    }

    void setReadOnly(boolean readOnly) {
        TmTextEdit.setEnabled(numberField, !readOnly);
        TmTextEdit.setEnabled(subjectField, !readOnly);
        TmTextEdit.setEnabled(effortField, !readOnly);
        statusCombo.setEnabled(!readOnly);
        unitCombo.setEnabled(!readOnly);
        priorityCombo.setEnabled(!readOnly);
        statusFolderButton.setEnabled(!readOnly);
        priorityFolderButton.setEnabled(!readOnly);
        processorFolderButton.setEnabled(!readOnly);
        addCommentButton.setEnabled(!readOnly);
        // Edit needs exactly one selected row besides write access, and deleteButton follows
        // editButton's state.
        editButton.setEnabled(!readOnly && ticketTable.getSelectedRowCount() == 1);
        deleteButton.setEnabled(editButton.isEnabled());
        // the category choice too, else its change could be saved on closing without the lock
        for (java.awt.Component c : extraPropsPanel.getComponents()) {
            c.setEnabled(!readOnly);
        }
    }

    void focusTable() {
        // With no list rows the focus goes to the comment entry instead.
        if (ticketTable.getRowCount() > 0) {
            ticketTable.requestFocus();
        } else {
            commentArea.requestFocus();
        }
    }

    public void setCursorWait() {
        // Only the list's cursor changes; the rest of the panel keeps its cursor.
        ticketTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public void setCursorDefault() {
        ticketTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    void refreshTable(DataboxZeile r) {
        // The count label is rebuilt from the row count after each refresh, formatted by TmZahl.
        TmTabelle.refreshTabelle(tableModel, r, ticketTable);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, ticketTable.getRowCount()) + "]");
    }

    /**
     * Shows the one selected comment row; any other selection count clears the fields. Column 8 is
     * the effort as typed and column 9 its unit, not the converted columns 10 to 12. Column 14
     * holds the statusCombo column 0 value written by addComment.
     */
    final void updateDetails() {
        int[] rows = ticketTable.getSelectedRows();
        // With single selection this branch is reached only when nothing is selected.
        if (rows.length != 1) {
            createdDateField.setText("");
            createdTimeField.setText("");
            processorDetailField.setText("");
            effortDetailField.setText("");
            unitLabel.setText("");
            statusDetailField.setText("");
            detailArea.setText("");
            return;
        }
        DataboxZeile v = tableModel.getObjNachIndex(rows[0]);
        // The created date and time both come from column 0, shown with the long time format.
        createdDateField.setText(TmDatum.getGuiDatumAusTS(controller, v.get(0)));
        createdTimeField.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), v.get(0)));
        processorDetailField.setText(v.get(6));
        effortDetailField.setText(v.get(8));
        unitLabel.setText(v.get(9));
        statusDetailField.setText(v.get(14));
        detailArea.setText(v.get(7));
    }

    private void initTable() {
        final int HIDE_TAB_POS = 0;
        JTable table = ticketTable;
        Action inserter = null;
        String buttonLabel0 = controller.s("hinzufuegen");
        Action remover = null;
        String buttonLabel1 = controller.s("loeschen");
        Action changer = null;
        String buttonLabel2 = controller.s("aendern");
        JButton settingsBtn = settingsButton;
        String buttonLabel3 = controller.s("einstellungen");
        JLabel headerInfoLabel = countLabel;
        // A new filter object is built for each panel.
        tableFilter = new PanelEinstellungListe_Filter_BenDef(controller);
        // only the comment rows of this ticket
        tableFilter.addBedingung(4, "" + taskId);
        // The model returned here is what deleteRows, editRow, updateDetails and writeToRow use to
        // map view indexes to rows.
        tableModel = TmTabelle.setTabMod(controller, 1452, HIDE_TAB_POS, table, tableFilter);
        // countLabel is set here, so the header shows the count from the first load.
        if (headerInfoLabel != null) {
            headerInfoLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }
        // With sorting off, view row 0 is the row selectFirstRow and writeToRow work with.
        TmTabelle.disableSortierung(table);
        // The settings button gets the popup menu built by TmTabelle, and its item at index 1 is
        // disabled.
        JPopupMenu settingsPopup = TmTabelle.initEinstPopup(controller, settingsBtn, 1452, HIDE_TAB_POS, tableModel, table);
        ((JMenuItem) settingsPopup.getComponent(1)).setEnabled(false);
    }

    public boolean isFormInitialisiert() {
        // False during construction and true once the constructor has finished.
        return formReady;
    }

    /**
     * Part of TmListenersInterface; the body is empty, so a change reported here has no effect in
     * this panel.
     */
    public void feldeGeaendert(int art) {
    }

    private javax.swing.ButtonGroup firstButtonGroup;

    private javax.swing.ButtonGroup secondButtonGroup;

    javax.swing.JButton addCommentButton;

    private javax.swing.JButton statusFolderButton;

    private javax.swing.JTextField creatorField;

    /**
     * Both combos are raw JComboBox objects holding TmComboItem entries from initTexts, with the
     * blank item at index 0 carrying a null object.
     */
    JComboBox statusCombo;

    private javax.swing.JLabel creatorLabel;

    private javax.swing.JLabel countLabel;

    javax.swing.JButton deleteButton;

    private javax.swing.JLabel effortLabel;

    private javax.swing.JLabel effortLabelDetail;

    private javax.swing.JLabel priorityLabel;

    private javax.swing.JButton priorityFolderButton;

    private javax.swing.JLabel processorLabel;

    private javax.swing.JLabel processorLabelDetail;

    JComboBox priorityCombo;

    /**
     * Holds three plain strings whose index order decides the factor in addComment.
     */
    private javax.swing.JComboBox unitCombo;

    private javax.swing.JLabel unitLabel;

    private javax.swing.JButton processorFolderButton;

    private javax.swing.JLabel numberLabel;

    private javax.swing.JTextField numberField;

    private javax.swing.JLabel statusDetailLabel;

    private javax.swing.JTextField statusDetailField;

    private javax.swing.JLabel statusLabel;

    private javax.swing.JLabel createdDateLabel;

    private javax.swing.JLabel createdDateLabelDetail;

    private javax.swing.JLabel createdDateValue;

    private javax.swing.JTextField createdDateField;

    private javax.swing.JLabel createdTimeLabelDetail;

    private javax.swing.JTextField createdTimeField;

    /**
     * Package-visible so code outside the class can set the processor name; processorId must be
     * kept in step for writeToRow.
     */
    javax.swing.JTextField processorField;

    private javax.swing.JTextField processorDetailField;

    private javax.swing.JTextField effortDetailField;

    private javax.swing.JTextField effortField;

    javax.swing.JButton editButton;

    private javax.swing.JPanel detailInnerPanel;

    private javax.swing.JPanel tableButtonPanel;

    private javax.swing.JPanel tablePanel;

    private javax.swing.JPanel rightPanel;

    private javax.swing.JPanel masterDataPanel;

    private javax.swing.JPanel commentPanel;

    private javax.swing.JPanel rightSplitPanel;

    private javax.swing.JPanel leftPanel;

    private javax.swing.JPanel commentInnerPanel;

    private javax.swing.JPanel detailPanel;

    private javax.swing.JPanel extraPropsPanel;

    private javax.swing.JLabel subjectLabel;

    /**
     * The changed date and time labels are package-visible and are updated again by addComment
     * after each save.
     */
    javax.swing.JLabel changedDateValue;

    private javax.swing.JLabel changedDateLabel;

    private javax.swing.JLabel createdTimeValue;

    javax.swing.JLabel changedTimeValue;

    private javax.swing.JScrollPane tableScroll;

    private javax.swing.JScrollPane commentScroll;

    private javax.swing.JScrollPane detailScroll;

    private javax.swing.JButton settingsButton;

    /**
     * The three split panes are package-visible for their divider listeners.
     */
    javax.swing.JSplitPane detailSplit;

    javax.swing.JSplitPane mainSplit;

    javax.swing.JSplitPane rightSplit;

    /**
     * Holds only the rows of table 1452 that pass initTable's filter for taskId.
     */
    javax.swing.JTable ticketTable;

    /**
     * Cleared after each stored comment, and falls back to focus in focusTable when the list is
     * empty.
     */
    private javax.swing.JTextArea commentArea;

    /**
     * Read-only view of column 7 of the selected list row, filled by updateDetails.
     */
    private javax.swing.JTextArea detailArea;

    /**
     * Returned by both getSubject and getSubjectInput, and written to column 5 by writeToRow.
     */
    private javax.swing.JTextField subjectField;
}
