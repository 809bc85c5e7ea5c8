package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the add button to the panel's onAdd method.
 */
class AddActionListener2 implements ActionListener {
    final PartnerListPanel panel;

    AddActionListener2(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onAdd(evt);
    }
}
