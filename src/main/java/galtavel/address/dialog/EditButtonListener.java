/*
 * Forwards each action event from the panel's edit button to BusinessPartnerPanel.onEditClicked,
 * so the handler body lives in the panel.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für editButton.
 */
class EditButtonListener implements ActionListener {
    final BusinessPartnerPanel panel;

    EditButtonListener(BusinessPartnerPanel p) {
        panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEditClicked(e);
    }
}
