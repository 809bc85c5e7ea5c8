/*
 * When an action fires, reads its list panel's table selection, fetches that row from the table
 * model and opens the edit dialog with a callback that reloads the table.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import galtavel.address.dialog.AddressEditDialog;
import tmtemplate.databox.DataboxZeile;

/**
 * Opens the partner edit dialog for the one selected partner; the list is refreshed afterwards.
 */
class TickEditRowListener implements ActionListener {

    final TickListPanel panel;

    TickEditRowListener(TickListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] selRows = panel.table.getSelectedRows();
        // Zero or several selected rows do nothing; the selected view index is passed to
        // getObjNachIndex as it stands.
        if (selRows.length != 1) {
            return;
        }
        DataboxZeile partner = panel.tableModel.getObjNachIndex(selRows[0]);
        new AddressEditDialog(panel.controller, partner, obj -> panel.refreshTable()).setVisible(true);
    }
}
