/*
 * Edit panel for a row that links a subcategory name and number to a category picked from the rows
 * of table 1420; new numbers come from the 1421 numbering keys. setObjToGui loads a row, or
 * prepares a new one when given null. sindEingabenKorrekt validates the input, and setGuiToObj
 * writes the fields into a given row. Choosing in the category combo goes through feldeGeaendert
 * to selectCategory, which keeps the stored category id, the combo and the read-only code field in
 * step.
 */
package galtavel.category.ui;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;
import galtavel.TabellenDataCache;

public class SubcategoryEditPanel extends javax.swing.JPanel
        implements InterfacePanel_Edit {

    private Controller controller;
    /**
     * Row last passed to setObjToGui and returned by getObj; null stands for a new entry.
     * setGuiToObj does not use it and writes into its own argument.
     */
    private DataboxZeile dataRow;
    private boolean formInitialized = false;
    /**
     * Public and static; setObjToGui passes both keys to generateNummer together with table id
     * 1421.
     */
    public static String numberPrefixKey = "num.praefix.1421";
    public static String numberKey = "num.nummer.1421";
    /**
     * Id of the chosen category as text, written to column 0; empty means no category chosen,
     * which sindEingabenKorrekt rejects.
     */
    private String selectedCategoryId = "";

    /**
     * Creates the panel.
     */
    public SubcategoryEditPanel(Controller controller) {
        // controller is set only after the widgets exist, and initFields needs both, so this order
        // must stay.
        initComponents();
        this.controller = controller;
        initFields();
        initListeners();

        formInitialized = true;
    }

    @Override
    public String getPanelTitelEdit() {
        return "";
    }

    @Override
    public String getPanelTitelNew() {
        return "";
    }

    private void initFields() {
        categoryLabel.setText(controller.s("kategorie") + ":");
        subcategoryLabel.setText(controller.s("subkategorie") + ":");
        numberLabel.setText(controller.s("nummer") + ":");

        categoryCodeField.setText("");
        // The code field only displays the selected category's code, so it is disabled for input.
        TmTextEdit.setEnabled(categoryCodeField, false);
        subcategoryField.setText("");
        numberField.setText("");

        //Vorbelegung der Kategorie
        categoryCombo.removeAllItems();
        // The blank first entry means no category and shifts every table row by one: combo index i
        // shows row i-1 of table 1420. feldeGeaendert relies on this mapping.
        categoryCombo.addItem("");
        for (DataboxZeile zeile : controller.getData().getTabelle(1420, 0).getZeilen()) {
            categoryCombo.addItem(zeile.get(0));
        }

        if (dataRow == null) {
        }
    }

    /**
     * For a new entry only a number is generated. For an existing row the category fields are
     * restored only when column 0 still resolves to a row of table 1420 through getObjById.
     * Otherwise selectedCategoryId keeps its previous value, which is "" on a fresh panel, and
     * validation then asks for a category.
     */
    @Override
    public void setObjToGui(DataboxZeile dataRow) {
        this.dataRow = dataRow;
        if (dataRow == null) {
            //NumKreis-Erzeugung
            String s = ((TabellenDataCache) controller.getData()).generateNummer(numberPrefixKey, numberKey, 1421, 4, -1);
            numberField.setText(s);
        } else {
            if (controller.getData().getTabelle(1420, 0).getObjById(dataRow.get(0)) != null) {
                selectedCategoryId = dataRow.get(0);
                // Selects by the stored name in column 1, not by id.
                TmUtils.setComboItem(dataRow.get(1), categoryCombo);
                categoryCodeField.setText(dataRow.get(2));
            }
            subcategoryField.setText(dataRow.get(3));
            numberField.setText(dataRow.get(4));
        }
    }

    /**
     * Column layout, matching setObjToGui: 0 category id, 1 category name from the combo, 2
     * category code, 3 subcategory name, 4 number.
     */
    @Override
    public void setGuiToObj(DataboxZeile dataRow) {
        dataRow.set(0, selectedCategoryId);
        dataRow.set(1, TmUtils.getComboValue(categoryCombo));
        dataRow.set(2, categoryCodeField.getText());

        dataRow.set(3, subcategoryField.getText());
        dataRow.set(4, numberField.getText());
    }

    /**
     * Only the subcategory text and the category selection are checked. All messages are gathered
     * and shown once, and false is returned after showing them.
     */
    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fCont = new FehlerMeldungController(controller);

        //Kategorie prüfen
        if (subcategoryField.getText().trim().isEmpty()) {
            fCont.addFehlerLeeresFeld(controller.s("subkategorie"));
        }
        if (selectedCategoryId.isEmpty()) {
            fCont.addFehlerLeeresFeld(controller.s("kategorie"));
        }

        if (fCont.istFehlerhaft()) {
            fCont.showFehlermeldung();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Field id 1 marks the category combo in feldeGeaendert.
     */
    private void initListeners() {
        TmListeners.initListener(this, categoryCombo, 1);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        categoryLabel = new javax.swing.JLabel();
        subcategoryLabel = new javax.swing.JLabel();
        subcategoryField = new javax.swing.JTextField();
        categoryCombo = new JComboBox<String>();
        numberLabel = new javax.swing.JLabel();
        categoryCodeField = new javax.swing.JTextField();
        numberField = new javax.swing.JTextField();

        categoryLabel.setText("Kategorie:"); // NOI18N

        subcategoryLabel.setText("Subkategorie:"); // NOI18N

        subcategoryField.setText("jTextField2"); // NOI18N

        categoryCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        numberLabel.setText("Nummer:"); // NOI18N

        categoryCodeField.setText("jTextField1"); // NOI18N

        numberField.setText("jTextField3"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(numberLabel)
                    .addComponent(subcategoryLabel)
                    .addComponent(categoryLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(subcategoryField, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(categoryCodeField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(categoryCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(categoryLabel)
                    .addComponent(categoryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(categoryCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(subcategoryLabel)
                    .addComponent(subcategoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Maps the combo choice back to a table row: index 0 clears the selection, while index 3, for
     * example, selects row 2 of table 1420. An index at or past the table's current size clears
     * the selection through selectCategory(null), since the combo was filled only once, in
     * initFields.
     */
    @Override
    public void feldeGeaendert(int idOfField) {
        if (idOfField == 1) {
            if (categoryCombo.getSelectedIndex() == 0) {
                selectedCategoryId = "";
                categoryCodeField.setText("");
            } else {
                int index = categoryCombo.getSelectedIndex() - 1;
                if (index >= controller.getData().getTabelle(1420, 0).getZeilen().size()) {
                    selectCategory(null);
                } else {
                    selectCategory(controller.getData().getTabelle(1420, 0).getZeilen().get(index));
                }
            }
        }
    }

    /**
     * Sets the id, combo and code field together from a row of table 1420; null resets all three.
     * It is public, so code outside the combo can preselect a category, and disableCategory then
     * stops the user from changing it.
     */
    public void selectCategory(DataboxZeile dataRow) {
        if (dataRow == null) {
            selectedCategoryId = "";
            TmUtils.setComboItem("", categoryCombo);
            categoryCodeField.setText("");
        } else {
            // Kept as text because setGuiToObj writes it into column 0 and setObjToGui looks it up
            // from there with getObjById.
            selectedCategoryId = dataRow.getId() + "";
            TmUtils.setComboItem(dataRow.get(0), categoryCombo);
            categoryCodeField.setText(dataRow.get(1));
        }
    }

    public void disableCategory() {
        categoryCombo.setEnabled(false);
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    @Override
    public void tabClose(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns the row last given to setObjToGui, which is null for a new entry even after
     * setGuiToObj has filled another row.
     */
    @Override
    public DataboxZeile getObj() {
        return dataRow;
    }

    /**
     * Enter in the subcategory and number fields is forwarded to the given listener; the category
     * combo gets no Enter handling here.
     */
    @Override
    public void setEnterKeyListener(IListener listener) {
        TmListeners.initEnterListener(listener, subcategoryField);
        TmListeners.initEnterListener(listener, numberField);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox categoryCombo;
    /**
     * Disabled in initFields; shows the code of the selected category.
     */
    private javax.swing.JTextField categoryCodeField;
    private javax.swing.JLabel categoryLabel;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JTextField numberField;
    private javax.swing.JTextField subcategoryField;
    private javax.swing.JLabel subcategoryLabel;
    // End of variables declaration//GEN-END:variables
}
