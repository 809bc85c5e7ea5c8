/*
 * Forwards each action event from the panel's settings button to
 * BusinessPartnerPanel.onSettingsClicked, so the handler body lives in the panel.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für settingsButton.
 */
class SettingsButtonListener implements ActionListener {
    final BusinessPartnerPanel panel;

    SettingsButtonListener(BusinessPartnerPanel p) {
        panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSettingsClicked(e);
    }
}
