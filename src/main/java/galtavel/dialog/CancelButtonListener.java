/*
 * Forwards every action event it receives to onCancel of the ItemEditDialog given at construction,
 * which hides the dialog.
 */
package galtavel.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
    final ItemEditDialog dialog;

    CancelButtonListener(ItemEditDialog itemeditdialog) {
        dialog = itemeditdialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
}
