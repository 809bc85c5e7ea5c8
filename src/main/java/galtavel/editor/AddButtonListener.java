/*
 * Opens a TaskEditDialog with no row, for a new entry, under the panel's controller and filterId;
 * AddDialogListener refreshes the panel's table when the dialog reports back.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {

    final ReminderPanel panel;

    AddButtonListener(ReminderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        TaskEditDialog dialog = new TaskEditDialog(
                panel.controller, panel.filterId, null,
                new AddDialogListener( this));
        dialog.setVisible(true);
    }

}
