/*
 * Forwards each action event from the panel's print button to BusinessPartnerPanel.onPrintClicked,
 * which prints the table under the title.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für printButton.
 */
class PrintButtonListener implements ActionListener {
    final BusinessPartnerPanel panel;

    PrintButtonListener(BusinessPartnerPanel p) {
        panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPrintClicked(e);
    }
}
