/*
 * Forwards each action event from the panel's add button to BusinessPartnerPanel.onAddClicked, so
 * the handler body lives in the panel.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für addButton.
 */
class AddButtonListener implements ActionListener {
    final BusinessPartnerPanel panel;

    AddButtonListener(BusinessPartnerPanel p) {
        panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddClicked(e);
    }
}
