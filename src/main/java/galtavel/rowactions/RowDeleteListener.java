/*
 * Deletes the rows selected in the WiedervorlagenPanel table from the controller's data after the
 * user confirms a list of their titles, then refreshes the panel.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class RowDeleteListener implements ActionListener {

    final WiedervorlagenPanel panel;
    final int tableIndex;

    RowDeleteListener(WiedervorlagenPanel panel, int tableIndex) {
        this.panel = panel;
        this.tableIndex = tableIndex;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        int[] viewRows = panel.table.getSelectedRows();
        List<DataboxZeile> daten = new ArrayList<>();
        // Each title is preceded by a newline, so titles X and Y give "\nX\nY".
        String selectedObj = "";

        for (int loop = 0; loop < viewRows.length; loop++) {
            int viewRow = viewRows[loop];
            // View indices are resolved through the table model; a null result is skipped, so it
            // is neither listed nor deleted.
            DataboxZeile dbRow = panel.tableModel.getObjNachIndex(viewRow);
            if (dbRow != null) {
                daten.add(dbRow);
                selectedObj = selectedObj + "\n" + dbRow.get(WiedervorlagenPanel.titleColumn);
            }
        }

        String msg = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");

        // Any answer other than Yes, including closing the dialog, returns without removing
        // anything. With no selection the dialog still appears with an empty list.
        if (JOptionPane.showConfirmDialog(null, msg + "\n" + selectedObj, panel.controller
                .s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }

        // Removal works from the row objects gathered above, not from view indices, and only after
        // confirmation.
        for (DataboxZeile dbRow : daten) {
            panel.controller.getData().remove(tableIndex, dbRow);
        }

        panel.refreshTable();
    }

}
