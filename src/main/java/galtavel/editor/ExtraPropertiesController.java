/*
 * Builds a two-row grid of labels and combo boxes in the caller's panel for choosing a category
 * and a subcategory. The subcategory list depends on the chosen category and is rebuilt whenever
 * that choice changes. User choices are reported to the edit panel through feldeGeaendert(0),
 * while rebuilds done by code raise the filling flag so that the item listeners ignore them.
 * Callers load a task's ids with showSelection, check that the choices still exist with check, and
 * store them back with writeToRow.
 */
package galtavel.editor;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmComboItem;

/**
 * Category (1420) and subcategory (1421) choice of a task, shown in the given panel. Task fields:
 * 7 category id, 8 its name, 9 subcategory id, 10 its name.
 */
public class ExtraPropertiesController {

    private Controller controller;
    private InterfacePanel_Edit editPanel;
    private JComboBox<TmComboItem> categoryCombo = new JComboBox<>();
    private JComboBox<TmComboItem> subcategoryCombo = new JComboBox<>();
    /** False while the combos are filled, so only user choices count as changes. */
    private boolean filling = false;

    public ExtraPropertiesController(Controller controller, int ticketId, JPanel panel, InterfacePanel_Edit editPanel) {
        this.controller = controller;
        this.editPanel = editPanel;
        // The grid has two rows of label and combo, with 5-pixel gaps between cells.
        panel.setLayout(new GridLayout(2, 2, 5, 5));
        panel.add(new JLabel(controller.s("kategorie") + ":"));
        panel.add(categoryCombo);
        panel.add(new JLabel(controller.s("subkategorie") + ":"));
        panel.add(subcategoryCombo);
        // The combos are filled before the listeners are added, so this first fill cannot report a
        // change.
        setItems(controller.getData().getTabelle(1420, 1).getZeilen());
        // A new category rebuilds the subcategories with -1, which leaves the blank entry
        // selected, and then reports the change.
        categoryCombo.addItemListener(e -> {
            if (!filling && e.getStateChange() == ItemEvent.SELECTED) {
                fillSubcategories(-1);
                editPanel.feldeGeaendert(0);
            }
        });
        subcategoryCombo.addItemListener(e -> {
            if (!filling && e.getStateChange() == ItemEvent.SELECTED) {
                editPanel.feldeGeaendert(0);
            }
        });
    }

    /** Fills the category choice with the given rows of table 1420, after a blank entry. */
    public void setItems(List items) {
        // The flag stays raised during the rebuild so that the listeners ignore the selection
        // events that removeAllItems and addItem can fire.
        filling = true;
        categoryCombo.removeAllItems();
        categoryCombo.addItem(new TmComboItem(null, ""));
        for (Object o : items) {
            DataboxZeile z = (DataboxZeile) o;
            categoryCombo.addItem(new TmComboItem(z, z.get(0)));
        }
        // With the blank category selected, the subcategory combo holds only its blank entry and
        // is disabled.
        fillSubcategories(-1);
        filling = false;
    }

    /** Subcategories of the chosen category (field 0 holds the category id). */
    private void fillSubcategories(int subId) {
        // The caller's flag is saved and restored, so a call from setItems or showSelection keeps
        // it raised, while a call from the category listener returns it to false.
        boolean wasFilling = filling;
        filling = true;
        subcategoryCombo.removeAllItems();
        subcategoryCombo.addItem(new TmComboItem(null, ""));
        DataboxZeile cat = getSelectedCategory();
        if (cat != null) {
            for (DataboxZeile z : controller.getData().getTabelle(1421, 1).getZeilen()) {
                // Field 0 is compared as text with the category id; for example, category 12
                // matches subcategory rows whose field 0 is "12". Field 3 provides the label.
                if (z.get(0).equals("" + cat.getId())) {
                    subcategoryCombo.addItem(new TmComboItem(z, z.get(3)));
                    // If no row has subId, such as -1, the blank entry stays selected.
                    if (z.getId() == subId) {
                        subcategoryCombo.setSelectedIndex(subcategoryCombo.getItemCount() - 1);
                    }
                }
            }
        }
        // The subcategory combo is disabled while no category is chosen.
        subcategoryCombo.setEnabled(cat != null);
        filling = wasFilling;
    }

    /** Selects the category and subcategory with these ids; -1 selects none. */
    public void showSelection(int catId, int subId) {
        filling = true;
        // The combo is reset to blank first, so an unknown catId leaves no category chosen. The
        // loop does not stop at a match, so the last matching item is the one selected.
        categoryCombo.setSelectedIndex(0);
        for (int i = 1; i < categoryCombo.getItemCount(); i++) {
            if (categoryCombo.getItemAt(i).getObj().getId() == catId) {
                categoryCombo.setSelectedIndex(i);
            }
        }
        fillSubcategories(subId);
        filling = false;
    }

    /**
     * A blank choice writes empty strings. The names are copied next to the ids so the row holds
     * them without a later lookup.
     */
    public void writeToRow(DataboxZeile row) {
        DataboxZeile cat = getSelectedCategory();
        DataboxZeile sub = getSelectedSubcategory();
        row.set(7, cat == null ? "" : "" + cat.getId());
        row.set(8, cat == null ? "" : cat.get(0));
        row.set(9, sub == null ? "" : "" + sub.getId());
        row.set(10, sub == null ? "" : sub.get(3));
    }

    /** A chosen category or subcategory must still exist. */
    public void check(FehlerMeldungController err) {
        DataboxZeile cat = getSelectedCategory();
        // The id is looked up again in the current table, so a category deleted after the combo
        // was filled is reported as incorrect.
        if (cat != null && controller.getData().getTabelle(1420, 1).getObjById(cat.getId()) == null) {
            err.addFehlerInkorrektesFeld(controller.s("kategorie"));
        }
        DataboxZeile sub = getSelectedSubcategory();
        if (sub != null && controller.getData().getTabelle(1421, 1).getObjById(sub.getId()) == null) {
            err.addFehlerInkorrektesFeld(controller.s("subkategorie"));
        }
    }

    /**
     * The blank entry carries a null row, so both it and an empty combo give null.
     */
    public DataboxZeile getSelectedCategory() {
        TmComboItem item = (TmComboItem) categoryCombo.getSelectedItem();
        return item == null ? null : item.getObj();
    }

    public DataboxZeile getSelectedSubcategory() {
        TmComboItem item = (TmComboItem) subcategoryCombo.getSelectedItem();
        return item == null ? null : item.getObj();
    }
}
