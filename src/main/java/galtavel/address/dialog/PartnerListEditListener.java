/*
 * Forwards edit-button clicks to panel.onEdit, while EditEntryListener on the same button opens
 * the edit dialog.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PartnerListEditListener implements ActionListener {
    final PartnerListPanel panel;

    PartnerListEditListener(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onEdit(evt);
    }
}
