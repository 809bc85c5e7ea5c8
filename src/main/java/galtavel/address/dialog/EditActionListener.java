/*
 * Opens AddressEditDialog for the selected row. It maps the selected view index to its
 * DataboxZeile through the panel's table model and passes an EditDialogListener that reloads the
 * table afterwards.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

/**
 * Edit-Listener.
 */
class EditActionListener implements ActionListener {
    final BusinessPartnerPanel panel;

    EditActionListener(BusinessPartnerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] pos = panel.table.getSelectedRows();
        // With zero rows or several rows selected, no dialog opens.
        if (pos.length != 1) {
            // nur ein Objekt kann bearbeitet werden
            return;
        }
        DataboxZeile bearbEintrag = panel.tableModel.getObjNachIndex(pos[0]);

        new AddressEditDialog(panel.controller, bearbEintrag, new EditDialogListener(this)).setVisible(true);
    }
}
