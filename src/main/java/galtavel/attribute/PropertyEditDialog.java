/*
 * Modal dialog for creating or editing one row of the table identified by
 * EigenschaftenPanel.tabellenId, holding a name, a type chosen from five localized entries, and a
 * number. The constructor builds the widgets and fills captions and combo entries. It then either
 * generates a number and reserves an id for a new row, or copies the given row into the fields,
 * and only after that registers listeners. Saving, by the save button or by Enter in a text field,
 * validates the input, copies the fields into the row, adds or updates it through the controller's
 * data, notifies the caller's listener and hides the dialog. The folder button is enabled only for
 * the fifth type and opens an attribute dialog bound to the same id.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import galtavel.TabellenDataCache;

public class PropertyEditDialog extends JDialog implements TmListenersInterface {

    private Controller controller;
    /**
     * Row being edited; null means a new entry until the first successful save. After that it
     * holds the newly added row, so a later save on the same dialog updates instead of adding.
     */
    private DataboxZeile dataRow;
    private IListener listener;
    /**
     * Keys passed to generateNummer for numbering new rows; both end in
     * EigenschaftenPanel.tabellenId, so they belong to that table.
     */
    static String prefixKey = "num.praefix." + EigenschaftenPanel.tabellenId;
    static String numberKey = "num.nummer." + EigenschaftenPanel.tabellenId;
    /**
     * Id the row will be saved under, fixed in loadValues before any save, so the attribute dialog
     * opened by the folder button can already use it.
     */
    private int id;
    /**
     * Reported by isFormInitialisiert; it turns true only as the constructor's last step.
     */
    private boolean formInitialized = false;
    private final int maxDigits = 4;

    /**
     * Creates the dialog.
     */
    public PropertyEditDialog(Controller controller, DataboxZeile dataRow, IListener listener) {
        // Modal and owned by the controller's main window, so setVisible(true) blocks the caller
        // until the dialog is hidden.
        super(controller.getGui(), true);
        // Widgets must exist before anything below touches them; controller is assigned only after
        // this call, so initComponents cannot use it.
        initComponents();

        this.controller = controller;
        this.dataRow = dataRow;
        this.listener = listener;

        TmUtils.setEscListener(this);
        TmUtils.setDialogPosition(this);

        // Order matters: resetFields fills the type combo before loadValues selects an index in
        // it. Listeners are registered only after loading, so filling the fields in code does not
        // reach feldeGeaendert through them.
        resetFields();
        loadValues();
        registerListeners();

        formInitialized = true;
    }

    /**
     * Replaces the placeholder texts from initComponents with localized captions and rebuilds the
     * type combo. The entry order defines the type codes stored in column 1, 0 for "textfeld" up
     * to 4 for "auswahlfeld", which copyFieldsToRow and feldeGeaendert rely on.
     */
    private void resetFields() {
        nameLabel.setText(controller.s("bezeichnung") + ":");
        typeLabel.setText(controller.s("typ") + ":");
        numberLabel.setText(controller.s("nummer") + ":");

        nameField.setText("");

        typeCombo.removeAllItems();
        typeCombo.addItem(controller.s("textfeld"));
        typeCombo.addItem(controller.s("datum"));
        typeCombo.addItem(controller.s("zahl"));
        typeCombo.addItem(controller.s("betrag"));
        typeCombo.addItem(controller.s("auswahlfeld"));

        folderButton.setEnabled(false);

        numberField.setText("");
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));
        if (dataRow == null) {
            setTitle(controller.s("anlegen"));
        } else {
            setTitle(controller.s("aendern"));
        }
    }

    private void loadValues() {
        if (dataRow == null) {
            //neuer Eintrag
            //Nummer erzeugen
            String s = ((TabellenDataCache) controller.getData()).generateNummer(prefixKey, numberKey, EigenschaftenPanel.tabellenId, 3, -1);
            numberField.setText(s);
            // Only this DTO's id is kept. saveEntry creates another DTO and gives it this id, so
            // anything stored under the id in the meantime, such as attributes from the folder
            // button, belongs to the saved row.
            id = controller.newDto().getId();
        } else {
            id = dataRow.getId();
            //Bezeichnung
            nameField.setText(dataRow.get(0));
            //Typ
            typeCombo.setSelectedIndex(TmUtils.pars(dataRow.get(1), 0));
            // Column 1 holds the combo index that copyFieldsToRow wrote, so it maps straight back
            // to the same entry; index 4 also enables the folder button here, because
            // feldeGeaendert is not yet listening.
            if (typeCombo.getSelectedIndex() == 4) {
                folderButton.setEnabled(true);
            }

            //Nummer
            numberField.setText(dataRow.get(3));
        }
    }

    /**
     * Writes into the current dataRow, so it must be set first; saveEntry does this for new rows.
     * Column 1 gets the numeric type index and column 4 the localized type text: for example,
     * index 2 stores 2 and the "zahl" string.
     */
    private void copyFieldsToRow() {
        dataRow.set(0, nameField.getText());
        dataRow.set(1, typeCombo.getSelectedIndex());
        dataRow.set(3, numberField.getText());

        if (typeCombo.getSelectedIndex() == 0) {
            dataRow.set(4, controller.s("textfeld"));
        } else if (typeCombo.getSelectedIndex() == 1) {
            dataRow.set(4, controller.s("datum"));
        } else if (typeCombo.getSelectedIndex() == 2) {
            dataRow.set(4, controller.s("zahl"));
        } else if (typeCombo.getSelectedIndex() == 3) {
            dataRow.set(4, controller.s("betrag"));
        } else if (typeCombo.getSelectedIndex() == 4) {
            dataRow.set(4, controller.s("auswahlfeld"));
        }
    }

    /**
     * Collects every problem in one FehlerMeldungController before showing a single message, so an
     * empty name and an empty number are reported together. A non-empty number counts as incorrect
     * when TmUtils.pars returns the -1 passed as its second argument.
     */
    private boolean validateInput() {
        FehlerMeldungController fCont = new FehlerMeldungController(controller);

        if (nameField.getText().trim().isEmpty()) {
            fCont.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }
        if (numberField.getText().trim().isEmpty()) {
            fCont.addFehlerLeeresFeld(controller.s("nummer"));
        } else if (TmUtils.pars(numberField.getText(), -1) == -1) {
            fCont.addFehlerInkorrektesFeld(controller.s("nummer"));
        }

        if (fCont.istFehlerhaft()) {
            fCont.showFehlermeldung();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Field ids link events to feldeGeaendert: the type combo reports 1, and Enter in the name or
     * number field reports 0, which saves.
     */
    private void registerListeners() {
        TmListeners.initListener(this, typeCombo, 1);

        TmListeners.initEnterListener(this, nameField, 0);
        TmListeners.initEnterListener(this, numberField, 0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cancelButton = new JButton();
        saveButton = new JButton();
        formPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        numberField = new JTextField();
        typeLabel = new JLabel();
        numberLabel = new JLabel();
        typeCombo = new JComboBox<String>();
        folderButton = new JButton();

        // Closing by the window frame disposes the dialog, whereas the cancel path and saveEntry
        // only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen"); // NOI18N
        cancelButton.addActionListener(new HideDialogListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern"); // NOI18N
        saveButton.addActionListener(new PropertyEditSaveListener(this));

        nameLabel.setText("Bezeichnung:"); // NOI18N

        nameField.setText("jTextField3"); // NOI18N

        numberField.setText("jTextField4"); // NOI18N

        typeLabel.setText("Typ:"); // NOI18N

        numberLabel.setText("Nummer:"); // NOI18N

        typeCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        folderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        folderButton.addActionListener(new OpenChooserListener(this));

        // Form grid with right-aligned labels in one column. The type row pairs a stretching combo
        // with a fixed 28-pixel folder button, and the number field keeps a preferred width of
        // 100.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(numberLabel)
                    .addComponent(nameLabel)
                    .addComponent(typeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(typeCombo, 0, -1, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(folderButton, -2, 28, -2))
                    .addComponent(nameField, GroupLayout.Alignment.TRAILING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(numberField, -2, 100, -2)
                        .addGap(0, 173, Short.MAX_VALUE)))
                .addGap(19, 19, 19))
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, -2, GroupLayout.DEFAULT_SIZE, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(typeLabel)
                        .addComponent(typeCombo, -2, GroupLayout.DEFAULT_SIZE, -2))
                    .addComponent(folderButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, -2, GroupLayout.DEFAULT_SIZE, -2))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Save and cancel sit bottom right, pushed there by a stretchable leading gap, while the
        // form panel takes the remaining space.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(126, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only hides the dialog; the instance stays alive and its fields keep their values.
     */
    final void hideDialog(ActionEvent evt) {//GEN-FIRST:event_hideDialog
        setVisible(false);
    }//GEN-LAST:event_hideDialog

    final void onSave(ActionEvent evt) {//GEN-FIRST:event_onSave
        saveEntry();
    }//GEN-LAST:event_onSave

    /**
     * Uses the id reserved in loadValues, so it also works for an entry that has not been saved
     * yet.
     */
    final void openChooser(ActionEvent evt) {//GEN-FIRST:event_openChooser
        AttributeDialog dlg = new AttributeDialog(controller, id, new NoOpUpdateListener(this));
        dlg.setVisible(true);
    }//GEN-LAST:event_openChooser

    @Override
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    /**
     * Ids come from registerListeners: 0 saves exactly as the save button does, and 1 re-evaluates
     * the folder button after the type changes.
     */
    @Override
    public void feldeGeaendert(int idOfField) {
        if (idOfField == 0) {
            saveEntry();
        } else if (idOfField == 1) {
            if (typeCombo.getSelectedIndex() == 4) {
                folderButton.setEnabled(true);
            } else {
                folderButton.setEnabled(false);
            }
        }
    }

    /**
     * Returns without changes when validation fails, leaving the dialog open for corrections. A
     * new row is built from a fresh DTO, given the reserved id, filled and added. An existing row
     * is filled in place and updated. In both cases the caller's listener then receives the saved
     * row and the dialog is hidden.
     */
    private void saveEntry() {
        if (!validateInput()) {
            return;
        }
        if (dataRow == null) {
            //neuer Eintrag
            dataRow = controller.newDto();
            dataRow.setId(id);  //Bezug bereits gleich setzen, damit die Attribute gleich gingen.
            copyFieldsToRow();
            //mittels dem Controller ans Model weitertragen
            controller.getData().add(EigenschaftenPanel.tabellenId, dataRow);
        } else {
            //UpdateVorgang
            copyFieldsToRow();
            //mittels Controller ans Model weitertragen
            controller.getData().updateTabelle(EigenschaftenPanel.tabellenId, dataRow);
        }
        listener.updateListener(dataRow);
        setVisible(false);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    private JButton saveButton;
    private JButton folderButton;
    private JComboBox typeCombo;
    private JLabel nameLabel;
    private JLabel typeLabel;
    private JLabel numberLabel;
    private JPanel formPanel;
    private JTextField nameField;
    private JTextField numberField;
    // End of variables declaration//GEN-END:variables
}
