/*
 * Unlinks the objects selected in the table from the panel's current id, after a yes/no
 * confirmation that lists their names from column 4. For each confirmed object, it searches table
 * 1471 for the link row pairing the current id (column 0) with the object's id (column 1) and
 * removes that row. Only link rows are removed here; the listed objects' own rows are not touched.
 * The filter is reloaded at the end.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteObjectListener implements ActionListener {

    DeleteObjectListener(TickListPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selectedRows = table.getSelectedRows();
        List<DataboxZeile> tmp = new ArrayList<>();
        String allNames = "";
        for (int i = 0; i < selectedRows.length; i++) {
            int row = selectedRows[i];
            DataboxZeile obj = panel.tableModel.getObjNachIndex(row);
            // Selected indexes for which the model returns null are skipped, so they neither
            // appear in the dialog nor get unlinked.
            if (obj != null) {
                tmp.add(obj);
                allNames += "\n" + obj.get(4);
            }
        }

        // Löschen bestätigen?
        String label = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // Any answer other than Yes, including closing the dialog, returns before anything is
        // removed.
        if (JOptionPane.showConfirmDialog(null, label + "\n" + allNames, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }

        for (DataboxZeile remove : tmp) {
            DataboxZeile link = null;
            for (DataboxZeile check : panel.controller.getData().getTabelle(1471, 0).getZeilen()) {
                if (check.get(0).equals(panel.currentId + "")
                        && check.get(1).equals(remove.getId() + "")) {
                    link = check;
                    break;
                }
            }
            // An object with no matching link is skipped silently, and the remaining objects are
            // still processed.
            if (link != null) {
                panel.controller.getData().remove(1471, link);
            }
        }
        panel.reloadFilter();
    }
    final JTable table;
    final TickListPanel panel;
}
