/*
 * Opens a TaskEditDialog for the single selected row, and EditDialogListener refreshes the panel's
 * table once the dialog reports back.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

class EditButtonListener implements ActionListener {

    final ReminderPanel panel;

    EditButtonListener(ReminderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] selRows = panel.table.getSelectedRows();
        // Returns unless exactly one row is selected, so zero or several selected rows never open
        // the editor.
        if (selRows.length != 1) {
            return;
        }
        int selRow = selRows[0];
        DataboxZeile tickZeile = panel.tableModel.getObjNachIndex(selRow);

        TaskEditDialog dialog = new TaskEditDialog( panel.controller, panel.filterId,
                tickZeile, new EditDialogListener( this));
        dialog.setVisible( true);
    }

}
