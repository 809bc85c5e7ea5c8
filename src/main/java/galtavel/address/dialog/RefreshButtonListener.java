/*
 * Forwards the refresh button's events to onRefreshClicked, which reloads non-local data, clears
 * every filter input and rebuilds the table.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für refreshButton.
 */
class RefreshButtonListener implements ActionListener {

    final BusinessPartnerPanel panel;

    RefreshButtonListener(BusinessPartnerPanel p) {
        panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onRefreshClicked(e);
    }
}
