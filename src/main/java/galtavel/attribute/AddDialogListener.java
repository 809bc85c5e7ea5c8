/*
 * Opens a PropertyEditDialog when the add button is clicked and hands it a callback that refreshes
 * the panel's table once the dialog reports back.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Listener fuer den Hinzufuegen-Button */

class AddDialogListener implements ActionListener {

    final EigenschaftenPanel panel;

    AddDialogListener(final EigenschaftenPanel panel) {
        this.panel = panel;
    }

    /**
     * oeffnet dialog zum erstellen eines neuen Eintrags
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Passes null where EditRowListener passes the selected row object, so no existing row is
        // handed to the dialog.
        PropertyEditDialog neuerDialog = new PropertyEditDialog(panel.controller, null, new AddDialogCallbackListener(this));
		neuerDialog.setVisible(true);
    }
}
