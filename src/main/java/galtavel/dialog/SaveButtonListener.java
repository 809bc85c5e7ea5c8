/*
 * Forwards every action event it receives to onSave of the ItemEditDialog given at construction,
 * which validates and stores the row.
 */
package galtavel.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener {
    final ItemEditDialog dialog;

    SaveButtonListener(ItemEditDialog itemeditdialog) {
        dialog = itemeditdialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onSave(evt);
    }
}
