/*
 * Modal dialog over the application window that lists saved filter presets and can store the task
 * list's current filter under a name. Applying a preset pushes its row into the panel through
 * fillFromRow and then passes it to the listener. Saving validates the name, finds or creates the
 * preset row, copies the panel's current values into it, adds or updates it in the store, and
 * passes it to the listener. Both actions hide the dialog only when they succeed.
 */
package galtavel.editor;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import galtavel.AppController;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmComboItem;
import tmtemplate.tmUtils.TmUtils;

/**
 * Filter presets of the task list (table 1459): saves the panel's current filter under a name and
 * applies a chosen preset. Row: 0 name, 1 search, 2 number, 3 date, 4 status, 5 priority,
 * 6 creator, 7 editor, 8 category, 9 subcategory, 10 open only J/N, 11 own tasks J/N.
 */
class FilterDialog extends JDialog {

    private final AppController app;
    private final TaskListPanel panel;
    private final IListener listener;
    final JComboBox presetCombo = new JComboBox();
    final JTextField nameField = new JTextField(15);

    FilterDialog(AppController app, TaskListPanel panel, IListener listener) {
        super(app.getGui(), app.s("filter"), true);
        this.app = app;
        this.panel = panel;
        this.listener = listener;
        // Presets are read once, here; presets saved later appear only in a dialog created
        // afterwards.
        for (DataboxZeile zeile : app.getData().getTabelle(1459, 0).getZeilen()) {
            presetCombo.addItem(new TmComboItem(zeile, zeile.get(0)));
        }
        JButton applyButton = new JButton(app.s("uebernehmen"));
        applyButton.addActionListener(e -> applyPreset());
        JButton saveButton = new JButton(app.s("speichern"));
        saveButton.addActionListener(e -> savePreset());
        getContentPane().setLayout(new FlowLayout());
        add(presetCombo);
        add(applyButton);
        add(new JLabel(app.s("name") + ":"));
        add(nameField);
        add(saveButton);
        pack();
        // Escape closes the dialog, and its position on screen is set by the template.
        TmUtils.setEscListener(this);
        TmUtils.setDialogPosition(this);
    }

    /**
     * With no preset selected, the method returns and the dialog stays open. The panel is filled
     * before the listener is called, so the listener sees the filter that was just applied.
     */
    void applyPreset() {
        TmComboItem item = (TmComboItem) presetCombo.getSelectedItem();
        if (item == null) {
            return;
        }
        panel.fillFromRow(item.getObj());
        listener.updateListener(item.getObj());
        setVisible(false);
    }

    void savePreset() {
        // An empty name shows the error message and keeps the dialog open without saving.
        FehlerMeldungController fehler = new FehlerMeldungController(app);
        fehler.checkGuiStringLeer(nameField, app.s("name"));
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return;
        }
        // A preset saved under an existing name replaces that preset.
        DataboxZeile zeile = app.getData().getTabelle(1459, 0).suchen(0, nameField.getText());
        // This flag decides whether the row is added as new or updated in place further down.
        boolean neu = zeile == null;
        if (neu) {
            zeile = app.newDto();
        }
        zeile.set(0, nameField.getText());
        zeile.set(1, panel.getSearchText());
        zeile.set(2, panel.getNumberText());
        zeile.set(3, panel.getDateText());
        zeile.set(4, panel.getStatusId());
        zeile.set(5, panel.getPriorityId());
        zeile.set(6, panel.getCreatorId());
        zeile.set(7, panel.getEditorId());
        zeile.set(8, panel.getCategoryId());
        zeile.set(9, panel.getSubcategoryId());
        zeile.set(10, panel.getOpenOnlyFlag());
        zeile.set(11, panel.getOwnTasksFlag());
        if (neu) {
            app.getData().add(1459, zeile);
        } else {
            app.getData().updateTabelle(1459, zeile);
        }
        // The listener receives the saved row, whether it was newly added or an existing one that
        // was replaced.
        listener.updateListener(zeile);
        setVisible(false);
    }
}
