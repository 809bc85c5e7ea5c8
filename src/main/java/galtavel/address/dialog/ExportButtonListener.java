/*
 * Forwards each action event from the panel's export button to
 * BusinessPartnerPanel.onExportClicked, which writes the table with a dated name.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für exportButton.
 */
class ExportButtonListener implements ActionListener {
    final BusinessPartnerPanel panel;

    ExportButtonListener(BusinessPartnerPanel p) {
        panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onExportClicked(e);
    }
}
