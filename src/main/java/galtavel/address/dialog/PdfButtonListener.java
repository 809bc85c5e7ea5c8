/*
 * Forwards each action event from the panel's PDF button to BusinessPartnerPanel.onPdfClicked,
 * which saves the table as a PDF.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für pdfButton.
 */
class PdfButtonListener implements ActionListener {
    final BusinessPartnerPanel panel;

    PdfButtonListener(BusinessPartnerPanel p) {
        panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPdfClicked(e);
    }
}
