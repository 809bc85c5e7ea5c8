/*
 * Forwards refresh-button clicks to panel.onResetFilter, which clears all filter inputs and
 * reloads the table.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
    final PartnerListPanel panel;

    RefreshActionListener(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onResetFilter(evt);
    }
}
