/*
 * Forwards add-button clicks to panel.onAdd, while AddEntryListener on the same button opens the
 * edit dialog.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PartnerListAddListener implements ActionListener {
    final PartnerListPanel panel;

    PartnerListAddListener(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onAdd(evt);
    }
}
