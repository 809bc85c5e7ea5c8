/*
 * Opens an AddressEditDialog with a null entry to create a record; its AddDialogListener reloads
 * the panel's table once the dialog reports an addition.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action-Listener für addButton.
 */
class AddActionListener implements ActionListener {
    final BusinessPartnerPanel panel;

    AddActionListener(BusinessPartnerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new AddressEditDialog(panel.controller, null, new AddDialogListener(this)).setVisible(true);
    }
}
