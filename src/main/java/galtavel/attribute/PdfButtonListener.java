/*
 * Forwards PDF button clicks to EigenschaftenPanel.onPdfClicked, which saves the table as a PDF
 * through DialogPrintPdf.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfButtonListener implements ActionListener {

    final EigenschaftenPanel adaptee;

    PdfButtonListener(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onPdfClicked(evt);
    }
}
