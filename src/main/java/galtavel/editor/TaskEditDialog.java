/*
 * Shows a modal form for creating a follow-up task or editing an existing row of the reminder
 * table, and writes the result back into the shared data cache. The constructor builds the
 * widgets, fills them with defaults from stored settings, copies the row's columns into the
 * fields, and only then attaches field listeners. For an existing row it takes a lock through the
 * cache; if the lock belongs to someone else, the form is switched to read-only. Saving runs
 * through saveTask, which checks the lock and the number again, copies the fields into the row
 * with writeTask, adds or updates the row, and notifies the listener before the dialog is hidden.
 * Typing a period count or choosing a unit recomputes the due date, and a date change recomputes
 * the weekday.
 */
package galtavel.editor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import galtavel.SelectedRow;
import galtavel.TabellenDataCache;
import galtavel.jobs.MainFrame;
import galtavel.jobs.setup.PriorityPanel;
import galtavel.dialog.FollowUpTemplateDict;
import galtavel.account.UserPickerPanel;
import galtavel.connection.ConnectionSettings;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmComboItem;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * Dialog zum Bearbeiten/Anlegen einer Aufgabe.
 */
public class TaskEditDialog extends JDialog
        implements TmListenersInterface {

    /**
     * Source of texts, settings, data cache and parent window; it is read by nearly every method,
     * so it must be assigned before initTexts runs.
     */
    private Controller controller;
    /**
     * Row being edited; null means a new task, and saveTask replaces the null with a fresh row
     * before writing into it.
     */
    private DataboxZeile task;
    /**
     * Id der Aufgabe: vorhandene Id oder neu vom Controller erzeugt.
     */
    private int taskId;
    /**
     * Number counter read back after generateNummer for a new task; this is its only assignment,
     * so for an edited task it stays 0 and writeTask leaves the settings untouched.
     */
    private int nextNumber;
    /**
     * Listener.
     */
    private IListener listener;
    /*
     * Einstellungs-Schlüssel für Präfix und Nummer
     */
    public static String prefixSettingKey = "num.praefix." + ReminderPanel.tableId;
    /**
     * The prefix and number keys are both suffixed with the reminder table id, so the numbering
     * counter is kept per table.
     */
    public static String numberSettingKey = "num.nummer." + ReminderPanel.tableId;

    /**
     * Einstellungen: Anzahl der Tage/Wochen/Monate für die Wiedervorlage.
     */
    public static String reminderCountKey = "WVORL.ANZ";
    /**
     * Einstellungen: Index der Einheit (Tage, Wochen, Monate) für die
     * Wiedervorlage.
     */
    public static String reminderUnitKey = "WVORL.EINH";

    /**
     * Timestamp für Zeitpunkt der Erstellung der Aufgabe.
     */
    private String createdAt;
    /**
     * Timestamp für Zeitpunkt der letzten Änderung der Aufgabe.
     */
    private String changedAt;
    /**
     * Formular Initialisiert.
     */
    boolean formInitialised = false;
    /**
     * Sperr-Eintrag des Datensatzes.
     */
    private DataboxZeile lockEntry = null;
    /**
     * Nummer der Aufgabe; bei -1 wird sie aus dem Datensatz übernommen.
     */
    private int number;
    /**
     * Template id, read from and written to column 16; the template picker sets it.
     */
    String templateId = "";
    /**
     * Id of the creating user, stored in column 6; for a new task it is the id of the selected
     * user row.
     */
    private String creatorId = "";

    /**
     * Id of the assigned editor, stored in column 14; the name shown in editorField goes to column
     * 15.
     */
    String editorId = "";
    private JButton cancelButton;
    private JButton saveButton;
    private JButton taskButton;
    private JButton minusButton;
    private JButton plusButton;
    private JButton priorityFolderButton;
    private JButton editorFolderButton;
    private JButton templateFolderButton;
    private JCheckBox completedCheckBox;
    /**
     * Unit of the reminder period; after initTexts, index 0 is days, 1 weeks and 2 months, and
     * updateReminderDate branches on exactly these indices.
     */
    private JComboBox intervalComboBox;
    /**
     * Priority choices; item 0 is an empty entry with a null object, and each further item wraps
     * one row of the priority table.
     */
    JComboBox priorityComboBox;
    private JLabel createdLabel;
    private JLabel priorityLabel;
    private JLabel reminderDateLabel;
    private JLabel editorLabel;
    private JLabel periodLabel;
    private JLabel categoryLabel;
    private JLabel reminderTextLabel;
    private JLabel changedLabel;
    private JLabel createdDateLabel;
    private JLabel createdTimeLabel;
    private JLabel changedDateLabel;
    private JLabel changedTimeLabel;
    private JLabel numberLabel;
    private JLabel titleLabel;
    private JLabel creatorLabel;
    private JPanel generalPanel;
    private JPanel reminderPanel;
    private JPanel statusPanel;
    private JScrollPane textScrollPane;
    /**
     * The reminder text is stored in column 18.
     */
    JTextArea reminderTextArea;
    private JTextField numberField;
    private JTextField titleField;
    private JTextField creatorField;
    private JTextField countField;
    /**
     * Due date in the GUI date format; TmDatum.guiToDate parses it for the weekday and for the
     * plus and minus steps.
     */
    private JTextField dateField;
    private JTextField weekdayField;
    /**
     * Editor and category fields are display-only (disabled in initTexts), so their values change
     * only through code.
     */
    JTextField editorField;
    JTextField categoryField;

    /**
     * Konstruktor Aufgaben-Dialog
     * <p>
     * @param controller Controller
     * @param number     aktuelle Nummer
     * @param task      Aufgabe, die geändert oder angelegt wird
     * @param listener   Listener
     */
    public TaskEditDialog(final Controller controller, final int number, DataboxZeile task,
            final IListener listener) {
        // Modal dialog owned by the main window. Component creation must come first because
        // initTexts and loadTask write into these widgets.
        super(controller.getGui(), true);
        // GUI_Construct: Layout und Inhalte
        initComponents();

        // The fields are assigned after initComponents but before initTexts, which already reads
        // controller and task.
        this.controller = controller;
        this.number = number;
        this.task = task;
        this.listener = listener;
        // Nummer aus dem Datensatz übernehmen
        if (this.number == -1) {
            // Passing -1 takes the integer number from column 3 of the row; this case requires a
            // non-null task.
            this.number = TmUtils.pars(task.get(3), -1);
        }
        // The Escape key and the position on screen are set once the widgets exist.
        TmUtils.setEscListener(this);
        TmUtils.setDialogPosition(this);

        // Textelemente der GUI initialisieren: Überschriften und Anmerkungen
        initTexts();

        // loadTask overwrites the defaults that initTexts set. The listeners are attached
        // afterwards, so field-change handling is wired only once the loaded values are in place.
        loadTask();
        initListeners();

        // Outside server mode, the row is fetched again from the cache by its id before the lock
        // is taken.
        if (!ConnectionSettings.isServerMode(controller) && task != null) {
            // Datensatz neu aus den Daten laden
            task = ((TabellenDataCache) controller.getData()).getZeile(ReminderPanel.tableId, task.getId());
        }

        if (task != null) {
            // createOwnSperre returns a lock entry for the row id; isOwnSperre tells whether it
            // belongs to the current user. Only in that case are the close and hide listeners
            // registered with the row id.
            lockEntry = ((TabellenDataCache) controller.getData()).createOwnSperre(task.getId());
            if (((TabellenDataCache) controller.getData()).isOwnSperre(lockEntry)) {
                final int refZeile = task.getId();
                // Reagiert auf das Schließen des Fensters.
                addWindowListener(new TickWindowCloseListener(this, controller, refZeile));
                // Reagiert auf das Verstecken des Dialogs.
                addComponentListener(new TickComponentHiddenListener(this, controller, refZeile));
            } else {
                // The whole form turns read-only, save button included, when another user holds
                // the lock. The dialog still opens, and saveTask refuses a foreign lock again on its
                // own.
                setReadOnly(true);
                // Column 4 of the lock entry holds the name of the user who holds it; the same
                // column is shown by saveTask.
                controller.showFehler("Aufgabe ist gesperrt. Benutzer: " + lockEntry.get(4));
            }
        }
        // Set last, so isFormInitialisiert reports true only after loading, locking and listener
        // setup are done.
        formInitialised = true;
    }

    /**
     * Initialisiert die Texte der View.
     * <p>
     */
    private void initTexts() {
        // Section Allgemein
        ((TitledBorder) generalPanel.getBorder()).setTitle(controller.s("allgemein"));
        // All captions come from the controller's localized texts and replace the placeholder
        // texts set in initComponents; each gets a trailing colon.
        createdLabel.setText(controller.s("createdt") + ":");
        changedLabel.setText(controller.s("geaendert") + ":");
        numberLabel.setText(controller.s("nummer") + ":");
        titleLabel.setText(controller.s("bezeichnung") + ":");
        creatorLabel.setText(controller.s("ersteller") + ":");
        // Wiedervorlage
        ((TitledBorder) reminderPanel.getBorder()).setTitle(controller.s("wiedervorlage"));
        periodLabel.setText(controller.s("zeitraum") + ":");
        reminderDateLabel.setText(controller.s("vorzulegen_am") + ":");
        priorityLabel.setText(controller.s("prioritaet") + ":");
        editorLabel.setText(controller.s("bearbeiter") + ":");
        categoryLabel.setText(controller.s("kategorie") + ":");
        reminderTextLabel.setText(controller.s("wiedervorlagetext") + ":");
        // Status
        ((TitledBorder) statusPanel.getBorder()).setTitle(controller.s("status"));
        completedCheckBox.setText(controller.s("abgeschlossen"));
        // Buttons
        taskButton.setText(controller.s("aufgabe"));
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));

        // Titelzeile des Dialoges
        if (task == null) {
            // The title depends only on whether a row was passed: create for null, change
            // otherwise.
            setTitle(controller.s("anlegen"));
        } else {
            setTitle(controller.s("aendern"));
        }
        // Allgemein: Datum und Uhrzeit
        createdAt = TmTimestamp.getCurTimeStamp();
        // A new task starts with identical creation and change timestamps; loadTask replaces both
        // from columns 0 and 2 when those are non-empty.
        changedAt = createdAt;
        updateDateLabels();
        // Alle Felder, die nicht eigeben werden können deaktivieren
        TmTextEdit.setEnabled(creatorField, false);
        TmTextEdit.setEnabled(weekdayField, false);
        TmTextEdit.setEnabled(editorField, false);
        TmTextEdit.setEnabled(categoryField, false);

        numberField.setText("");
        titleField.setText("");
        creatorField.setText("");
        // Wiedervorlage
        {
            // The default period comes from the settings, 7 when unreadable, and the unit index
            // defaults to 0 (days). For example, a stored count of 2 with unit 1 gives a due date
            // 14 days from today.
            int count = TmUtils.pars(controller.getDBEinstellung(reminderCountKey), 7);
            countField.setText("" + count);
            // The four placeholder items from initComponents are replaced by exactly three units,
            // in the order updateReminderDate expects.
            intervalComboBox.removeAllItems();
            intervalComboBox.addItem(controller.s("tage"));
            intervalComboBox.addItem(controller.s("wochen"));
            intervalComboBox.addItem(controller.s("monat"));
            int unitIndex = TmUtils.pars(controller.getDBEinstellung(reminderUnitKey), 0);
            intervalComboBox.setSelectedIndex(unitIndex);
            // Computes the default due date first, then its weekday, so that both fields hold
            // values before loadTask runs.
            updateReminderDate();
            updateWeekday();
            if (task != null) {
                // When editing, the count is blanked after the default date has been computed.
                // updateReminderDate then returns early, so the stored date from column 8 is not
                // overwritten until the user types a count.
                countField.setText("");
            }
        }
        // Priorität
        {
            priorityComboBox.removeAllItems();
            // The empty first item lets a task carry no priority; writeTask then clears columns 11
            // to 13.
            priorityComboBox.addItem(new TmComboItem(null, ""));
            for (DataboxZeile zeile : controller.getData().getTabelle(1415, 1).getZeilen()) {
                priorityComboBox.addItem(new TmComboItem(zeile, zeile.get(0)));
            }
            // Standard-Eintrag (Kennzeichen "J") vorauswählen
            int index = 0;
            // Picks the first priority row flagged "J" in column 2. index is increased before the
            // test because the combo is shifted by the empty item: if the third table row carries
            // the flag, index 3 is selected.
            for (DataboxZeile zeile : controller.getData().getTabelle(1415, 1).getZeilen()) {
                index++;
                if (zeile.get(2).equals("J")) {
                    priorityComboBox.setSelectedIndex(index);
                    break;
                }
            }
        }
        // Bearbeiter
        editorField.setText("");
        // Kategorie
        categoryField.setText("");
        reminderTextArea.setText("");
        TmTextArea.turnOffTabs(reminderTextArea);
        completedCheckBox.setSelected(false);
        // The completed flag can only be set on an existing task.
        completedCheckBox.setEnabled(task != null);
    }

    /**
     * Schreibt die Daten in die Masken.
     * <p>
     */
    private void loadTask() {

        if (task == null) {
            // Neue Nummer erzeugen
            String generated = ((TabellenDataCache) controller.getData()).generateNummer(prefixSettingKey, numberSettingKey, 1453, 4, -1);
            numberField.setText(generated);
            // The counter generateNummer stored; writeTask keeps it and the chosen period.
            nextNumber = controller.getDBEinstellungInt(numberSettingKey);
            // The default title is the localized reminder word followed by the generated number
            // text.
            titleField.setText(controller.s("wiedervorlage") + " " + numberField.getText());
            // Id der neu anzulegenden Aufgabe vom Controller generieren
            taskId = controller.newDto().getId();
            // Ersteller und Bearbeiter vorbelegen
            creatorId = "" + SelectedRow.getSelected().getId();
            // Creator and editor both default to the selected user row, using its id and column 6
            // as the displayed name.
            creatorField.setText(SelectedRow.getSelected().get(6));
            editorId = "" + SelectedRow.getSelected().getId();
            editorField.setText(SelectedRow.getSelected().get(6));
        } else {
            taskId = task.getId();
            // Allgemein
            if (!task.get(0).isEmpty()) {
                // Empty timestamp columns keep the current time that initTexts set.
                createdAt = task.get(0);
            }
            if (!task.get(2).isEmpty()) {
                changedAt = task.get(2);
            }
            updateDateLabels();
            // Column 4 is the number as text, shown in the field; column 3 holds the integer
            // number.
            numberField.setText(task.get(4));
            titleField.setText(task.get(5));
            creatorField.setText(task.get(7));
            // Wiedervorlage
            dateField.setText(task.get(8));
            weekdayField.setText(task.get(10));
            // Priorität
            {
                int selected = -1;
                // Starts at 1 to skip the empty item with a null object. The loop matches column
                // 11 against each priority row id as a string; with no match, the preselection
                // from initTexts stays.
                for (int idx = 1; idx < priorityComboBox.getItemCount(); idx++) {
                    TmComboItem itemAt = (TmComboItem) priorityComboBox.getItemAt(idx);
                    if (task.get(11).equals("" + itemAt.getObj().getId())) {
                        selected = idx;
                        break;
                    }
                }
                if (selected != -1) {
                    priorityComboBox.setSelectedIndex(selected);
                }
            }
            editorField.setText(task.get(15));
            // Kept only in this field and written back unchanged to column 16 unless the template
            // picker changes it.
            templateId = task.get(16);
            categoryField.setText(task.get(17));
            reminderTextArea.setText(task.get(18));
            // Status
            TmUtils.setCheckboxItem(task.get(19), completedCheckBox);
            // Ids and display names are read in pairs: 6 and 7 for the creator, 14 and 15 for the
            // editor.
            creatorId = task.get(6);
            creatorField.setText(task.get(7));
            editorId = task.get(14);
            editorField.setText(task.get(15));
        }

    }

    /**
     * Schreibt die Daten der Maske in den Datensatz.
     */
    private void writeTask() {
        // Only a new task has a non-zero counter. For it, the counter is stored, and the period is
        // stored as the next default if the count field parses; -99 marks a count that could not
        // be read.
        if (nextNumber != 0) {
            controller.setDBEinstellung(numberSettingKey, "" + nextNumber);
            int pars = TmUtils.pars(countField.getText(), -99);
            if (pars != -99) {
                controller.setDBEinstellung(reminderCountKey, pars);
                controller.setDBEinstellung(reminderUnitKey, intervalComboBox.getSelectedIndex());
            }
        }
        // Standard-Felder
        task.set(0, createdAt);
        if (task.get(2).isEmpty()) {
            task.set(2, createdAt);
        } else {
            task.set(2, TmTimestamp.getCurTimeStamp());
        }
        task.set(3, number);
        task.set(4, numberField.getText());
        task.set(5, titleField.getText());
        task.set(7, creatorField.getText());
        task.set(8, dateField.getText());
        task.set(10, weekdayField.getText());
        // Columns 11 to 13 are cleared first. They are filled only if a real priority is selected,
        // with its id, column 0 and column 1, so choosing the empty item removes the priority.
        task.set(11, "");
        task.set(12, "");
        task.set(13, "");
        if (priorityComboBox.getSelectedItem() != null) {
            TmComboItem selectedItem = (TmComboItem) priorityComboBox.getSelectedItem();
            if (selectedItem.getObj() != null) {
                task.set(11, selectedItem.getObj().getId());
                task.set(12, selectedItem.getObj().get(0));
                task.set(13, selectedItem.getObj().get(1));
            }
        }

        task.set(15, editorField.getText());
        task.set(16, templateId);
        task.set(17, categoryField.getText());
        task.set(18, reminderTextArea.getText());
        task.set(19, TmUtils.getCheckboxValue(completedCheckBox));
        // Column 20 gets the localized status word. Column 21 gets today's date the first time the
        // task is completed and keeps an existing date on later saves; reopening clears it.
        if (completedCheckBox.isSelected()) {
            task.set(20, controller.s("abgeschlossen"));
            // Wenn es nicht leer ist, wird es beibehalten
            if (task.get(21).isEmpty()) {
                task.set(21, TmDatum.dateToDb(new Date()));
            }
        } else {
            task.set(20, controller.s("offen"));
            task.set(21, "");
        }
        // The creator and editor pairs are written last, from the id fields and the display
        // fields.
        task.set(6, creatorId);
        task.set(7, creatorField.getText());
        task.set(14, editorId);
        task.set(15, editorField.getText());

    }

    /**
     * Prüft ob die Nummer nicht bereits verwendet wird.
     *
     * @return true wenn die Nummer frei ist.
     */
    private boolean checkNumber() {
        // taskId is passed with the number field to the number check for the reminder table's
        // number column; on an error, the collected messages are shown and false stops the save.
        FehlerMeldungController errorController = new FehlerMeldungController(controller);
        errorController.checkNummer(ReminderPanel.tableId, ReminderPanel.numberColumn, taskId, numberField);
        if (errorController.istFehlerhaft()) {
            errorController.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Initialisiert die Listener.
     * <p>
     */
    private void initListeners() {
        // Each field gets an id that feldeGeaendert dispatches on. Id 0 (Enter in a form field)
        // saves, 5 (count or unit) recomputes the due date, 6 (date) recomputes the weekday, and
        // 20 (checkbox) saves when checked.
        TmListeners.initEnterListener(this, numberField, 0);
        TmListeners.initEnterListener(this, titleField, 0);
        TmListeners.initEnterListener(this, creatorField, 0);
        TmListeners.initEnterListener(this, dateField, 0);
        TmListeners.initEnterListener(this, weekdayField, 0);
        TmListeners.initEnterListener(this, priorityComboBox, 0);
        TmListeners.initEnterListener(this, editorField, 0);
        TmListeners.initEnterListener(this, categoryField, 0);
        TmListeners.initListener(this, countField, 5);
        TmListeners.initListener(this, intervalComboBox, 5);
        TmListeners.initListener(this, dateField, 6);
        TmListeners.initListener(this, completedCheckBox, 20);

    }

    /**
     * Initialisiert den Dialog und seine Container.
     * <p>
     */
    private void initComponents() {
        cancelButton = new JButton();
        saveButton = new JButton();
        generalPanel = new JPanel();
        createdLabel = new JLabel();
        changedLabel = new JLabel();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        changedDateLabel = new JLabel();
        changedTimeLabel = new JLabel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        titleLabel = new JLabel();
        titleField = new JTextField();
        creatorLabel = new JLabel();
        creatorField = new JTextField();
        reminderPanel = new JPanel();
        countField = new JTextField();
        intervalComboBox = new JComboBox<>();
        reminderDateLabel = new JLabel();
        dateField = new JTextField();
        weekdayField = new JTextField();
        minusButton = new JButton();
        plusButton = new JButton();
        periodLabel = new JLabel();
        priorityLabel = new JLabel();
        priorityComboBox = new JComboBox<>();
        editorLabel = new JLabel();
        editorField = new JTextField();
        categoryLabel = new JLabel();
        categoryField = new JTextField();
        reminderTextLabel = new JLabel();
        textScrollPane = new JScrollPane();
        reminderTextArea = new JTextArea();
        priorityFolderButton = new JButton();
        editorFolderButton = new JButton();
        templateFolderButton = new JButton();
        statusPanel = new JPanel();
        completedCheckBox = new JCheckBox();
        taskButton = new JButton();

        // Closing the window disposes the dialog, while cancel and save only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Icons are loaded from classpath resources; a missing resource makes getResource return
        // null.
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new TaskCancelListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new TaskSaveListener(this));

        generalPanel.setBorder(BorderFactory.createTitledBorder("Allgemein"));

        createdLabel.setText("createdt:");

        changedLabel.setText("updatedt:");

        createdDateLabel.setText("jLabel3");

        createdTimeLabel.setText("jLabel4");

        changedDateLabel.setText("jLabel5");

        changedTimeLabel.setText("jLabel6");

        numberLabel.setText("Nummer:");

        numberField.setText("jTextField1");

        titleLabel.setText("Bezeichnung:");

        titleField.setText("jTextField2");

        creatorLabel.setText("Ersteller:");

        creatorField.setText("jTextField3");

        // Two columns: right-aligned labels and then the fields. The creation and change date/time
        // labels sit in pairs 18 px apart, and the number field is fixed at 100 px.
        GroupLayout generalLayout = new GroupLayout(generalPanel);
        generalPanel.setLayout(generalLayout);
        generalLayout.setHorizontalGroup(
                generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(generalLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(creatorLabel)
                                .addComponent(titleLabel)
                                .addComponent(numberLabel)
                                .addComponent(changedLabel)
                                .addComponent(createdLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(titleField)
                                .addGroup(generalLayout.createSequentialGroup()
                                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(generalLayout.createSequentialGroup()
                                                        .addComponent(createdDateLabel)
                                                        .addGap(18, 18, 18)
                                                        .addComponent(createdTimeLabel))
                                                .addGroup(generalLayout.createSequentialGroup()
                                                        .addComponent(changedDateLabel)
                                                        .addGap(18, 18, 18)
                                                        .addComponent(changedTimeLabel))
                                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(creatorField))
                        .addContainerGap())
        );
        generalLayout.setVerticalGroup(
                generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(generalLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(createdLabel)
                                .addComponent(createdDateLabel)
                                .addComponent(createdTimeLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(changedLabel)
                                .addComponent(changedDateLabel)
                                .addComponent(changedTimeLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(numberLabel)
                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(titleLabel)
                                .addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(creatorLabel)
                                .addComponent(creatorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        reminderPanel.setBorder(BorderFactory.createTitledBorder("Wiedervorlage"));

        countField.setText("jTextField4");

        // Placeholder model; initTexts replaces these items with the three localized units.
        intervalComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        reminderDateLabel.setText("Vorzulegen am:");

        dateField.setText("jTextField5");

        weekdayField.setText("jTextField6");

        minusButton.setText("-");
        minusButton.addActionListener(new TaskDateDecrementListener(this));

        plusButton.setText("+");
        plusButton.addActionListener(new TaskDateIncrementListener(this));

        periodLabel.setText("Zeitraum:");

        priorityLabel.setText("Priorität:");

        editorLabel.setText("Bearbeiter:");

        editorField.setText("jTextField7");

        categoryLabel.setText("Kategorie:");

        categoryField.setText("jTextField8");

        reminderTextLabel.setText("Wiedervorlagetext:");

        // One visible row with the text-field font; the scroll pane lets it grow.
        reminderTextArea.setColumns(20);
        reminderTextArea.setFont(UIManager.getFont("TextField.font"));
        reminderTextArea.setRows(1);
        reminderTextArea.setTabSize(1);
        textScrollPane.setViewportView(reminderTextArea);

        priorityFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        priorityFolderButton.addActionListener(new TaskOpenPriorityListListener(this));

        editorFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        editorFolderButton.addActionListener(new TaskPickEditorListener(this));

        templateFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        templateFolderButton.addActionListener(new TaskOpenTemplateDictListener(this));

        // Count (40 px) and unit sit in the first row, then date (100 px), weekday (44 px) and the
        // minus and plus buttons. Priority, editor and category fields stretch, with a 28 px
        // folder button aligned to the right of each row.
        GroupLayout reminderLayout = new GroupLayout(reminderPanel);
        reminderPanel.setLayout(reminderLayout);
        reminderLayout.setHorizontalGroup(
                reminderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(reminderLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(reminderTextLabel)
                                .addComponent(categoryLabel)
                                .addComponent(editorLabel)
                                .addComponent(priorityLabel)
                                .addComponent(reminderDateLabel)
                                .addComponent(periodLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(textScrollPane)
                                .addGroup(reminderLayout.createSequentialGroup()
                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(reminderLayout.createSequentialGroup()
                                                        .addComponent(countField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(intervalComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(reminderLayout.createSequentialGroup()
                                                        .addComponent(dateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(weekdayField, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(minusButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(plusButton)))
                                        .addGap(0, 37, Short.MAX_VALUE))
                                .addGroup(GroupLayout.Alignment.TRAILING, reminderLayout.createSequentialGroup()
                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(categoryField)
                                                .addComponent(editorField)
                                                .addComponent(priorityComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(priorityFolderButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(editorFolderButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(templateFolderButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))))
                        .addContainerGap())
        );
        // The folder buttons are grouped vertically beside the priority, editor and category rows,
        // and the text area takes the remaining height (preferred 112 px).
        reminderLayout.setVerticalGroup(
                reminderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(reminderLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(countField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(intervalComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(periodLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(reminderLayout.createSequentialGroup()
                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(reminderLayout.createSequentialGroup()
                                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addGroup(reminderLayout.createSequentialGroup()
                                                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                                .addComponent(reminderDateLabel)
                                                                                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(weekdayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(minusButton)
                                                                                .addComponent(plusButton))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                                .addComponent(priorityLabel)
                                                                                .addComponent(priorityComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                .addComponent(priorityFolderButton))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                .addComponent(editorLabel)
                                                                .addComponent(editorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                .addComponent(editorFolderButton))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(categoryLabel)
                                                .addComponent(categoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(templateFolderButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(reminderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(reminderLayout.createSequentialGroup()
                                        .addComponent(reminderTextLabel)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(textScrollPane, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE))
                        .addContainerGap())
        );

        statusPanel.setBorder(BorderFactory.createTitledBorder("Status"));

        completedCheckBox.setText("Abgeschlossen");

        GroupLayout statusLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusLayout);
        statusLayout.setHorizontalGroup(
                statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(statusLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(completedCheckBox)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        statusLayout.setVerticalGroup(
                statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(statusLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(completedCheckBox)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        taskButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
        taskButton.setText("Aufgabe");
        taskButton.addActionListener(new TickMainActionListener(this));

        // The three panels are stacked and only the reminder panel grows vertically. The task
        // button sits on the left, with save and cancel pushed to the right.
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
                contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(generalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(reminderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(statusPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup()
                                        .addComponent(taskButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(saveButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cancelButton)))
                        .addContainerGap())
        );
        contentLayout.setVerticalGroup(
                contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(generalPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(reminderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(cancelButton)
                                .addComponent(saveButton)
                                .addComponent(taskButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap())
        );

        // Sizes the dialog to the preferred layout before the constructor sets its position.
        pack();
    }

    /**
     * Aktualisiert die Datums- und Zeit-Labels für Erstellung und Änderung.
     * <p>
     */
    private void updateDateLabels() {
        // Date and time are both taken from the same timestamp string, in the controller's long
        // time format.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdAt));
        createdTimeLabel.setText(
                TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdAt));
        changedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, changedAt));
        changedTimeLabel.setText(
                TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changedAt));
    }

    /**
     * Schließt den Dialog.
     * <p>
     * @param evt Event
     */
    final void onCancel(final java.awt.event.ActionEvent evt) {
        // Hides without disposing; the hide listener registered in the constructor also fires here
        // when the lock was ours.
        setVisible(false);
    }

    /**
     * Reagiert auf den Speichern-Click und speichert die Aufgabe.
     * <p>
     * @param evt Event
     */
    final void onSaveButton(final java.awt.event.ActionEvent evt) {
        saveTask();
    }

    /**
     * Öffnet den Einstellungs-Dialog.
     * <p>
     * @param evt Event
     */
    final void onOpenPriorityList(final java.awt.event.ActionEvent evt) {

        // Einstellungs-Panel aufbauen
        InterfacePanelEinstellungen_Detail einstellungPanel = new PriorityPanel(
                controller);
        // The priority list opens with its detail part hidden, at 550 by 600, and a listener that
        // receives this dialog.
        PanelEinstellungListeConfig config = einstellungPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict dlg = new DialogEinstellungenDict(
                controller,
                new PE_TAB(controller, einstellungPanel, null),
                new TaskPriorityComboListener(this));
        dlg.setVisible(true);
    }

    /**
     * Öffnet einen Auswahl-Dialog mit Einfachauswahl.
     * <p>
     * @param evt Event
     */
    final void onPickEditor(final java.awt.event.ActionEvent evt) {

        // Single-selection user picker. The panel needs its dialog and the dialog needs its panel,
        // so setParentDialog is called after the dialog is built.
        InterfaceFuerDict panel = new UserPickerPanel(controller, 1);
        panel.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        DialogSelectAusDict dlg = new DialogSelectAusDict(controller,
                panel, new TaskEditorRowListener(this));
        panel.setParentDialog(dlg);
        dlg.setDialogDimension(new Dimension(600, 700));

        dlg.showDia();
    }

    /**
     * Öffnet einen Auswahl-Dialog mit Einfachauswahl.
     * <p>
     * @param evt Event
     */
    final void onOpenTemplateDict(final java.awt.event.ActionEvent evt) {
        // Same pattern as the editor picker, but for the follow-up templates.
        InterfaceFuerDict panel = new FollowUpTemplateDict(controller, 1);
        panel.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        DialogSelectAusDict dlg = new DialogSelectAusDict(controller,
                panel, new TaskTemplateRowListener(this));
        panel.setParentDialog(dlg);
        dlg.setDialogDimension(new Dimension(600, 700));

        dlg.showDia();
    }

    /**
     * Reagiert auf einen Klick auf den Tag zurück Button.
     * <p>
     * @param evt Event
     */
    final void onDateDecrement(final java.awt.event.ActionEvent evt) {
        // Blanking the count detaches the date from the period, so later unit changes no longer
        // overwrite a date adjusted by hand; an unparsable date leaves the field unchanged.
        countField.setText("");
        Date date = TmDatum.guiToDate(controller, dateField.getText());
        if (date == null) {
            return;
        }
        // Steps back one calendar day, for example from a date 1 March to 28 or 29 February, and
        // redisplays it in the GUI format.
        Date newDate = TmDatum.getDatum_Plus(date, Calendar.DATE, -1);
        dateField.setText(TmDatum.dateToGui(controller, newDate));
    }

    /**
     * Reagiert auf einen Klick auf den Tag vor Button.
     * <p>
     * @param evt Event
     */
    final void onDateIncrement(final java.awt.event.ActionEvent evt) {
        // Same as the minus step, one day forward. The weekday field is updated only through the
        // date field's listener, not here.
        countField.setText("");
        Date date = TmDatum.guiToDate(controller, dateField.getText());
        if (date == null) {
            return;
        }
        Date dPlus1Tag = TmDatum.getDatum_Plus(date, Calendar.DATE, 1);
        dateField.setText(TmDatum.dateToGui(controller, dPlus1Tag));
    }

    /**
     * Zeigt die Aufgabe in der Hauptmaske.
     * <p>
     * @param evt Event
     */
    final void onOpenInMain(final java.awt.event.ActionEvent evt) {
        ((MainFrame) controller.getGui()).showTicket(number);
    }

    /**
     * Getter
     * <p>
     * @return Formular initialisiert?
     */
    public boolean isFormInitialisiert() {
        // False while the constructor is still running.
        return formInitialised;
    }

    @Override
    public void feldeGeaendert(final int feldID) {
        // Dispatches on the ids assigned in initListeners. For id 20, unchecking does nothing, and
        // checking saves and hides the dialog at once.
        if (feldID == 0) {
            saveTask();
        } else if (feldID == 5) {
            updateReminderDate();
        } else if (feldID == 6) {
            // Datum wurde geändert, Wochentag anpassen
            updateWeekday();
        } else if (feldID == 20 && completedCheckBox.isSelected()) {
            saveTask();
        }
    }

    /**
     * Speichert die Aufgabe, sofern die Sperre noch besteht und die Nummer frei ist.
     * <p>
     */
    private void saveTask() {
        if (task != null) {
            // The lock is read again from the cache, since it may have been deleted or taken over
            // since the dialog opened; a new task has no lock to check.
            lockEntry = ((TabellenDataCache) controller.getData()).getSperre(task.getId() + "");
            if (lockEntry == null) {
                controller.showFehler(controller.s("ihre_aenderungen_koennen_nicht_gespeichert_werden._administrator_hat_ihre_sperre_geloescht._bitte_versuchen_sie_es_erneut."));
                return;
            }

            // A lock held by another user shows the holder's name in bold and refuses the save.
            if (!((TabellenDataCache) controller.getData()).isOwnSperre(lockEntry)) {
                JOptionPane.showMessageDialog(controller.getGui(), "<html>"
                        + controller.s("benutzer") + ": <b>" + lockEntry.get(4) + "</b></html>",
                        controller.s("objekt_ist_gesperrt"),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // A taken number stops the save with the dialog still open.
        if (checkNumber() == false) {
            return;
        }
        if (task == null) {
            // The new row receives the id reserved in loadTask, is filled and then added to the
            // reminder table; an existing row is filled and updated in place.
            task = controller.newDto();
            task.setId(taskId);
            writeTask();
            controller.getData().add(ReminderPanel.tableId, task);
        } else {
            writeTask();
            controller.getData().updateTabelle(ReminderPanel.tableId, task);
        }
        // The listener gets the written row before the dialog hides.
        listener.updateListener(task);
        setVisible(false);
    }

    /**
     * Aktualisiert Vorzulegen am.
     */
    private void updateReminderDate() {
        // A count of -99 means unreadable or blank, which leaves the date as it is. With count 3:
        // days gives today+3, weeks gives today+21, months gives the same day three months ahead.
        int amount = TmUtils.pars(countField.getText(), -99);
        if (amount == -99) {
            return;
        }
        Date startDate = TmDatum.getCurDatum();
        // Any unit index other than 0 to 2 leaves date at the current moment.
        Date date = new Date();
        if (intervalComboBox.getSelectedIndex() == 0) { // Tage
            date = TmDatum.getDatum_Plus(startDate, Calendar.DATE, amount);
        } else if (intervalComboBox.getSelectedIndex() == 1) { // Wochen
            amount = amount * 7;
            date = TmDatum.getDatum_Plus(startDate, Calendar.DATE, amount);
        } else if (intervalComboBox.getSelectedIndex() == 2) { // Monate
            date = TmDatum.getDatum_Plus(startDate, Calendar.MONTH, amount);
        }
        dateField.setText(TmDatum.dateToGui(controller, date));
    }

    /**
     * Wochentag wird zum vorzulegenden Datum angezeigt.
     */
    private void updateWeekday() {
        // An unparsable date leaves the weekday field as it was; otherwise the short weekday name
        // is shown.
        Date d_anlagedatum = TmDatum.guiToDate(controller, dateField.getText());
        if (d_anlagedatum == null) {
            return;
        }
        weekdayField.setText(TmDatum.getWochentagKurz_ausDate(controller, d_anlagedatum));
    }

    /**
     * Enabled/disabled alle Felder, abhängig von "readOnly".
     * <p>
     * @param readOnly true deaktiviert die Felder, false aktiviert sie
     */
    private void setReadOnly(final boolean readOnly) {
        // Buttons
        saveButton.setEnabled(!readOnly);
        // Felder
        TmTextEdit.setEnabled(numberField, !readOnly);
        // Called only with true here, from the constructor; the task and cancel buttons stay
        // enabled so the dialog can still be closed or the task viewed.
        TmTextEdit.setEnabled(titleField, !readOnly);
        TmTextEdit.setEnabled(creatorField, !readOnly);
        TmTextEdit.setEnabled(countField, !readOnly);
        TmTextEdit.setEnabled(dateField, !readOnly);
        TmTextEdit.setEnabled(weekdayField, !readOnly);
        TmTextEdit.setEnabled(editorField, !readOnly);
        TmTextEdit.setEnabled(categoryField, !readOnly);
        intervalComboBox.setEnabled(!readOnly);
        priorityComboBox.setEnabled(!readOnly);
        minusButton.setEnabled(!readOnly);
        plusButton.setEnabled(!readOnly);
        priorityFolderButton.setEnabled(!readOnly);
        editorFolderButton.setEnabled(!readOnly);
        templateFolderButton.setEnabled(!readOnly);
        completedCheckBox.setEnabled(!readOnly);
    }

}
