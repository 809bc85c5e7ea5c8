/*
 * Forwards export button clicks to EigenschaftenPanel.onExportClicked, which writes the table to a
 * file named after the title and date.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportButtonListener implements ActionListener {

    final EigenschaftenPanel adaptee;

    ExportButtonListener(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onExportClicked(evt);
    }
}
