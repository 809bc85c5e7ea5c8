package galtavel.address.dialog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

import galtavel.TabellenDataCache;
import galtavel.connection.ConnectionSettings;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Geschäftspartner Stammdaten bearbeiten Formular
 */
public class AddressEditDialog extends javax.swing.JDialog implements TmListenersInterface {

  /**
   * Controller, immer gleich
   */
  private Controller controller;
  /**
   * Record mit der zu bearbeietenden Hauptklasse
   */
  private DataboxZeile databoxRow;
  /**
   * ID des bearbeiteten bzw. neu anzulegenden Datensatzes
   */
  private int dtoId;
  /**
   * Listener, der nach dem Speichern benachrichtigt wird
   */
  private IListener listener;
  /**
   * Nummerkreis Konstante, um die Nummern automatisch zu speichern und zu
   * ermitteln
   */
  public static String numPraefixKey = "num.praefix." + BusinessPartnerPanel.tableId,
          numNummerKey = "num.nummer." + BusinessPartnerPanel.tableId;
  /**
   * Datum Zeit wann der Record in der Datenbank angelegt wurde
   */
  private String createdTs;
  /**
   * Datum Zeit wann der Record in der Datenbank zuletzt geändert wurde
   */
  private String changedTs;
  /**
   * Statusvariable für das Formular, ob alle Objekte initialisiert sind.
   */
  boolean formInitialisiert = false;
  /**
   * Sperr-Datensatz für diesen Record
   */
  private DataboxZeile lockRow = null;

  /**
   * Konstruktor des Anzeigeformulars
   *
   * @param controller Controller, immer gleich
   * @param databoxRow Record mit der zu bearbeietenden Hauptklasse
   * @param listener Listener, der nach dem Speichern benachrichtigt wird
   */
  public AddressEditDialog(Controller controller, DataboxZeile databoxRow,
          IListener listener) {
    // Modal and owned by the main window, so setVisible(true) on this dialog blocks until save,
    // cancel or the close box hides it.
    super(controller.getGui(), true);
    // Must run first: every field below is created here, and the placeholder texts it sets are
    // cleared again by initLabels.
    initComponents();
    this.controller = controller;
    this.databoxRow = databoxRow;
    this.listener = listener;
    TmUtils.setEscListener(this);
    // Runs after initComponents has called pack, so the dialog already has its final size when it
    // is positioned.
    TmUtils.setDialogPosition(this);
    // The order of these three calls matters. initLabels clears the fields and fills the three
    // combos. loadFromDto then overwrites the fields and selects combo entries, which only works
    // once the combos are filled. The listeners are attached only after all values are set.
    initLabels();
    loadFromDto();
    registerListeners();
    // The first field of the natural person block gets the focus, matching the default person type
    // set in initLabels.
    name1Field.requestFocus();
    if (!ConnectionSettings.isServerMode(controller)
            && databoxRow != null) {
      // Outside server mode the dialog's row is swapped for the server's current row with the same
      // id, which getZeile also copies into the cached row, so later saves write into that row. The
      // fields were already loaded from the row passed in, and loadFromDto is not run again for it.
      this.databoxRow = ((TabellenDataCache) controller.getData()).getZeile(BusinessPartnerPanel.tableId,
              databoxRow.getId());
    }
    // Prüfen Sperre anlegen
    if (databoxRow != null) {
      // A lock is requested for every existing record as the dialog opens. Whether it belongs to
      // this user is checked separately, because the returned lock row can name another user.
      // controller.getData() must be a TabellenDataCache here and in loadFromDto and save, or the
      // cast fails.
      lockRow = ((TabellenDataCache) controller.getData()).createOwnSperre(databoxRow.getId());
      if (((TabellenDataCache) controller.getData()).isOwnSperre(lockRow)) {
        int id = databoxRow.getId();
        // Close and hide listeners carrying the record id are attached only when this dialog holds
        // the lock. A read-only dialog and a new record get neither.
        addWindowListener(new DetailWindowCloseListener(this, controller, id));
        addComponentListener(new DetailComponentHiddenListener(this, controller, id));
      } else {
        // Form deaktivieren
        setReadOnly(true);
        // The form is already disabled when this message appears. Column 4 of the lock row is
        // shown after the "benutzer" text, the same message save shows when the lock has passed to
        // someone else.
        JOptionPane.showMessageDialog(controller.getGui(), "<html>"
                + controller.s("benutzer") + ": <b>" + lockRow.get(4) + "</b></html>",
                controller.s("objekt_ist_gesperrt"), JOptionPane.INFORMATION_MESSAGE);
      }
    }
    // Set only after the lock check, so isFormInitialisiert stays false for the whole
    // construction.
    formInitialisiert = true;
  }

  private void initLabels() {
    // Tab indexes 0 to 4 follow the order of addTab in initComponents: Allgemein, Adresse,
    // Kontaktdaten, Zusatzfelde, Notiz. Reordering the tabs there means changing these indexes.
    this.tabbedPane.setTitleAt(0, controller.s("allgemein"));
    this.createdLabel.setText(controller.s("createdt") + ":");
    this.updatedLabel.setText(controller.s("geaendert") + ":");
    this.nummerLabel.setText(controller.s("nummer") + ":");
    this.natuerlichePersonRadio.setText(controller.s("natuerliche_person"));
    this.anredeLabel.setText(controller.s("anrede") + ":");
    this.name1Label.setText(controller.s("name1") + ":");
    this.name2Label.setText(controller.s("name2") + ":");
    this.name3Label.setText(controller.s("name3") + ":");
    this.juristischePersonRadio.setText(controller.s("juristische_person"));
    this.firmennameLabel.setText(controller.s("firmenname") + ":");
    this.rechtsformLabel.setText(controller.s("rechtsform") + ":");
    this.tabbedPane.setTitleAt(1, controller.s("adresse"));
    this.empfaenger1Label.setText(controller.s("empfaenger1") + ":");
    this.empfaenger2Label.setText(controller.s("empfaenger2") + ":");
    this.strasseLabel.setText(controller.s("strasse") + ":");
    this.hausnummerLabel.setText(controller.s("hausnummer") + ":");
    this.plzLabel.setText(controller.s("plz") + ":");
    this.ortLabel.setText(controller.s("ort") + ":");
    this.bundeslandLabel.setText(controller.s("bundesland") + ":");
    this.landLabel.setText(controller.s("land") + ":");
    this.adresseKommentarLabel.setText(controller.s("kommentar") + ":");
    this.tabbedPane.setTitleAt(2, controller.s("kontaktdaten"));
    this.telefon1Label.setText(controller.s("telefon") + " 1:");
    this.telefon2Label.setText(controller.s("telefon") + " 2:");
    this.telefon3Label.setText(controller.s("telefon") + " 3:");
    this.email1Label.setText(controller.s("e-mail") + " 1:");
    this.email2Label.setText(controller.s("e-mail") + " 2:");
    this.email3Label.setText(controller.s("e-mail") + " 3:");
    this.faxLabel.setText(controller.s("fax") + ":");
    this.kontaktKommentarLabel.setText(controller.s("kommentar") + ":");
    this.tabbedPane.setTitleAt(3, controller.s("zusatzfelder"));
    this.zusatzfeld1Label.setText(controller.s("zusatzfeld_1") + ":");
    this.zusatzfeld2Label.setText(controller.s("zusatzfeld_2") + ":");
    this.zusatzfeld3Label.setText(controller.s("zusatzfeld_3") + ":");
    this.zusatzfeld4Label.setText(controller.s("zusatzfeld_4") + ":");
    this.zusatzfeld5Label.setText(controller.s("zusatzfeld_5") + ":");
    this.zusatzfeld6Label.setText(controller.s("zusatzfeld_6") + ":");
    this.zusatzfeld7Label.setText(controller.s("zusatzfeld_7") + ":");
    this.zusatzfeld8Label.setText(controller.s("zusatzfeld_8") + ":");
    this.zusatzfeld9Label.setText(controller.s("zusatzfeld_9") + ":");
    this.zusatzfeld10Label.setText(controller.s("zusatzfeld_10") + ":");
    this.tabbedPane.setTitleAt(4, controller.s("notiz"));
    this.cancelButton.setText(controller.s("abbrechen"));
    this.saveButton.setText(controller.s("speichern"));
    // A null row means a new record, both here and in loadFromDto and save.
    if (databoxRow == null) {
      setTitle(controller.s("anlegen"));
    } else {
      setTitle(controller.s("aendern"));
    }
    // Both stamps start as the current time. loadFromDto replaces each one only if the row holds a
    // non-empty value, so a new record shows the same time twice.
    createdTs = TmTimestamp.getCurTimeStamp();
    changedTs = createdTs;
    updateTimestampLabels();
    // Clears the generated placeholder texts such as "jTextField29". For an existing record
    // loadFromDto overwrites these values right after.
    nummerField.setText("");
    // Default person type. It stays selected when the row's column 5 is neither "0" nor "1".
    natuerlichePersonRadio.setSelected(true);
    // The databox id 10014 used for landCombo must match the one in onLandFolder, and 1472 for
    // rechtsformCombo must match onRechtsformFolder. Otherwise the picker dialog edits a different
    // list from the one the combo shows.
    Databox_Combobox.fillComboAusDatabox(controller, anredeCombo,
            10015, 0, 2);
    name1Field.setText("");
    name2Field.setText("");
    name3Field.setText("");
    firmennameField.setText("");
    Databox_Combobox.fillComboAusDatabox(controller, rechtsformCombo,
            1472, 0, 2);
    empfaenger1Field.setText("");
    empfaenger2Field.setText("");
    strasseField.setText("");
    hausnummerField.setText("");
    plzField.setText("");
    ortField.setText("");
    bundeslandField.setText("");
    Databox_Combobox.fillComboAusDatabox(controller, landCombo,
            10014, 0, 2);
    adresseKommentarArea.setText("");
    TmTextArea.turnOffTabs(adresseKommentarArea);
    telefon1Field.setText("");
    telefon2Field.setText("");
    telefon3Field.setText("");
    email1Field.setText("");
    email2Field.setText("");
    email3Field.setText("");
    faxField.setText("");
    kontaktKommentarArea.setText("");
    TmTextArea.turnOffTabs(kontaktKommentarArea);
    zusatzfeld1Field.setText("");
    zusatzfeld2Field.setText("");
    zusatzfeld3Field.setText("");
    zusatzfeld4Field.setText("");
    zusatzfeld5Field.setText("");
    zusatzfeld6Field.setText("");
    zusatzfeld7Field.setText("");
    zusatzfeld8Field.setText("");
    zusatzfeld9Field.setText("");
    zusatzfeld10Field.setText("");
    notizArea.setText("");
    TmTextArea.turnOffTabs(notizArea);
  }

  /**
   * Lade Daten aus dem Datentransferobjekt
   */
  private void loadFromDto() {
    // New record. A number is drawn from the counter under numPraefixKey and numNummerKey, and an
    // id is reserved from a fresh DTO. That DTO itself is dropped; save creates another one and
    // gives it this same id.
    if (databoxRow == null) {
      String nummer = ((TabellenDataCache) controller.getData()).generateNummer(numPraefixKey,
              numNummerKey, BusinessPartnerPanel.tableId, 4, -1);
      nummerField.setText(nummer);
      this.dtoId = controller.newDto().getId();
      return;
    }
    // Column layout of the row, shared with saveToDto: 0 creation stamp, 2 change stamp, 4 number,
    // 5 person type code, 6 person type text, 7 salutation, 8 to 10 names, 11 company name, 12
    // legal form, 13 to 20 address, 21 address comment, 22 to 28 contact data, 29 contact comment,
    // 30 to 39 extra fields, 40 note. Columns 1 and 3 are never read or written here. Both methods
    // must change together.
    dtoId = databoxRow.getId();
    // An empty stamp keeps the current time set in initLabels.
    if (!databoxRow.get(0).isEmpty()) {
      createdTs = databoxRow.get(0);
    }
    if (!databoxRow.get(2).isEmpty()) {
      changedTs = databoxRow.get(2);
    }
    updateTimestampLabels();
    nummerField.setText(databoxRow.get(4));
    // Only "0" and "1" are recognised. Any other value leaves the default natural person selected,
    // and the next save then writes "0".
    if (databoxRow.get(5).equals("0")) {
      natuerlichePersonRadio.setSelected(true);
    }
    if (databoxRow.get(5).equals("1")) {
      juristischePersonRadio.setSelected(true);
    }
    // The combos were filled in initLabels; the stored value is selected from those entries.
    TmUtils.setComboItem(databoxRow.get(7),
            anredeCombo);
    name1Field.setText(databoxRow.get(8));
    name2Field.setText(databoxRow.get(9));
    name3Field.setText(databoxRow.get(10));
    firmennameField.setText(databoxRow.get(11));
    TmUtils.setComboItem(databoxRow.get(12),
            rechtsformCombo);
    empfaenger1Field.setText(databoxRow.get(13));
    empfaenger2Field.setText(databoxRow.get(14));
    strasseField.setText(databoxRow.get(15));
    hausnummerField.setText(databoxRow.get(16));
    plzField.setText(databoxRow.get(17));
    ortField.setText(databoxRow.get(18));
    bundeslandField.setText(databoxRow.get(19));
    TmUtils.setComboItem(databoxRow.get(20),
            landCombo);
    adresseKommentarArea.setText(databoxRow.get(21));
    telefon1Field.setText(databoxRow.get(22));
    telefon2Field.setText(databoxRow.get(23));
    telefon3Field.setText(databoxRow.get(24));
    email1Field.setText(databoxRow.get(25));
    email2Field.setText(databoxRow.get(26));
    email3Field.setText(databoxRow.get(27));
    faxField.setText(databoxRow.get(28));
    kontaktKommentarArea.setText(databoxRow.get(29));
    zusatzfeld1Field.setText(databoxRow.get(30));
    zusatzfeld2Field.setText(databoxRow.get(31));
    zusatzfeld3Field.setText(databoxRow.get(32));
    zusatzfeld4Field.setText(databoxRow.get(33));
    zusatzfeld5Field.setText(databoxRow.get(34));
    zusatzfeld6Field.setText(databoxRow.get(35));
    zusatzfeld7Field.setText(databoxRow.get(36));
    zusatzfeld8Field.setText(databoxRow.get(37));
    zusatzfeld9Field.setText(databoxRow.get(38));
    zusatzfeld10Field.setText(databoxRow.get(39));
    notizArea.setText(databoxRow.get(40));
  }

  /**
   * Speichere die Daten in das Datentransferobjekt
   */
  private void saveToDto() {
    // Always written back: either the loaded creation stamp or, for a new record, the time the
    // dialog was opened.
    databoxRow.set(0, createdTs);
    // An empty change stamp is set equal to the creation stamp; otherwise it becomes the current
    // time. For example, a new record opened at 10:00 and saved at 10:05 gets 10:00 in both
    // columns. changedTs and the labels are not updated here.
    if (databoxRow.get(2).isEmpty()) {
      databoxRow.set(2, createdTs);
    } else {
      databoxRow.set(2, TmTimestamp.getCurTimeStamp());
    }
    databoxRow.set(4, nummerField.getText());
    // personTypeGroup holds both radios, and natuerlichePersonRadio starts selected, so exactly
    // one of these two branches runs. Column 6 stores the text in the language active at save
    // time, next to the code in column 5.
    if (natuerlichePersonRadio.isSelected()) {
      databoxRow.set(5, "0");
      databoxRow.set(6,
              controller.s("natuerliche_person"));
    }
    if (juristischePersonRadio.isSelected()) {
      databoxRow.set(5, "1");
      databoxRow.set(6,
              controller.s("juristische_person"));
    }
    // anredeCombo is editable, so this value can be text typed by the user that is not one of the
    // filled entries.
    databoxRow.set(7, TmUtils.getComboValue(anredeCombo));
    databoxRow.set(8, name1Field.getText());
    databoxRow.set(9, name2Field.getText());
    databoxRow.set(10, name3Field.getText());
    databoxRow.set(11, firmennameField.getText());
    databoxRow.set(12, TmUtils.getComboValue(rechtsformCombo));
    databoxRow.set(13, empfaenger1Field.getText());
    databoxRow.set(14, empfaenger2Field.getText());
    databoxRow.set(15, strasseField.getText());
    databoxRow.set(16, hausnummerField.getText());
    databoxRow.set(17, plzField.getText());
    databoxRow.set(18, ortField.getText());
    databoxRow.set(19, bundeslandField.getText());
    databoxRow.set(20, TmUtils.getComboValue(landCombo));
    databoxRow.set(21, adresseKommentarArea.getText());
    databoxRow.set(22, telefon1Field.getText());
    databoxRow.set(23, telefon2Field.getText());
    databoxRow.set(24, telefon3Field.getText());
    databoxRow.set(25, email1Field.getText());
    databoxRow.set(26, email2Field.getText());
    databoxRow.set(27, email3Field.getText());
    databoxRow.set(28, faxField.getText());
    databoxRow.set(29, kontaktKommentarArea.getText());
    databoxRow.set(30, zusatzfeld1Field.getText());
    databoxRow.set(31, zusatzfeld2Field.getText());
    databoxRow.set(32, zusatzfeld3Field.getText());
    databoxRow.set(33, zusatzfeld4Field.getText());
    databoxRow.set(34, zusatzfeld5Field.getText());
    databoxRow.set(35, zusatzfeld6Field.getText());
    databoxRow.set(36, zusatzfeld7Field.getText());
    databoxRow.set(37, zusatzfeld8Field.getText());
    databoxRow.set(38, zusatzfeld9Field.getText());
    databoxRow.set(39, zusatzfeld10Field.getText());
    databoxRow.set(40, notizArea.getText());
  }

  private boolean validateInput() {
    FehlerMeldungController fmc = new FehlerMeldungController(controller);
    // The number check is given this record's id. For a new record that is the id reserved in
    // loadFromDto.
    fmc.checkNummer(BusinessPartnerPanel.tableId, BusinessPartnerPanel.numberColumn,
            dtoId, nummerField);
    // Only one name is required, depending on the person type: name1 for a natural person, the
    // company name for a legal person.
    if (natuerlichePersonRadio.isSelected()) {
      fmc.checkGuiStringLeer(name1Field, controller.s("name1"));
    } else {
      fmc.checkGuiStringLeer(firmennameField, controller.s("firmenname"));
    }
    // All errors are collected first and shown together. Returning false keeps the dialog open
    // with the input unchanged.
    if (fmc.istFehlerhaft()) {
      fmc.showFehlermeldung();
      return false;
    }
    return true;
  }

  /**
   * Listener registrieren, um Änderungen zu speichern
   */
  private void registerListeners() {
    // The codes passed here are decoded in feldeGeaendert: 10 and 11 for the radios, 0 for Enter,
    // which saves. New codes need a branch there.
    TmListeners.initListener(this, natuerlichePersonRadio, 10);
    TmListeners.initListener(this, juristischePersonRadio, 11);
    TmListeners.initEnterListener(this, nummerField, 0);
    TmListeners.initEnterListener(this, anredeCombo, 0);
    TmListeners.initEnterListener(this, name1Field, 0);
    TmListeners.initEnterListener(this, name2Field, 0);
    TmListeners.initEnterListener(this, name3Field, 0);
    TmListeners.initEnterListener(this, firmennameField, 0);
    TmListeners.initEnterListener(this, rechtsformCombo, 0);
    TmListeners.initEnterListener(this, empfaenger1Field, 0);
    TmListeners.initEnterListener(this, empfaenger2Field, 0);
    TmListeners.initEnterListener(this, strasseField, 0);
    TmListeners.initEnterListener(this, hausnummerField, 0);
    TmListeners.initEnterListener(this, plzField, 0);
    TmListeners.initEnterListener(this, ortField, 0);
    TmListeners.initEnterListener(this, bundeslandField, 0);
    TmListeners.initEnterListener(this, landCombo, 0);
    // The three text areas are registered with code 0 as well, so they lead to save in the same
    // way as the single-line fields.
    TmListeners.initEnterListener(this, adresseKommentarArea, 0);
    TmListeners.initEnterListener(this, telefon1Field, 0);
    TmListeners.initEnterListener(this, telefon2Field, 0);
    TmListeners.initEnterListener(this, telefon3Field, 0);
    TmListeners.initEnterListener(this, email1Field, 0);
    TmListeners.initEnterListener(this, email2Field, 0);
    TmListeners.initEnterListener(this, email3Field, 0);
    TmListeners.initEnterListener(this, faxField, 0);
    TmListeners.initEnterListener(this, kontaktKommentarArea, 0);
    TmListeners.initEnterListener(this, zusatzfeld1Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld2Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld3Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld4Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld5Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld6Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld7Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld8Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld9Field, 0);
    TmListeners.initEnterListener(this, zusatzfeld10Field, 0);
    TmListeners.initEnterListener(this, notizArea, 0);
  }

  /**
   * Initialisiert die Komponenten des Formulars.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
  private void initComponents() {

    personTypeGroup = new javax.swing.ButtonGroup();
    cancelButton = new javax.swing.JButton();
    saveButton = new javax.swing.JButton();
    rootPanel = new javax.swing.JPanel();
    tabbedPane = new javax.swing.JTabbedPane();
    allgemeinPanel = new javax.swing.JPanel();
    natuerlichePersonRadio = new javax.swing.JRadioButton();
    anredeLabel = new javax.swing.JLabel();
    name1Label = new javax.swing.JLabel();
    name2Label = new javax.swing.JLabel();
    name3Label = new javax.swing.JLabel();
    anredeCombo = new javax.swing.JComboBox<>();
    name1Field = new javax.swing.JTextField();
    name2Field = new javax.swing.JTextField();
    name3Field = new javax.swing.JTextField();
    juristischePersonRadio = new javax.swing.JRadioButton();
    firmennameLabel = new javax.swing.JLabel();
    rechtsformLabel = new javax.swing.JLabel();
    firmennameField = new javax.swing.JTextField();
    rechtsformCombo = new javax.swing.JComboBox<>();
    rechtsformFolderButton = new javax.swing.JButton();
    createdLabel = new javax.swing.JLabel();
    updatedLabel = new javax.swing.JLabel();
    nummerLabel = new javax.swing.JLabel();
    nummerField = new javax.swing.JTextField();
    createdDatumLabel = new javax.swing.JLabel();
    createdZeitLabel = new javax.swing.JLabel();
    updatedDatumLabel = new javax.swing.JLabel();
    updatedZeitLabel = new javax.swing.JLabel();
    adressePanel = new javax.swing.JPanel();
    empfaenger1Label = new javax.swing.JLabel();
    empfaenger2Label = new javax.swing.JLabel();
    strasseLabel = new javax.swing.JLabel();
    hausnummerLabel = new javax.swing.JLabel();
    plzLabel = new javax.swing.JLabel();
    ortLabel = new javax.swing.JLabel();
    bundeslandLabel = new javax.swing.JLabel();
    landLabel = new javax.swing.JLabel();
    adresseKommentarLabel = new javax.swing.JLabel();
    empfaenger1Field = new javax.swing.JTextField();
    empfaenger2Field = new javax.swing.JTextField();
    strasseField = new javax.swing.JTextField();
    hausnummerField = new javax.swing.JTextField();
    plzField = new javax.swing.JTextField();
    ortField = new javax.swing.JTextField();
    bundeslandField = new javax.swing.JTextField();
    landCombo = new javax.swing.JComboBox<>();
    landFolderButton = new javax.swing.JButton();
    adresseScroll = new javax.swing.JScrollPane();
    adresseKommentarArea = new javax.swing.JTextArea();
    kontaktPanel = new javax.swing.JPanel();
    telefon1Label = new javax.swing.JLabel();
    telefon2Label = new javax.swing.JLabel();
    telefon3Label = new javax.swing.JLabel();
    email1Label = new javax.swing.JLabel();
    email2Label = new javax.swing.JLabel();
    email3Label = new javax.swing.JLabel();
    faxLabel = new javax.swing.JLabel();
    kontaktKommentarLabel = new javax.swing.JLabel();
    telefon1Field = new javax.swing.JTextField();
    telefon2Field = new javax.swing.JTextField();
    telefon3Field = new javax.swing.JTextField();
    email1Field = new javax.swing.JTextField();
    email2Field = new javax.swing.JTextField();
    email3Field = new javax.swing.JTextField();
    faxField = new javax.swing.JTextField();
    kontaktScroll = new javax.swing.JScrollPane();
    kontaktKommentarArea = new javax.swing.JTextArea();
    zusatzfeldPanel = new javax.swing.JPanel();
    zusatzfeld1Label = new javax.swing.JLabel();
    zusatzfeld2Label = new javax.swing.JLabel();
    zusatzfeld3Label = new javax.swing.JLabel();
    zusatzfeld4Label = new javax.swing.JLabel();
    zusatzfeld5Label = new javax.swing.JLabel();
    zusatzfeld6Label = new javax.swing.JLabel();
    zusatzfeld7Label = new javax.swing.JLabel();
    zusatzfeld8Label = new javax.swing.JLabel();
    zusatzfeld9Label = new javax.swing.JLabel();
    zusatzfeld10Label = new javax.swing.JLabel();
    zusatzfeld1Field = new javax.swing.JTextField();
    zusatzfeld2Field = new javax.swing.JTextField();
    zusatzfeld3Field = new javax.swing.JTextField();
    zusatzfeld4Field = new javax.swing.JTextField();
    zusatzfeld5Field = new javax.swing.JTextField();
    zusatzfeld6Field = new javax.swing.JTextField();
    zusatzfeld7Field = new javax.swing.JTextField();
    zusatzfeld8Field = new javax.swing.JTextField();
    zusatzfeld9Field = new javax.swing.JTextField();
    zusatzfeld10Field = new javax.swing.JTextField();
    notizPanel = new javax.swing.JPanel();
    notizScroll = new javax.swing.JScrollPane();
    notizArea = new javax.swing.JTextArea();

    // Cancel and save only hide the dialog with setVisible(false), while the close box disposes
    // it. The constructor therefore attaches both a window listener and a component listener for
    // the locked case.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    // These delegates are added for every dialog. handleComponentEvent and handleWindowEvent
    // forward to onComponentEvent and onWindowEvent, which are empty.
    addComponentListener(new DetailComponentHiddenDelegate(this));
    addWindowListener(new DetailWindowClosingDelegate(this));

    // Loaded from the root of the classpath. If the resource is missing, getResource returns null
    // and the ImageIcon constructor throws, so the dialog cannot be built. The file names,
    // including the space in "save 24-24.png", must match exactly.
    cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
    // Design-time text; initLabels replaces it with the translated text.
    cancelButton.setText("Abbrechen");
    cancelButton.addActionListener(new CloseActionDelegate(this));

    saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
    saveButton.setText("Speichern");
    saveButton.addActionListener(new SaveActionDelegate(this));

    // Both radios share this group, so selecting one clears the other.
    personTypeGroup.add(natuerlichePersonRadio);
    natuerlichePersonRadio.setSelected(true);
    natuerlichePersonRadio.setText("Natürliche Person");

    anredeLabel.setText("Anrede:");

    name1Label.setText("Name1:");

    name2Label.setText("Name2:");

    name3Label.setText("Name3:");

    // Only the salutation combo accepts free text; legal form and country can only be picked from
    // their lists.
    anredeCombo.setEditable(true);
    // Design-time entries; initLabels fills the combo from the databox.
    anredeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    name1Field.setText("jTextField1");

    name2Field.setText("jTextField2");

    name3Field.setText("jTextField3");

    personTypeGroup.add(juristischePersonRadio);
    juristischePersonRadio.setText("Juristische Person");

    firmennameLabel.setText("Firmenname:");

    rechtsformLabel.setText("Rechtsform:");

    firmennameField.setText("jTextField4");

    rechtsformCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    rechtsformFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
    // Opens the legal form list; see onRechtsformFolder.
    rechtsformFolderButton.addActionListener(new RechtsformFolderActionDelegate(this));

    createdLabel.setText("createdt:");

    updatedLabel.setText("updatedt:");

    nummerLabel.setText("Nummer:");

    nummerField.setText("jTextField29");

    createdDatumLabel.setText("jLabel37");

    createdZeitLabel.setText("jLabel38");

    updatedDatumLabel.setText("jLabel39");

    updatedZeitLabel.setText("jLabel40");

    javax.swing.GroupLayout allgemeinLayout = new javax.swing.GroupLayout(allgemeinPanel);
    allgemeinPanel.setLayout(allgemeinLayout);
    allgemeinLayout.setHorizontalGroup(
      allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(allgemeinLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(allgemeinLayout.createSequentialGroup()
            .addGap(28, 28, 28)
            .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addGroup(allgemeinLayout.createSequentialGroup()
                .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                  .addComponent(name1Label)
                  .addComponent(anredeLabel)
                  .addComponent(name2Label)
                  .addComponent(name3Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(name1Field)
                  .addGroup(allgemeinLayout.createSequentialGroup()
                    .addComponent(anredeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 179, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 171, Short.MAX_VALUE))
                  .addComponent(name2Field)
                  .addComponent(name3Field)))
              .addGroup(allgemeinLayout.createSequentialGroup()
                .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                  .addComponent(rechtsformLabel)
                  .addComponent(firmennameLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(firmennameField)
                  .addGroup(allgemeinLayout.createSequentialGroup()
                    .addComponent(rechtsformCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(rechtsformFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))))))
          .addGroup(allgemeinLayout.createSequentialGroup()
            .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addGroup(allgemeinLayout.createSequentialGroup()
                .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                  .addComponent(updatedLabel)
                  .addComponent(createdLabel)
                  .addComponent(nummerLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addGroup(allgemeinLayout.createSequentialGroup()
                    .addComponent(createdDatumLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(createdZeitLabel))
                  .addGroup(allgemeinLayout.createSequentialGroup()
                    .addComponent(updatedDatumLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(updatedZeitLabel))))
              .addComponent(natuerlichePersonRadio)
              .addComponent(juristischePersonRadio))
            .addGap(0, 0, Short.MAX_VALUE)))
        .addContainerGap())
    );
    allgemeinLayout.setVerticalGroup(
      allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, allgemeinLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(createdLabel)
          .addComponent(createdDatumLabel)
          .addComponent(createdZeitLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(updatedLabel)
          .addComponent(updatedDatumLabel)
          .addComponent(updatedZeitLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(nummerLabel)
          .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(18, 18, 18)
        .addComponent(natuerlichePersonRadio)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(anredeLabel)
          .addComponent(anredeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(name1Label)
          .addComponent(name1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(name2Label)
          .addComponent(name2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(name3Label)
          .addComponent(name3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(juristischePersonRadio)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(firmennameLabel)
          .addComponent(firmennameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(allgemeinLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(rechtsformLabel)
            .addComponent(rechtsformCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
          .addComponent(rechtsformFolderButton))
        .addContainerGap(63, Short.MAX_VALUE))
    );

    // The tab titles set here are replaced by index in initLabels.
    tabbedPane.addTab("Allgemein", allgemeinPanel);

    empfaenger1Label.setText("Name:");

    empfaenger2Label.setText("c/o:");

    strasseLabel.setText("Straße:");

    hausnummerLabel.setText("Hausnummer:");

    plzLabel.setText("PLZ:");

    ortLabel.setText("Ort:");

    bundeslandLabel.setText("Bundesland:");

    landLabel.setText("Land:");

    adresseKommentarLabel.setText("Kommentar:");

    empfaenger1Field.setText("jTextField5");

    empfaenger2Field.setText("jTextField6");

    strasseField.setText("jTextField7");

    hausnummerField.setText("jTextField8");

    plzField.setText("jTextField9");

    ortField.setText("jTextField10");

    bundeslandField.setText("jTextField11");

    landCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    landFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
    // Opens the country list; see onLandFolder.
    landFolderButton.addActionListener(new LandFolderActionDelegate(this));

    adresseKommentarArea.setColumns(20);
    adresseKommentarArea.setRows(5);
    adresseScroll.setViewportView(adresseKommentarArea);

    javax.swing.GroupLayout adresseLayout = new javax.swing.GroupLayout(adressePanel);
    adressePanel.setLayout(adresseLayout);
    adresseLayout.setHorizontalGroup(
      adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(adresseLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(adresseKommentarLabel)
          .addComponent(landLabel)
          .addComponent(bundeslandLabel)
          .addComponent(ortLabel)
          .addComponent(plzLabel)
          .addComponent(hausnummerLabel)
          .addComponent(strasseLabel)
          .addComponent(empfaenger2Label)
          .addComponent(empfaenger1Label))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(adresseLayout.createSequentialGroup()
            .addComponent(landCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(landFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
          .addComponent(adresseScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
          .addComponent(empfaenger1Field)
          .addComponent(empfaenger2Field)
          .addComponent(strasseField)
          .addComponent(hausnummerField)
          .addComponent(plzField)
          .addComponent(ortField)
          .addComponent(bundeslandField))
        .addContainerGap())
    );
    adresseLayout.setVerticalGroup(
      adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(adresseLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(empfaenger1Label)
          .addComponent(empfaenger1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(empfaenger2Label)
          .addComponent(empfaenger2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(strasseLabel)
          .addComponent(strasseField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(hausnummerLabel)
          .addComponent(hausnummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(plzLabel)
          .addComponent(plzField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(ortLabel)
          .addComponent(ortField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(bundeslandLabel)
          .addComponent(bundeslandField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(landLabel)
            .addComponent(landCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
          .addComponent(landFolderButton))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adresseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(adresseLayout.createSequentialGroup()
            .addComponent(adresseKommentarLabel)
            .addGap(0, 0, Short.MAX_VALUE))
          .addComponent(adresseScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
        .addContainerGap())
    );

    tabbedPane.addTab("Adresse", adressePanel);

    telefon1Label.setText("Telefon 1:");

    telefon2Label.setText("Telefon 2:");

    telefon3Label.setText("Telefon 3:");

    email1Label.setText("E-Mail 1:");

    email2Label.setText("E-Mail 2:");

    email3Label.setText("E-Mail 3:");

    faxLabel.setText("Fax:");

    kontaktKommentarLabel.setText("Kommentar:");

    telefon1Field.setText("jTextField12");

    telefon2Field.setText("jTextField13");

    telefon3Field.setText("jTextField14");

    email1Field.setText("jTextField15");

    email2Field.setText("jTextField16");

    email3Field.setText("jTextField17");

    faxField.setText("jTextField18");

    kontaktKommentarArea.setColumns(20);
    kontaktKommentarArea.setRows(5);
    kontaktScroll.setViewportView(kontaktKommentarArea);

    javax.swing.GroupLayout kontaktLayout = new javax.swing.GroupLayout(kontaktPanel);
    kontaktPanel.setLayout(kontaktLayout);
    kontaktLayout.setHorizontalGroup(
      kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(kontaktLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(kontaktKommentarLabel)
          .addComponent(faxLabel)
          .addComponent(email3Label)
          .addComponent(email2Label)
          .addComponent(email1Label)
          .addComponent(telefon3Label)
          .addComponent(telefon2Label)
          .addComponent(telefon1Label))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(kontaktScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
          .addComponent(telefon1Field)
          .addComponent(telefon2Field)
          .addComponent(telefon3Field)
          .addComponent(email1Field)
          .addComponent(email2Field)
          .addComponent(email3Field)
          .addComponent(faxField))
        .addContainerGap())
    );
    kontaktLayout.setVerticalGroup(
      kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(kontaktLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(telefon1Label)
          .addComponent(telefon1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(telefon2Label)
          .addComponent(telefon2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(telefon3Label)
          .addComponent(telefon3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(email1Label)
          .addComponent(email1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(email2Label)
          .addComponent(email2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(email3Label)
          .addComponent(email3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(faxLabel)
          .addComponent(faxField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kontaktLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(kontaktKommentarLabel)
          .addComponent(kontaktScroll, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(96, Short.MAX_VALUE))
    );

    tabbedPane.addTab("Kontaktdaten", kontaktPanel);

    zusatzfeld1Label.setText("Zusatzfeld 1:");

    zusatzfeld2Label.setText("Zusatzfeld 2:");

    // Labels 3 to 9 read "Zusatzfeld :" only at design time; initLabels gives each its own text.
    zusatzfeld3Label.setText("Zusatzfeld :");

    zusatzfeld4Label.setText("Zusatzfeld :");

    zusatzfeld5Label.setText("Zusatzfeld :");

    zusatzfeld6Label.setText("Zusatzfeld :");

    zusatzfeld7Label.setText("Zusatzfeld :");

    zusatzfeld8Label.setText("Zusatzfeld :");

    zusatzfeld9Label.setText("Zusatzfeld :");

    zusatzfeld10Label.setText("Zusatzfeld 10:");

    zusatzfeld1Field.setText("jTextField19");

    zusatzfeld2Field.setText("jTextField20");

    zusatzfeld3Field.setText("jTextField21");

    zusatzfeld4Field.setText("jTextField22");

    zusatzfeld5Field.setText("jTextField23");

    zusatzfeld6Field.setText("jTextField24");

    zusatzfeld7Field.setText("jTextField25");

    zusatzfeld8Field.setText("jTextField26");

    zusatzfeld9Field.setText("jTextField27");

    zusatzfeld10Field.setText("jTextField28");

    javax.swing.GroupLayout zusatzfeldLayout = new javax.swing.GroupLayout(zusatzfeldPanel);
    zusatzfeldPanel.setLayout(zusatzfeldLayout);
    zusatzfeldLayout.setHorizontalGroup(
      zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(zusatzfeldLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(zusatzfeld10Label)
          .addComponent(zusatzfeld9Label)
          .addComponent(zusatzfeld8Label)
          .addComponent(zusatzfeld7Label)
          .addComponent(zusatzfeld6Label)
          .addComponent(zusatzfeld5Label)
          .addComponent(zusatzfeld4Label)
          .addComponent(zusatzfeld3Label)
          .addComponent(zusatzfeld2Label)
          .addComponent(zusatzfeld1Label))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(zusatzfeld1Field, javax.swing.GroupLayout.DEFAULT_SIZE, 335, Short.MAX_VALUE)
          .addComponent(zusatzfeld2Field)
          .addComponent(zusatzfeld3Field)
          .addComponent(zusatzfeld4Field)
          .addComponent(zusatzfeld5Field)
          .addComponent(zusatzfeld6Field)
          .addComponent(zusatzfeld7Field)
          .addComponent(zusatzfeld8Field)
          .addComponent(zusatzfeld9Field)
          .addComponent(zusatzfeld10Field))
        .addContainerGap())
    );
    zusatzfeldLayout.setVerticalGroup(
      zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(zusatzfeldLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld1Label)
          .addComponent(zusatzfeld1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld2Label)
          .addComponent(zusatzfeld2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld3Label)
          .addComponent(zusatzfeld3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld4Label)
          .addComponent(zusatzfeld4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld5Label)
          .addComponent(zusatzfeld5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld6Label)
          .addComponent(zusatzfeld6Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld7Label)
          .addComponent(zusatzfeld7Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld8Label)
          .addComponent(zusatzfeld8Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld9Label)
          .addComponent(zusatzfeld9Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(zusatzfeldLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zusatzfeld10Label)
          .addComponent(zusatzfeld10Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(96, Short.MAX_VALUE))
    );

    // Tab index 3; initLabels sets its title.
    tabbedPane.addTab("Zusatzfelde", zusatzfeldPanel);

    notizArea.setColumns(20);
    notizArea.setRows(5);
    notizScroll.setViewportView(notizArea);

    javax.swing.GroupLayout notizLayout = new javax.swing.GroupLayout(notizPanel);
    notizPanel.setLayout(notizLayout);
    notizLayout.setHorizontalGroup(
      notizLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(notizLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(notizScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
        .addContainerGap())
    );
    notizLayout.setVerticalGroup(
      notizLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(notizLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(notizScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 421, Short.MAX_VALUE)
        .addContainerGap())
    );

    tabbedPane.addTab("Notiz", notizPanel);

    javax.swing.GroupLayout rootLayout = new javax.swing.GroupLayout(rootPanel);
    rootPanel.setLayout(rootLayout);
    rootLayout.setHorizontalGroup(
      rootLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(tabbedPane)
    );
    rootLayout.setVerticalGroup(
      rootLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(tabbedPane)
    );

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // A flexible leading gap pushes the save and cancel buttons to the right edge.
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(saveButton)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(cancelButton)
        .addContainerGap())
      .addComponent(rootPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addComponent(rootPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(cancelButton)
          .addComponent(saveButton))
        .addContainerGap())
    );

    // The size comes from the preferred sizes above. The constructor positions the dialog
    // afterwards.
    pack();
  }
  // </editor-fold>                        

  /**
   * Lasse die Datums- und Zeitangaben für die Erstellung und Änderung mit dem
   * entsprechenden Formaten anzeigen
   */
  private void updateTimestampLabels() {
    // The stamps are turned into the date and time formats that the controller provides. Called
    // after initLabels and again after loadFromDto, but not after a save.
    createdDatumLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTs));
    createdZeitLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTs));
    updatedDatumLabel.setText(TmDatum.getGuiDatumAusTS(controller, changedTs));
    updatedZeitLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changedTs));
  }

  /**
   * Schließe den Dialog, ohne zu speichern
   */
  private void closeDialog(final ActionEvent event) {
    // Only hides the dialog. Nothing is written and the dialog is not disposed; hiding a modal
    // dialog lets the blocked setVisible(true) call return.
    this.setVisible(false);
  }

  /**
   * Speichere die Daten im Tabellenobjekt und übertrage sie in die Tabelle
   */
  final void onSave(java.awt.event.ActionEvent evt) {
    // The same path as Enter with code 0 in feldeGeaendert.
    save();
  }

  /**
   * Öffne das Formular Rechtsformliste mit automatischer Zuordnung der
   * ausgewählten ID
   */
  final void onRechtsformFolder(java.awt.event.ActionEvent evt) {
    // 1472 must match the id used to fill rechtsformCombo in initLabels. The detail panel is
    // hidden and the list dialog opens at 550 by 600. The chosen entry reaches this dialog through
    // RechtsformComboListener.
    InterfacePanelEinstellungen_Detail form = new PE_TAB_Dict_Combo_Detail(controller,
            controller.s("rechtsform"),
            1472,
            0, null);
    PanelEinstellungListeConfig config = form.getConfig();
    config.setPanelDetailHide(true);
    config.setDialogSize(new Dimension(550, 600));
    DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
            new PE_TAB(controller, form, null),
            new RechtsformComboListener(this));
    dialog.setVisible(true);
  }

  /**
   * Öffne das Formular Länderliste mit automatischer Zuordnung der
   * ausgewählten ID
   */
  final void onLandFolder(java.awt.event.ActionEvent evt) {
    // 10014 must match the id used to fill landCombo in initLabels. The settings otherwise mirror
    // onRechtsformFolder, with LandComboListener receiving the choice.
    InterfacePanelEinstellungen_Detail form = new PE_TAB_Dict_Combo_Detail(controller,
            controller.s("land"),
            10014,
            0, null);
    PanelEinstellungListeConfig config = form.getConfig();
    config.setPanelDetailHide(true);
    config.setDialogSize(new Dimension(550, 600));
    DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
            new PE_TAB(controller, form, null),
            new LandComboListener(this));
    dialog.setVisible(true);
  }

  /**
   * Leerer Handler für Fensterereignisse
   */
  private void onWindowEvent(WindowEvent e) {
  }

  /**
   * Leerer Handler für Komponentenereignisse
   */
  private void onComponentEvent(ComponentEvent e) {
  }

  /**
   * @return true, wenn das Formular initialisiert ist
   */
  public boolean isFormInitialisiert() {
    // False during the whole constructor, true once the lock check is done.
    return formInitialisiert;
  }

  /**
   * Reagiere auf Feldänderungen, wenn ENTER gedrückt wurde oder Änderungen an
   * den Radiobuttons vorgenommen wurden
   *
   * @param fieldId 0 für ENTER, 10 bzw. 11 für die Radiobuttons
   */
  public void feldeGeaendert(int fieldId) {
    // Enter in any registered field saves. Codes 10 and 11 only move the focus to the first field
    // of the chosen person type. Other codes are ignored.
    if (fieldId == 0) {
      save();
    } else if (fieldId == 10) {
      name1Field.requestFocus();
    } else if (fieldId == 11) {
      firmennameField.requestFocus();
    }
  }

  /**
   * Prüfe die Sperre, validiere die Eingaben und speichere den Datensatz
   */
  private void save() {
    // Prüfe Sperre
    if (databoxRow != null) {
      // The lock is fetched again from the cache, by the id as a string, instead of reusing the
      // one taken in the constructor. A null result means the lock no longer exists. Then the
      // error is shown, nothing is written, and the dialog stays open with the input.
      lockRow = ((TabellenDataCache) controller.getData())
              .getSperre("" + databoxRow.getId());
      if (lockRow == null) {
        controller.showFehler(controller.s("ihre_aenderungen_koennen_nicht_gespeichert_werden._administrator_hat_ihre_sperre_geloescht._bitte_versuchen_sie_es_erneut."));
        return;
      } else if (!((TabellenDataCache) controller.getData())
              .isOwnSperre(lockRow)) {
        // Another user now holds the lock. Their name from column 4 of the lock row is shown and
        // the save stops. This also stops a save reached from a dialog that opened read-only.
        JOptionPane.showMessageDialog(controller.getGui(), "<html>"
                + controller.s("benutzer") + ": <b>" + lockRow.get(4) + "</b></html>",
                controller.s("objekt_ist_gesperrt"), JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }
    // Validation runs only after the lock checks, so a lost lock is reported before any input
    // errors.
    if (!validateInput()) {
      return;
    }
    // A new record is never locked, so it skips the check above. Its row is created only here,
    // with the id reserved in loadFromDto, so add is reached only on a successful save.
    if (databoxRow == null) {
      // Neuanlage
      databoxRow = controller.newDto();
      databoxRow.setId(dtoId);
      saveToDto();
      controller.getData().add(BusinessPartnerPanel.tableId, databoxRow);
    } else {
      // Bearbeiten
      saveToDto();
      // Existing records are written with updateTabelle, and new ones with add, both under
      // BusinessPartnerPanel.tableId.
      controller.getData().updateTabelle(BusinessPartnerPanel.tableId, databoxRow);
    }
    // The listener gets the saved row before the dialog hides. It must be non-null whenever a save
    // succeeds, since the constructor does not check it.
    listener.updateListener(databoxRow);
    // Hidden, not disposed, as in closeDialog.
    this.setVisible(false);
  }

  /**
   * Sperrt bzw. entsperrt alle Eingabeobjekte auf dem Formular
   */
  private void setReadOnly(boolean readOnly) {
    // cancelButton and the tabs are not touched, so a read-only dialog can still be browsed and
    // left. In the shown code this is only ever called with true.
    saveButton.setEnabled(!readOnly);
    TmTextEdit.setEnabled(nummerField, !readOnly);
    natuerlichePersonRadio.setEnabled(!readOnly);
    juristischePersonRadio.setEnabled(!readOnly);
    anredeCombo.setEnabled(!readOnly);
    rechtsformCombo.setEnabled(!readOnly);
    landCombo.setEnabled(!readOnly);
    TmTextEdit.setEnabled(name1Field, !readOnly);
    TmTextEdit.setEnabled(name2Field, !readOnly);
    TmTextEdit.setEnabled(name3Field, !readOnly);
    TmTextEdit.setEnabled(firmennameField, !readOnly);
    TmTextEdit.setEnabled(empfaenger1Field, !readOnly);
    TmTextEdit.setEnabled(empfaenger2Field, !readOnly);
    TmTextEdit.setEnabled(strasseField, !readOnly);
    TmTextEdit.setEnabled(hausnummerField, !readOnly);
    TmTextEdit.setEnabled(plzField, !readOnly);
    TmTextEdit.setEnabled(ortField, !readOnly);
    TmTextEdit.setEnabled(bundeslandField, !readOnly);
    TmTextEdit.setEnabled(telefon1Field, !readOnly);
    TmTextEdit.setEnabled(telefon2Field, !readOnly);
    TmTextEdit.setEnabled(telefon3Field, !readOnly);
    TmTextEdit.setEnabled(email1Field, !readOnly);
    TmTextEdit.setEnabled(email2Field, !readOnly);
    TmTextEdit.setEnabled(email3Field, !readOnly);
    TmTextEdit.setEnabled(faxField, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld1Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld2Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld3Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld4Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld5Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld6Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld7Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld8Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld9Field, !readOnly);
    TmTextEdit.setEnabled(zusatzfeld10Field, !readOnly);
    TmTextArea.setEnabled(adresseKommentarArea, !readOnly);
    TmTextArea.setEnabled(kontaktKommentarArea, !readOnly);
    TmTextArea.setEnabled(notizArea, !readOnly);
    rechtsformFolderButton.setEnabled(!readOnly);
    landFolderButton.setEnabled(!readOnly);
  }

  /**
   * Leitet ein Komponentenereignis an den Dialog weiter
   */
  static void handleComponentEvent(AddressEditDialog dialog, ComponentEvent event) {
    // Static and package-private, so helper classes in this package can reach the private handler.
    dialog.onComponentEvent(event);
  }

  /**
   * Leitet ein Fensterereignis an den Dialog weiter
   */
  static void handleWindowEvent(AddressEditDialog dialog, WindowEvent event) {
    dialog.onWindowEvent(event);
  }

  /**
   * Leitet den Abbrechen-Klick an den Dialog weiter
   */
  static void handleCancel(AddressEditDialog dialog, ActionEvent event) {
    // Called by CloseActionDelegate from initComponents; it only hides the dialog.
    dialog.closeDialog(event);
  }

  // Variables declaration - do not modify                     
  private javax.swing.JPanel adressePanel;
  private javax.swing.JLabel adresseKommentarLabel;
  private javax.swing.JScrollPane adresseScroll;
  private javax.swing.JPanel allgemeinPanel;
  private javax.swing.JLabel anredeLabel;
  private javax.swing.JComboBox<String> anredeCombo;
  private javax.swing.JLabel bundeslandLabel;
  private javax.swing.JTextField bundeslandField;
  private javax.swing.JButton cancelButton;
  private javax.swing.JLabel createdDatumLabel;
  private javax.swing.JLabel createdLabel;
  private javax.swing.JLabel createdZeitLabel;
  private javax.swing.JLabel email1Label;
  private javax.swing.JLabel email2Label;
  private javax.swing.JLabel email3Label;
  private javax.swing.JTextField email1Field;
  private javax.swing.JTextField email2Field;
  private javax.swing.JTextField email3Field;
  private javax.swing.JLabel empfaenger1Label;
  private javax.swing.JLabel empfaenger2Label;
  private javax.swing.JTextField empfaenger1Field;
  private javax.swing.JTextField empfaenger2Field;
  private javax.swing.JLabel faxLabel;
  private javax.swing.JTextField faxField;
  private javax.swing.JLabel firmennameLabel;
  private javax.swing.JTextField firmennameField;
  private javax.swing.JLabel hausnummerLabel;
  private javax.swing.JTextField hausnummerField;
  private javax.swing.JRadioButton juristischePersonRadio;
  private javax.swing.JLabel kontaktKommentarLabel;
  private javax.swing.JPanel kontaktPanel;
  private javax.swing.JScrollPane kontaktScroll;
  private javax.swing.JTextArea kontaktKommentarArea;
  private javax.swing.JButton landFolderButton;
  private javax.swing.JLabel landLabel;
  /**
   * Package-private, unlike most fields here, so classes in this package can reach it. See
   * onLandFolder.
   */
  javax.swing.JComboBox<String> landCombo;
  private javax.swing.JRadioButton natuerlichePersonRadio;
  private javax.swing.JLabel name1Label;
  private javax.swing.JTextField name1Field;
  private javax.swing.JLabel name2Label;
  private javax.swing.JTextField name2Field;
  private javax.swing.JLabel name3Label;
  private javax.swing.JTextField name3Field;
  private javax.swing.JPanel notizPanel;
  private javax.swing.JScrollPane notizScroll;
  private javax.swing.JTextArea notizArea;
  private javax.swing.JLabel nummerLabel;
  private javax.swing.JTextField nummerField;
  private javax.swing.ButtonGroup personTypeGroup;
  private javax.swing.JLabel ortLabel;
  private javax.swing.JTextField ortField;
  private javax.swing.JLabel plzLabel;
  private javax.swing.JTextField plzField;
  /**
   * Package-private like landCombo; see onRechtsformFolder.
   */
  javax.swing.JComboBox<String> rechtsformCombo;
  private javax.swing.JButton rechtsformFolderButton;
  private javax.swing.JLabel rechtsformLabel;
  private javax.swing.JPanel rootPanel;
  private javax.swing.JButton saveButton;
  private javax.swing.JLabel strasseLabel;
  private javax.swing.JTextField strasseField;
  private javax.swing.JTabbedPane tabbedPane;
  private javax.swing.JLabel telefon1Label;
  private javax.swing.JLabel telefon2Label;
  private javax.swing.JLabel telefon3Label;
  private javax.swing.JTextField telefon1Field;
  private javax.swing.JTextField telefon2Field;
  private javax.swing.JTextField telefon3Field;
  private javax.swing.JTextArea adresseKommentarArea;
  private javax.swing.JLabel updatedDatumLabel;
  private javax.swing.JLabel updatedLabel;
  private javax.swing.JLabel updatedZeitLabel;
  private javax.swing.JLabel zusatzfeld10Label;
  private javax.swing.JLabel zusatzfeld1Label;
  private javax.swing.JLabel zusatzfeld2Label;
  private javax.swing.JLabel zusatzfeld3Label;
  private javax.swing.JLabel zusatzfeld4Label;
  private javax.swing.JLabel zusatzfeld5Label;
  private javax.swing.JLabel zusatzfeld6Label;
  private javax.swing.JLabel zusatzfeld7Label;
  private javax.swing.JLabel zusatzfeld8Label;
  private javax.swing.JLabel zusatzfeld9Label;
  private javax.swing.JPanel zusatzfeldPanel;
  private javax.swing.JTextField zusatzfeld10Field;
  private javax.swing.JTextField zusatzfeld1Field;
  private javax.swing.JTextField zusatzfeld2Field;
  private javax.swing.JTextField zusatzfeld3Field;
  private javax.swing.JTextField zusatzfeld4Field;
  private javax.swing.JTextField zusatzfeld5Field;
  private javax.swing.JTextField zusatzfeld6Field;
  private javax.swing.JTextField zusatzfeld7Field;
  private javax.swing.JTextField zusatzfeld8Field;
  private javax.swing.JTextField zusatzfeld9Field;
  // End of variables declaration                   
}
