/*
 * Shows a modal Swing form that creates a new row in the UserListPanel table or edits an existing
 * one, keeping column values as strings in a DataboxZeile. The constructor builds the components,
 * resets every input to blank defaults with setLabelTexts, and then loadFields either proposes a
 * free nummer and reserves a fresh id, or copies the row's columns into the fields. Saving, from
 * the save button or Enter in a text field, runs validateInput, copies the fields back into
 * columns 0 to 11 with writeToRecord, adds or updates the row, notifies the listener and hides the
 * dialog. The fields recordId, numberCounter and the two timestamps carry state from loading
 * through to writing.
 */
package galtavel.account;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

import galtavel.AppController;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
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
 * Modal dialog that creates a row in the UserListPanel table (record null) or edits an
 * existing row. The form covers nummer, login data, display name, active flag, read and write
 * permission and an internal note.
 */
public class AccountDialog extends JDialog implements TmListenersInterface
{
	private AppController app;
	/**
	 * Stays null for a new entry until save creates the row, which is how setLabelTexts and save
	 * tell creating from editing.
	 */
	private DataboxZeile record;
	/**
	 * Id of the edited row, or an id reserved in loadFields for a new one; isNummerTaken skips the
	 * row with this id, and save gives this id to the new row.
	 */
	private int recordId;
	/**
	 * Set only by generateNummer, so it is non-zero only while creating; writeToRecord stores it
	 * back to the settings on save.
	 */
	private int numberCounter;
	/**
	 * Receives the saved record from save; it is not called when the dialog is cancelled or
	 * closed.
	 */
	private IListener listener;
	/**
	 * These settings keys are scoped to the table number. They hold the nummer prefix and the last
	 * nummer handed out.
	 */
	public static String praefixKey = "num.praefix." + UserListPanel.tableNr;
	public static String nummerKey = "num.nummer." + UserListPanel.tableNr;
	/**
	 * Start as the time the dialog opened; for an existing row, loadFields replaces them with
	 * columns 0 and 2 when those are not empty.
	 */
	private String createdTs, updatedTs;
	/**
	 * Stays false until the constructor has finished, so isFormInitialisiert reports the form as
	 * not ready during setup.
	 */
	private boolean formInitialised = false;

	/**
	 * Dialog to create or edit an account entry.
	 *
	 * @param app AppController
	 * @param record DataboxZeile of the record to edit; null for a new record
	 * @param listener notified after the record has been saved
	 */
	public AccountDialog(AppController app, DataboxZeile record, IListener listener)
	{
		// Modal and owned by the main window, so a caller's setVisible(true) blocks until save or
		// cancel hides the dialog.
		super(app.getGui(), true);
		// Must run first, because every component field is null until initComponents creates it.
		initComponents();

		this.app = app;
		this.record = record;
		this.listener = listener;

		TmUtils.setEscListener(this);
		TmUtils.setDialogPosition(this);
		// setLabelTexts blanks every input and sets the defaults, so it must run before
		// loadFields; in the other order the loaded values would be wiped.
		setLabelTexts();
		loadFields();
		registerListeners();
		if (record != null)
		{
			// Record with nummer "0": login and permission fields are hidden
			if (record.get(11).equals("0"))
			{
				// The nummer field is locked as well, so such a row keeps the nummer "0" when it
				// is saved again.
				TmTextEdit.setEnabled(nummerField, false);
				loginPanel.setVisible(false);
				activeCheckBox.setVisible(false);
				statusLabel.setVisible(false);
				leseLabel.setVisible(false);
				schreibLabel.setVisible(false);
				readAllRadio.setVisible(false);
				readAssignedRadio.setVisible(false);
				writeAllRadio.setVisible(false);
				writeAssignedRadio.setVisible(false);
			}
		}

		// Set last, so listeners fired while fields were being filled above still see false from
		// isFormInitialisiert.
		formInitialised = true;

	}

	/**
	 * Set labels and texts in the dialog.
	 *
	 */
	private void setLabelTexts()
	{
		((TitledBorder)generalPanel.getBorder()).setTitle(app.s("allgemein"));

		// The placeholder texts from initComponents are replaced here with the strings looked up
		// through app.s.
		createdLabel.setText(app.s("createdt") + ":");
		updatedLabel.setText(app.s("geaendert") + ":");

		nummerLabel.setText(app.s("nummer") + ":");

		((TitledBorder)loginPanel.getBorder()).setTitle(app.s("anmeldedaten"));
		benutzerLabel.setText(app.s("benutzer") + ":");
		passwordLabel.setText(app.s("password") + ":");

		displayNameLabel.setText(app.s("anzeigename") + ":");
		statusLabel.setText(app.s("status") + ":");
		leseLabel.setText(app.s("leseberechtigung") + ":");
		schreibLabel.setText(app.s("schreibberechtigung") + ":");
		notizLabel.setText(app.s("interne_notiz") + ":");


		activeCheckBox.setText(app.s("aktiv"));
		readAllRadio.setText(app.s("alle_aufgaben"));
		readAssignedRadio.setText(app.s("nur_zugewiesene_aufgaben"));
		writeAllRadio.setText(app.s("alle_aufgaben"));
		writeAssignedRadio.setText(app.s("nur_zugewiesene_aufgaben"));

		cancelButton.setText(app.s("abbrechen"));
		saveButton.setText(app.s("speichern"));

		if (record == null)
		{
			setTitle(app.s("anlegen"));
		}
		else
		{
			setTitle(app.s("aendern"));
		}

		// Both stamps start as the moment the dialog opened, and updateTimestamps shows them at
		// once, so a new entry shows the same created and changed time.
		createdTs = TmTimestamp.getCurTimeStamp();
		updatedTs = createdTs;
		updateTimestamps();

		((TitledBorder)loginPanel.getBorder()).setTitle(app.s("anmeldedaten"));
		nummerField.setText("");
		benutzerField.setText("");
		passwordField.setText("");

		displayNameField.setText("");
		// These defaults (active, read all, write all) are what a new entry starts with;
		// loadFields overrides them only for an existing row.
		activeCheckBox.setSelected(true);
		notizArea.setText("");
		TmTextArea.turnOffTabs(notizArea);
		readAllRadio.setSelected(true);
		writeAllRadio.setSelected(true);

		nummerField.setText("");
	}

	/**
	 * Load record data into the form
	 *
	 */
	private void loadFields()
	{
		if (record == null)
		{
			// generateNummer also sets numberCounter as a side effect, and writeToRecord stores
			// that counter later.
			nummerField.setText(generateNummer());
			// A dto is made here only to take a fresh id; save makes another dto and sets this id
			// on it, so the id used in the duplicate nummer checks is the id the saved row gets.
			recordId = app.newDto().getId();
			benutzerField.requestFocus();
			return;
		}

		// Column use for the row: 0 created stamp, 2 changed stamp, 4 benutzer, 5 encoded
		// password, 6 display name, 7 active flag, 8 note, 9 read right, 10 write right, 11
		// nummer.
		recordId = record.getId();

		// Erstellt
		if (!record.get(0).isEmpty())
			createdTs = record.get(0);

		// Geändert
		if (!record.get(2).isEmpty())
			updatedTs = record.get(2);

		updateTimestamps();

		benutzerField.setText(record.get(4));
		// Column 5 holds the password as produced by app.encodeKey; it is decoded for the field
		// here and encoded again in writeToRecord, so the two calls must stay a pair.
		String password = app.decodeKey(record.get(5));
		passwordField.setText(password);
		displayNameField.setText(record.get(6));
		TmUtils.setCheckboxItem(record.get(7), activeCheckBox);
		notizArea.setText(record.get(8));

		// A value other than "J" or "N" selects neither branch and leaves the "all" default from
		// setLabelTexts, which is then written back as "J" on save.
		if (record.get(9).equals("J"))
			readAllRadio.setSelected(true);
		if (record.get(9).equals("N"))
			readAssignedRadio.setSelected(true);

		if (record.get(10).equals("J"))
			writeAllRadio.setSelected(true);
		if (record.get(10).equals("N"))
			writeAssignedRadio.setSelected(true);

		nummerField.setText(record.get(11));

		benutzerField.requestFocus();
	}

	/**
	 * Write form data to the record
	 *
	 */
	private void writeToRecord()
	{
		// Only a new entry has a non-zero counter, so editing never moves the stored counter; the
		// counter is stored even if the user typed a different nummer. Example: counter 9 stores
		// "9", so the next new entry starts its search at 10.
		if (numberCounter != 0)
		{
			app.setDBEinstellung(nummerKey, "" + numberCounter);
		}

		// Column 0 gets createdTs, which for an existing row is its own loaded stamp, so the
		// created time is kept.
		record.set(0, createdTs);
		// An empty changed stamp gets the created stamp, so both match; otherwise the changed
		// stamp becomes the current time at saving.
		if (record.get(2).isEmpty())
		{
			record.set(2, createdTs);
		}
		else
		{
			record.set(2, TmTimestamp.getCurTimeStamp());
		}

		record.set(4, benutzerField.getText());

		// getPassword returns a char array, which is turned into a String so it can be encoded and
		// stored as text.
		String password = new String(passwordField.getPassword());
		String passwordEncoded = app.encodeKey(password);
		record.set(5, passwordEncoded);

		record.set(6, displayNameField.getText());
		record.set(7, TmUtils.getCheckboxValue(activeCheckBox));
		record.set(8, notizArea.getText());

		// Each pair sits in a ButtonGroup with one button preselected, so one of the two branches
		// always sets the column to "J" or "N".
		if (readAllRadio.isSelected())
			record.set(9, "J");
		if (readAssignedRadio.isSelected())
			record.set(9, "N");

		if (writeAllRadio.isSelected())
			record.set(10, "J");
		if (writeAssignedRadio.isSelected())
			record.set(10, "N");

		record.set(11, nummerField.getText());
	}

	/**
	 * Validate form input.
	 *
	 * @return true if valid
	 */
	private boolean validateInput()
	{
		// Errors are collected in fml and shown together at the end, so the user sees every failed
		// check in one message.
		FehlerMeldungController fml = new FehlerMeldungController(app);
		if (benutzerField.getText().trim().isEmpty())
			fml.addFehlerLeeresFeld(app.s("benutzer"));

		fml.checkNummer(1401, 11, recordId, nummerField);

		// A blank display name takes the benutzer text before it is checked. This happens even when
		// validation then fails, so the filled value stays in the field.
		if (displayNameField.getText().trim().isEmpty())
			displayNameField.setText(benutzerField.getText());
		// After the fill above, this check can only fail when the benutzer field was blank too,
		// and that case is already reported above.
		fml.checkGuiStringLeer(displayNameField, "Anzeigename");

		// On failure the dialog stays open with the entered values, and save returns without
		// touching the record.
		if (fml.istFehlerhaft())
		{
			fml.showFehlermeldung();
			return false;
		}

		return true;
	}

	/**
	 * Register various listeners
	 *
	 */
	private void registerListeners()
	{
		// Enter in any of these four fields reports field id 0, which feldeGeaendert turns into
		// save.
		TmListeners.initEnterListener(this, nummerField, 0);
		TmListeners.initEnterListener(this, benutzerField, 0);
		TmListeners.initEnterListener(this, displayNameField, 0);
		TmListeners.initEnterListener(this, passwordField, 0);

		// Ids 11 to 14 make feldeGeaendert select the matching button in the other group, so
		// choosing a read right also sets the same write right and the other way round.
		TmListeners.initListener(this, readAllRadio, 11);
		TmListeners.initListener(this, readAssignedRadio, 12);
		TmListeners.initListener(this, writeAllRadio, 13);
		TmListeners.initListener(this, writeAssignedRadio, 14);
	}

	/**
	 * init components
	 *
	 */
	private void initComponents() {

		// Creates every component; the texts set in this method are placeholders that
		// setLabelTexts and loadFields replace.
		leseGroup = new javax.swing.ButtonGroup();
		schreibGroup = new javax.swing.ButtonGroup();
		cancelButton = new javax.swing.JButton();
		saveButton = new javax.swing.JButton();
		generalPanel = new javax.swing.JPanel();
		createdLabel = new javax.swing.JLabel();
		updatedLabel = new javax.swing.JLabel();
		createdDateLabel = new javax.swing.JLabel();
		createdTimeLabel = new javax.swing.JLabel();
		updatedDateLabel = new javax.swing.JLabel();
		updatedTimeLabel = new javax.swing.JLabel();
		nummerLabel = new javax.swing.JLabel();
		nummerField = new javax.swing.JTextField();
		loginPanel = new javax.swing.JPanel();
		benutzerLabel = new javax.swing.JLabel();
		passwordLabel = new javax.swing.JLabel();
		benutzerField = new javax.swing.JTextField();
		passwordField = new javax.swing.JPasswordField();
		detailPanel = new javax.swing.JPanel();
		displayNameLabel = new javax.swing.JLabel();
		displayNameField = new javax.swing.JTextField();
		statusLabel = new javax.swing.JLabel();
		activeCheckBox = new javax.swing.JCheckBox();
		leseLabel = new javax.swing.JLabel();
		readAllRadio = new javax.swing.JRadioButton();
		readAssignedRadio = new javax.swing.JRadioButton();
		writeAllRadio = new javax.swing.JRadioButton();
		writeAssignedRadio = new javax.swing.JRadioButton();
		schreibLabel = new javax.swing.JLabel();
		notizScroll = new javax.swing.JScrollPane();
		notizArea = new javax.swing.JTextArea();
		notizLabel = new javax.swing.JLabel();

		// Closing the window disposes it without saving and without calling the listener, the same
		// effect as cancel.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		// The icons are loaded from the root of the classpath, so the image files must be there
		// under these exact names.
		cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
			    cancelButtonActionPerformed(evt);
			}
		});

		saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
			    saveButtonActionPerformed(evt);
			}
		});

		generalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));

		createdLabel.setText("createdt:");

		updatedLabel.setText("updatedt:");

		createdDateLabel.setText("jLabel3");

		createdTimeLabel.setText("jLabel4");

		updatedDateLabel.setText("jLabel5");

		updatedTimeLabel.setText("jLabel6");

		nummerLabel.setText("Nummer:");

		nummerField.setText("jTextField1");

		// Labels sit in a right-aligned column and values in a left-aligned column beside them;
		// the nummer field is fixed at 100 pixels wide.
		javax.swing.GroupLayout generalPanelLayout = new javax.swing.GroupLayout(generalPanel);
		generalPanel.setLayout(generalPanelLayout);
		generalPanelLayout.setHorizontalGroup(
			generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(generalPanelLayout.createSequentialGroup()
			    .addContainerGap()
			    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
			        .addComponent(nummerLabel)
			        .addComponent(updatedLabel)
			        .addComponent(createdLabel))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
			    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			        .addGroup(generalPanelLayout.createSequentialGroup()
			            .addComponent(createdDateLabel)
			            .addGap(18, 18, 18)
			            .addComponent(createdTimeLabel))
			        .addGroup(generalPanelLayout.createSequentialGroup()
			            .addComponent(updatedDateLabel)
			            .addGap(18, 18, 18)
			            .addComponent(updatedTimeLabel))
			        .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
			    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		generalPanelLayout.setVerticalGroup(
			generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(generalPanelLayout.createSequentialGroup()
			    .addContainerGap()
			    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(createdLabel)
			        .addComponent(createdDateLabel)
			        .addComponent(createdTimeLabel))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(updatedLabel)
			        .addComponent(updatedDateLabel)
			        .addComponent(updatedTimeLabel))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(nummerLabel)
			        .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
			    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		loginPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Anmeldedaten"));

		benutzerLabel.setText("Benutzer:");

		passwordLabel.setText("Password:");

		benutzerField.setText("jTextField2");
		benutzerField.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
			    benutzerFieldFocusLost(evt);
			}
		});

		passwordField.setText("jPasswordField1");

		// Benutzer and password fields stretch with the panel width, next to their right-aligned
		// labels.
		javax.swing.GroupLayout loginPanelLayout = new javax.swing.GroupLayout(loginPanel);
		loginPanel.setLayout(loginPanelLayout);
		loginPanelLayout.setHorizontalGroup(
			loginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(loginPanelLayout.createSequentialGroup()
			    .addContainerGap()
			    .addGroup(loginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
			        .addComponent(passwordLabel)
			        .addComponent(benutzerLabel))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
			    .addGroup(loginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			        .addComponent(benutzerField)
			        .addComponent(passwordField))
			    .addContainerGap())
		);
		loginPanelLayout.setVerticalGroup(
			loginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(loginPanelLayout.createSequentialGroup()
			    .addContainerGap()
			    .addGroup(loginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(benutzerLabel)
			        .addComponent(benutzerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addGroup(loginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(passwordLabel)
			        .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
			    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		detailPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

		displayNameLabel.setText("Anzeigename:");

		displayNameField.setText("jTextField3");

		statusLabel.setText("Status:");

		activeCheckBox.setSelected(true);
		activeCheckBox.setText("Aktiv");

		leseLabel.setText("Lese-Berechtigung:");

		leseGroup.add(readAllRadio);
		readAllRadio.setSelected(true);
		readAllRadio.setText("Alle Aufgaben");

		leseGroup.add(readAssignedRadio);
		readAssignedRadio.setText("Nur zugewiesene Aufgaben");

		schreibGroup.add(writeAllRadio);
		writeAllRadio.setSelected(true);
		writeAllRadio.setText("Alle Aufgaben");

		schreibGroup.add(writeAssignedRadio);
		writeAssignedRadio.setText("Nur zugewiesene Aufgaben");

		schreibLabel.setText("Schreib-Berechtigung:");

		notizArea.setColumns(20);
		notizArea.setRows(5);
		notizScroll.setViewportView(notizArea);

		notizLabel.setText("Interne Notiz:");

		// Display name and note area stretch; the check box and radio buttons stay at their
		// natural size with a gap on the right.
		javax.swing.GroupLayout detailPanelLayout = new javax.swing.GroupLayout(detailPanel);
		detailPanel.setLayout(detailPanelLayout);
		detailPanelLayout.setHorizontalGroup(
			detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(detailPanelLayout.createSequentialGroup()
			    .addContainerGap()
			    .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
			        .addComponent(leseLabel)
			        .addComponent(statusLabel)
			        .addComponent(displayNameLabel)
			        .addComponent(schreibLabel)
			        .addComponent(notizLabel))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
			    .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			        .addComponent(displayNameField)
			        .addGroup(detailPanelLayout.createSequentialGroup()
			            .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			                .addComponent(writeAssignedRadio)
			                .addComponent(writeAllRadio)
			                .addComponent(readAssignedRadio)
			                .addComponent(activeCheckBox)
			                .addComponent(readAllRadio))
			            .addGap(0, 132, Short.MAX_VALUE))
			        .addComponent(notizScroll))
			    .addContainerGap())
		);
		detailPanelLayout.setVerticalGroup(
			detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(detailPanelLayout.createSequentialGroup()
			    .addContainerGap()
			    .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(displayNameLabel)
			        .addComponent(displayNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(statusLabel)
			        .addComponent(activeCheckBox))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(leseLabel)
			        .addComponent(readAllRadio))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addComponent(readAssignedRadio)
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(writeAllRadio)
			        .addComponent(schreibLabel))
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addComponent(writeAssignedRadio)
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			        .addComponent(notizScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
			        .addGroup(detailPanelLayout.createSequentialGroup()
			            .addComponent(notizLabel)
			            .addGap(0, 0, Short.MAX_VALUE)))
			    .addContainerGap())
		);

		// The three panels are stacked from top to bottom and only the detail panel grows in
		// height, so a taller dialog enlarges the note area; the buttons sit at the bottom right.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
			    .addContainerGap()
			    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
			            .addGap(0, 0, Short.MAX_VALUE)
			            .addComponent(saveButton)
			            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			            .addComponent(cancelButton))
			        .addComponent(generalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			        .addComponent(loginPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			        .addComponent(detailPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			    .addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
			    .addContainerGap()
			    .addComponent(generalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addComponent(loginPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addComponent(detailPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			        .addComponent(cancelButton)
			        .addComponent(saveButton))
			    .addContainerGap())
		);

		pack();
	}

	/**
	 * Generate a nummer.
	 *
	 * @return nummer String
	 */
	private String generateNummer()
	{
		// A missing prefix setting becomes an empty string, so the nummer is just the counter.
		String prefix = app.getDBEinstellung(praefixKey);
		if (prefix == null)
			prefix = "";
		// Starts one past the last stored counter and steps up while another row uses the value.
		// Example: prefix "U", stored 7, row "U8" exists: 8 is taken, 9 is free, so "U9" is
		// returned and numberCounter is 9.
		numberCounter = app.getDBEinstellungInt(nummerKey) + 1;
		while (isNummerTaken(prefix + numberCounter))
			numberCounter++;

		return prefix + numberCounter;
	}

	/**
	 * Check if the nummer is taken
	 *
	 * @param number nummer to look for
	 * @return true if another record already uses the nummer
	 */
	private boolean isNummerTaken(String number)
	{
		// Scans every row of the table and compares the nummer column as exact text; the row whose
		// id equals recordId is skipped, so a row is not counted as a clash with itself.
		for (DataboxZeile z : app.getData().getTabelle(UserListPanel.tableNr, 0).getZeilen())
		{
			if (z.get(UserListPanel.nummerColumn).equals(number) && z.getId() != recordId)
				return true;
		}
		return false;
	}

	/**
	 * Update the timestamp labels
	 *
	 */
	private void updateTimestamps()
	{
		// Each stamp is split into a date label and a time label, using the long time format from
		// app.
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(app, createdTs));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(app.getFormatTmZeitLang(), createdTs));
		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(app, updatedTs));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(app.getFormatTmZeitLang(), updatedTs));
	}

	private void cancelButtonActionPerformed(ActionEvent evt) 
	{
		// Only hides the dialog; for an existing row nothing has been written, because
		// writeToRecord runs only inside save.
		setVisible(false);
	}

	final void saveButtonActionPerformed(ActionEvent evt) 
	{
		save();
	}

	private void benutzerFieldFocusLost(FocusEvent evt) 
	{
		// Fills the display name only when it is truly empty, without trimming; a name made of
		// spaces is left here and replaced later in validateInput.
		if (displayNameField.getText().isEmpty())
			displayNameField.setText(benutzerField.getText());
	}

	/**
	 * Used by the listener framework through TmListenersInterface to learn whether setup has
	 * finished.
	 */
	public boolean isFormInitialisiert()
	{
		return formInitialised;
	}

	@Override
	public void feldeGeaendert(int feldId) 
	{
		// Id 0 comes from Enter in a text field; ids 11 to 14 come from the radio buttons, and
		// each selects the button with the same meaning in the other group.
		if (feldId == 0)
			save();
		else if (feldId == 11)
			writeAllRadio.setSelected(true);
		else if (feldId == 12)
			writeAssignedRadio.setSelected(true);
		else if (feldId == 13)
			readAllRadio.setSelected(true);
		else if (feldId == 14)
			readAssignedRadio.setSelected(true);
	}

	/**
	 * Save changes and close dialog
	 *
	 */
	private void save()
	{
		// Validation runs first, so an invalid form never reaches writeToRecord and the stored
		// counter is not advanced.
		if (!validateInput())
			return;

		// Neuen Datensatz erstellen
		if (record == null)
		{
			// The new row takes the id reserved in loadFields, so the checks run while editing
			// used the same id.
			record = app.newDto();
			record.setId(recordId);
			writeToRecord();
			app.getData().add(UserListPanel.tableNr, record);
		}

		// Geänderten Datensatz eintragen
		else
		{
			writeToRecord();
			app.getData().updateTabelle(UserListPanel.tableNr, record);
		}

		// The listener gets the same record object that was just written and stored, then the
		// dialog hides.
		listener.updateListener(record);
		setVisible(false);

	}

	// Variables declaration - do not modify
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton saveButton;
	private javax.swing.JCheckBox activeCheckBox;
	private javax.swing.JLabel createdLabel;
	private javax.swing.JLabel displayNameLabel;
	private javax.swing.JLabel statusLabel;
	private javax.swing.JLabel leseLabel;
	private javax.swing.JLabel schreibLabel;
	private javax.swing.JLabel notizLabel;
	private javax.swing.JLabel updatedLabel;
	private javax.swing.JLabel createdDateLabel;
	private javax.swing.JLabel createdTimeLabel;
	private javax.swing.JLabel updatedDateLabel;
	private javax.swing.JLabel updatedTimeLabel;
	private javax.swing.JLabel nummerLabel;
	private javax.swing.JLabel benutzerLabel;
	private javax.swing.JLabel passwordLabel;
	private javax.swing.JPanel generalPanel;
	private javax.swing.JPanel loginPanel;
	private javax.swing.JPanel detailPanel;
	private javax.swing.JPasswordField passwordField;
	private javax.swing.JRadioButton readAllRadio;
	private javax.swing.JRadioButton readAssignedRadio;
	private javax.swing.JRadioButton writeAllRadio;
	private javax.swing.JRadioButton writeAssignedRadio;
	private javax.swing.JScrollPane notizScroll;
	private javax.swing.JTextArea notizArea;
	private javax.swing.JTextField nummerField;
	private javax.swing.JTextField benutzerField;
	private javax.swing.JTextField displayNameField;
	/**
	 * Each group makes its pair of radio buttons exclusive, so each right is either all tasks or
	 * assigned tasks only.
	 */
	private ButtonGroup leseGroup;
	private ButtonGroup schreibGroup;
    // End of variables declaration                   
}
