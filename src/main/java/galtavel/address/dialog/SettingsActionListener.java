/*
 * Forwards settings-button clicks to panel.onSettings; TmTabelle.initEinstPopup attaches the
 * settings popup separately.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {
    final PartnerListPanel panel;

    SettingsActionListener(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onSettings(evt);
    }
}
