package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the delete button to the panel's onDelete method.
 */
class DeleteActionListener2 implements ActionListener {
    final PartnerListPanel panel;

    DeleteActionListener2(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onDelete(evt);
    }
}
