/*
 * Opens a PropertyEditDialog for the single selected table row and hands it a callback that
 * refreshes the panel's table afterwards.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

class EditRowListener implements ActionListener {

    final EigenschaftenPanel panel;

    EditRowListener(final EigenschaftenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
		int[] ausgewaehlt = panel.table.getSelectedRows();
        // Zero or several selected rows do nothing, so the dialog only ever receives one row.
        if (ausgewaehlt.length != 1) {
            return;//wenn nicht genau 1 ausgewaehlt
        }
		
		// The selected index is resolved to its row object through the panel's table model, and
		// that object is handed to the dialog to change.
		DataboxZeile obj = panel.tableModel.getObjNachIndex(ausgewaehlt[0]);
		PropertyEditDialog neuerDialog = new PropertyEditDialog(panel.controller, obj, new EditDialogCallbackListener(this));//obj[zu aendernd]
            neuerDialog.setVisible(true);
    }
}
