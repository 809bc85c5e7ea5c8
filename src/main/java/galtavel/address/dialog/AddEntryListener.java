/*
 * Handles the add button: it opens an AddressEditDialog with a null record and a new
 * ListRefreshListener that wraps this listener.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ereignisklasse für den Hinzufügen-Button
 *
 *
 */
class AddEntryListener implements ActionListener {
    final PartnerListPanel panel;

    AddEntryListener(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        AddressEditDialog dlg = new AddressEditDialog(panel.controller, null,
                new ListRefreshListener(this));
        dlg.setVisible(true);
    }
}
