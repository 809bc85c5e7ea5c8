/*
 * Forwards each action event from the panel's delete button to
 * BusinessPartnerPanel.onDeleteClicked, so the handler body lives in the panel.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für deleteButton.
 */
class DeleteButtonListener implements ActionListener {
    final BusinessPartnerPanel panel;

    DeleteButtonListener(BusinessPartnerPanel p) {
        panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDeleteClicked(e);
    }
}
