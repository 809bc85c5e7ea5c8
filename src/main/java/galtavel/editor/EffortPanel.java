/*
 * Swing panel for a row's effort: an estimate with a unit (minutes, hours or days) and a read-only
 * actual effort totalled from another table. loadRow reads the estimate (column 21), the unit
 * index (22) and the stored totals (28 to 30). saveRow writes the estimate and unit back, derives
 * the estimate in minutes, hours and days into columns 23 to 25, and writes the totals unchanged.
 * recalculate sums column 10 of the table 1452 rows whose column 4 matches rowId, and
 * updateDisplay shows the total that matches the selected unit. Changing the unit fires change
 * code 1, which feldeGeaendert routes to updateDisplay.
 */
package galtavel.editor;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;

public class EffortPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * initTexts has to fill the unit combo before loadRow selects an index from column 22.
     * formInitialised is set last, so isFormInitialisiert returns false while the row is being
     * loaded.
     */
    public EffortPanel(Controller controller, InterfacePanel_Edit panel, DataboxZeile row, int id, TicketEditPanel listener) {
        initComponents();
        this.controller = controller;
        this.editPanel = panel;
        this.row = row;
        this.rowId = id;
        this.listener = listener;
        initTexts();
        initListeners();
        loadRow(row);
        formInitialised = true;
    }

    private void initTexts() {
        title = controller.s("aufwand");
        ((javax.swing.border.TitledBorder) borderPanel.getBorder()).setTitle(controller.s("aufwand"));
        estimateLabel.setText(controller.s("geschaetzter_aufwand"));
        actualLabel.setText(controller.s("tatsaechlicher_aufwand"));
        estimateField.setText("");
        actualField.setText("");

        // The designer items are replaced by three units in a fixed order: index 0 is minutes, 1
        // is hours and 2 is days. saveRow, updateDisplay and the stored column 22 all rely on this
        // order. Hours is the default.
        unitCombo.removeAllItems();
        unitCombo.addItem(controller.s("minuten"));
        unitCombo.addItem(controller.s("stunden"));
        unitCombo.addItem(controller.s("tage"));
        unitCombo.setSelectedIndex(1);

        // The actual effort only shows computed totals; it is disabled here, and setReadOnly keeps
        // it disabled.
        TmTextEdit.setEnabled(actualField, false);
        unitLabel.setText(TmUtils.getComboValue(unitCombo));
    }

    public void loadRow(DataboxZeile dto) {
        if (dto != null) {
            rowId = dto.getId();
        }
        // A null row returns early, leaving the empty fields and the hours unit set by initTexts.
        if (dto == null) {
            return;
        }
        
        estimateField.setText(dto.get(21));
        // The stored index must fit the three units; JComboBox.setSelectedIndex throws
        // IllegalArgumentException for an index below -1 or at least 3.
        unitCombo.setSelectedIndex(TmUtils.pars(dto.get(22), 0));

        // The totals are taken as stored in the row and are not recomputed here; they only change
        // when recalculate runs.
        totalEffort = TmBetrag.parseDbToTmbetrag_OhneException(dto.get(28));
        totalHours = TmBetrag.parseDbToTmbetrag_OhneException(dto.get(29));
        totalDays = TmBetrag.parseDbToTmbetrag_OhneException(dto.get(30));
        // Runs after both the unit and the totals are set, so the actual field shows the total for
        // the unit just selected.
        updateDisplay();
    }

    public void saveRow(DataboxZeile dto) {
        this.row = dto;

        // Geschätzten Aufwand und Summen in Dto schreiben
        dto.set(21, estimateField.getText());
        dto.set(22, unitCombo.getSelectedIndex());
        // An empty estimate clears the three derived columns instead of storing zeros.
        if (estimateField.getText().isEmpty()) {
            dto.set(23, "");
            dto.set(24, "");
            dto.set(25, "");
        } else {
            // Any exception while parsing or converting leaves columns 23 to 25 empty, so a failed
            // conversion stores no partial values.
            try {
                TmBetrag timeSpan = new TmBetrag();
                TmBetrag estimate = TmBetrag.parseGuiToTmbetrag_OhneException(controller, estimateField.getText());
                // Converts the estimate to minutes first. For example, 2 in hours (index 1) gives
                // 2 × 60 = 120 minutes, then column 24 gets 120 / 60 = 2 hours and column 25 gets
                // 2 / 24 of a day. In days, 1 gives 1 × 1440 = 1440 minutes, which is 24 hours.
                if (unitCombo.getSelectedIndex() == 0) {
                    timeSpan = estimate;
                } else if (unitCombo.getSelectedIndex() == 1) {
                    timeSpan = estimate.multiplizieren(60L);
                } else if (unitCombo.getSelectedIndex() == 2) {
                    timeSpan = estimate.multiplizieren(60L * 24);
                }

                dto.set(23, timeSpan.getTmbetragToDb());
                dto.set(24, timeSpan.dividieren(60L).getTmbetragToDb());
                dto.set(25, timeSpan.dividieren(60L).dividieren(24L).getTmbetragToDb());

            } catch (Exception e) {
                dto.set(23, "");
                dto.set(24, "");
                dto.set(25, "");
            }
        }
        // The totals are written as held in memory, from loadRow or from the last recalculate,
        // whether or not the estimate changed.
        dto.set(28, totalEffort.getTmbetragToDb());
        dto.set(29, totalHours.getTmbetragToDb());
        dto.set(30, totalDays.getTmbetragToDb());
        
    }

    /**
     * Returns false after showing the collected error message if either field check marks the form
     * as faulty; otherwise it returns true without showing a dialog.
     */
    public boolean validateInput() {
        FehlerMeldungController errors = new FehlerMeldungController(controller);
        errors.checkGuiBetrag(estimateField, controller.s("geschaetzter_aufwand"));
        errors.checkGuiBetrag(actualField, controller.s("tatsaechlicher_aufwand"));
        if (errors.istFehlerhaft()) {
            errors.showFehlermeldung();
            return false;
        }
        return true;
    }

    private void initListeners() {
        // The estimate and the unit are registered with the edit panel, so edits to either are
        // reported there.
        TmListeners.initListener(editPanel, estimateField, 0);
        TmListeners.initListener(editPanel, unitCombo, 0);
        
        // Einheitenwechsel aktualisiert zusätzlich die Anzeige
        TmListeners.initListener(this, unitCombo, 1);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        groupOne = new javax.swing.ButtonGroup();
        groupTwo = new javax.swing.ButtonGroup();
        borderPanel = new javax.swing.JPanel();
        estimateLabel = new javax.swing.JLabel();
        actualLabel = new javax.swing.JLabel();
        estimateField = new javax.swing.JTextField();
        actualField = new javax.swing.JTextField();
        unitCombo = new javax.swing.JComboBox<>();
        unitLabel = new javax.swing.JLabel();

        // The designer texts and items set below are placeholders that initTexts overwrites right
        // after construction.
        borderPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Aufwand"));

        estimateLabel.setText("Geschätzter Aufwand:");

        actualLabel.setText("Tatsächlicher Aufwand:");

        estimateField.setText("jTextField4");

        actualField.setText("jTextField5");

        unitCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        unitLabel.setText("Einheit");

        javax.swing.GroupLayout borderPanelLayout = new javax.swing.GroupLayout(borderPanel);
        borderPanel.setLayout(borderPanelLayout);
        borderPanelLayout.setHorizontalGroup(
            borderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(borderPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(borderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(actualLabel)
                    .addComponent(estimateLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(borderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(estimateField, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addComponent(actualField))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(borderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(unitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitLabel))
                .addContainerGap(167, Short.MAX_VALUE))
        );
        borderPanelLayout.setVerticalGroup(
            borderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(borderPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(borderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(estimateLabel)
                    .addComponent(estimateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(borderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(actualLabel)
                    .addComponent(actualField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(borderPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(77, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(borderPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(236, Short.MAX_VALUE))
        );
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    @Override
    public void feldeGeaendert(int changeCode) {
        // Only code 1, which comes from the unit combo's second listener, refreshes the display;
        // other codes are ignored.
        if (changeCode == 1) {
            updateDisplay();
        }
    }

    @Override
    public void setCursorWait() {
    }

    @Override
    public void setCursorDefault() {
    }

    public static String title;
    private Controller controller;
    private InterfacePanel_Edit editPanel;
    private DataboxZeile row;
    private TicketEditPanel listener;
    private int rowId;
    private boolean formInitialised = false;

    /**
     * The totals are held in three units: minutes, hours and days. They start as fresh amounts, so
     * saveRow can write them even when no row was loaded.
     */
    private TmBetrag totalEffort = new TmBetrag();
    private TmBetrag totalHours = new TmBetrag();
    private TmBetrag totalDays = new TmBetrag();

    /**
     * Summiert die erfassten Aufwände dieses Eintrags neu und aktualisiert die Anzeige
     */
    public void recalculate() {
        totalEffort = new TmBetrag();
        totalHours = new TmBetrag();
        totalDays = new TmBetrag();
        for (DataboxZeile dto : controller.getData().getTabelle(1452, 0).getZeilen()) {
            // rowId is the constructor id or the id of the last loaded row, compared as text. For
            // example, rowId 7 matches rows whose column 4 is "7".
            if (!dto.get(4).equals(rowId + "")) {
                continue;
            }
            // Column 10 is treated as minutes, matching the /60 and /24 steps. For example,
            // entries of 30 and 90 minutes give 120 minutes, 0.5 + 1.5 = 2 hours and 2 / 24 of a
            // day.
            try {
                TmBetrag span = TmBetrag.parseDbToTmbetrag_OhneException(dto.get(10));
                totalEffort = totalEffort.plus(span);
                totalHours = totalHours.plus(span.dividieren(60L));
                totalDays = totalDays.plus(span.dividieren(60L).dividieren(24L));
            } catch (Exception e) {
            }
        }
        updateDisplay();
    }

    private void updateDisplay() {
        // Picks the total whose unit matches the combo index; with no selection (-1), the actual
        // field keeps its text and only the label is updated.
        if (unitCombo.getSelectedIndex() == 0) {
            actualField.setText(totalEffort.getTmbetragToGui(controller));
        } else if (unitCombo.getSelectedIndex() == 1) {
            actualField.setText(totalHours.getTmbetragToGui(controller));
        } else if (unitCombo.getSelectedIndex() == 2) {
            actualField.setText(totalDays.getTmbetragToGui(controller));
        }
        unitLabel.setText(TmUtils.getComboValue(unitCombo));

    }

    /**
     * Appends the selected unit name, so an estimate of "2" with hours selected gives "2" followed
     * by a space and the hours text.
     */
    String getEstimateWithUnit() {
        if (estimateField.getText().isEmpty()) {
            return "";
        }
        return estimateField.getText() + " " + TmUtils.getComboValue(unitCombo);
    }

    /**
     * Uses the combo's unit, which matches the shown number because updateDisplay always fills the
     * actual field in the selected unit.
     */
    String getActualWithUnit() {
        if (actualField.getText().isEmpty()) {
            return "";
        }
        return actualField.getText() + " " + TmUtils.getComboValue(unitCombo);
    }

    /**
     * True disables the fields and false enables them. The actual effort
     * only shows the comments' totals and stays read-only.
     */
    void setReadOnly(boolean readOnly) {
        TmTextEdit.setEnabled(estimateField, !readOnly);
        TmTextEdit.setEnabled(actualField, false);
        unitCombo.setEnabled(!readOnly);
    }

    private javax.swing.JTextField actualField;
    private javax.swing.JLabel actualLabel;
    private javax.swing.JPanel borderPanel;
    private javax.swing.JTextField estimateField;
    private javax.swing.JLabel estimateLabel;
    private javax.swing.ButtonGroup groupOne;
    private javax.swing.ButtonGroup groupTwo;
    private javax.swing.JComboBox unitCombo;
    private javax.swing.JLabel unitLabel;
}
