/*
 * Forwards delete-button clicks to panel.onDelete, while initActions also registers an
 * ItemDeleteListener with the table id on that button.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PartnerListDeleteListener implements ActionListener {
    final PartnerListPanel panel;

    PartnerListDeleteListener(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onDelete(evt);
    }
}
