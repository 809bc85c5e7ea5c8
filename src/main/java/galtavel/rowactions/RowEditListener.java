/*
 * Opens a TaskEditDialog for exactly one selected row and refreshes the panel's table when that
 * dialog notifies its EditDialogCloseListener.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import galtavel.editor.TaskEditDialog;

import tmtemplate.databox.DataboxZeile;

/**
 * To display and edit the details of a data record
 */
class RowEditListener implements ActionListener {

    final WiedervorlagenPanel panel;

    RowEditListener(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] rows = panel.table.getSelectedRows();
        // A selection of zero or several rows does nothing.
        if (rows.length != 1) {
            return;
        }

        // The selected view index is resolved through the table model.
        DataboxZeile zeile = panel.tableModel.getObjNachIndex(rows[0]);
        // The -1 argument is passed unchanged.
        new TaskEditDialog(panel.controller, -1, zeile, new EditDialogCloseListener(this)).setVisible(true);
    }

}
