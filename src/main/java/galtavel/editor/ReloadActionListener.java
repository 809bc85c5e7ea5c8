package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {
    final TaskListPanel panel;

    ReloadActionListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the event on to handleRefresh on the panel.
        panel.handleRefresh(e);
    }
}
