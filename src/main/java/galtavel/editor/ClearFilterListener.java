/*
 * Forwards every action event it receives, unchanged, to reloadAndRefresh on the TaskListPanel
 * given at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearFilterListener implements ActionListener {
    final TaskListPanel panel;

    ClearFilterListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.reloadAndRefresh(e);
    }
}
