/*
 * Forwards print button clicks to EigenschaftenPanel.onPrintClicked, which prints the table with
 * its title through DialogPrintPdf.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener {

    final EigenschaftenPanel adaptee;

    PrintButtonListener(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onPrintClicked(evt);
    }
}
