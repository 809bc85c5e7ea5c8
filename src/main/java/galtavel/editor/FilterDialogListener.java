/*
 * Action listener bound to one TaskListPanel at construction; each event goes unchanged to that
 * panel's openFilterDialog, and nothing else is kept.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterDialogListener implements ActionListener {
    final TaskListPanel panel;

    FilterDialogListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the event on to openFilterDialog.
        panel.openFilterDialog(e);
    }
}
