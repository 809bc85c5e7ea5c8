/*
 * Modal dialog owned by the controller's main window. It loads comment text, effort and unit from
 * one row and lets the user change them. On save it converts the effort into minutes, hours and
 * days, writes everything into the same row object it was given, stores it and passes that object
 * to the listener. Cancel only hides the dialog and leaves the row untouched.
 */
package galtavel.editor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Edits the text and effort of one comment row (table 1452, fields 7 to 12 as addComment writes
 * them), stamps field 2 and hands the row to the listener.
 */
public class TimeEntryDialog extends JDialog {

    private Controller controller;
    private DataboxZeile row;
    private IListener listener;
    private JTextArea commentArea = new JTextArea(6, 40);
    private JTextField effortField = new JTextField(8);
    private JComboBox<String> unitCombo = new JComboBox<>();
    private JButton saveButton = new JButton();
    private JButton cancelButton = new JButton();

    public TimeEntryDialog(Controller controller, DataboxZeile commentRow, IListener listener) {
        super(controller.getGui(), true);
        this.controller = controller;
        this.row = commentRow;
        this.listener = listener;
        setTitle(controller.s("aendern"));
        TmTextArea.setFont(commentArea);
        TmTextArea.turnOffTabs(commentArea);
        commentArea.setText(row.get(7));
        effortField.setText(row.get(8));
        unitCombo.addItem(controller.s("minuten"));
        unitCombo.addItem(controller.s("stunden"));
        unitCombo.addItem(controller.s("tage"));
        // Selects the stored unit text; the item order minutes, hours, days matters because save
        // converts by index.
        TmUtils.setComboItem(row.get(9), unitCombo);
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText(controller.s("speichern"));
        // Save hides the dialog only after a successful store; any validation error returns early
        // and the dialog stays open.
        saveButton.addActionListener(e -> save());
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.setText(controller.s("abbrechen"));
        cancelButton.addActionListener(e -> setVisible(false));
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bottom.add(new JLabel(controller.s("aufwand") + ":"));
        bottom.add(effortField);
        bottom.add(unitCombo);
        bottom.add(saveButton);
        bottom.add(cancelButton);
        getContentPane().add(new JLabel(controller.s("kommentar") + ":"), BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(commentArea), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
        TmUtils.setEscListener(this);
        TmUtils.setDialogPosition(this);
    }

    /**
     * Same checks and unit conversion as addComment; the dialog stays open on an error.
     */
    void save() {
        // Text made only of whitespace counts as empty.
        if (commentArea.getText().trim().isEmpty()) {
            controller.showFehler(controller.s("folgende_felder_duerfen_nicht_leer_sein") + ":\n" + controller.s("kommentar"));
            return;
        }
        // Null means no effort was entered; fields 10 to 12 are then written as empty strings.
        TmBetrag effortMin = null;
        if (!effortField.getText().isEmpty()) {
            try {
                effortMin = TmBetrag.getGuiToTmbetrag(controller, effortField.getText());
            } catch (Exception e) {
                controller.showFehler(controller.s("folgende_felder_sind_inkorrekt") + ":\n" + controller.s("tatsaechlicher_aufwand"));
                return;
            }
            // Index 0 (minutes) keeps the value; hours multiply by 60 and days by 1440, so 2 days
            // gives 2880 minutes.
            if (unitCombo.getSelectedIndex() == 1) {
                effortMin = effortMin.multiplizieren(60L);
            } else if (unitCombo.getSelectedIndex() == 2) {
                effortMin = effortMin.multiplizieren(1440L);
            }
        }
        // All fields are set before updateTabelle, so the stored row includes the new timestamp in
        // field 2.
        row.set(2, TmTimestamp.getCurTimeStamp());
        row.set(7, commentArea.getText());
        // Field 8 keeps the number as typed, in its chosen unit, while field 10 holds minutes.
        row.set(8, effortField.getText());
        row.set(9, TmUtils.getComboValue(unitCombo));
        row.set(10, effortMin == null ? "" : effortMin.getTmbetragToDb());
        // Hours and days are derived from minutes, e.g. 2880 minutes gives 48 in field 11 and 2 in
        // field 12.
        row.set(11, effortMin == null ? "" : effortMin.dividieren(60L).getTmbetragToDb());
        row.set(12, effortMin == null ? "" : effortMin.dividieren(60L).dividieren(24L).getTmbetragToDb());
        // If updateTabelle throws, the listener is not called and the dialog stays open.
        controller.getData().updateTabelle(1452, row);
        listener.updateListener(row);
        setVisible(false);
    }
}
