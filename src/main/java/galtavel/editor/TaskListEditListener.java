package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskListEditListener implements ActionListener {
    final TaskListPanel panel;

    TaskListEditListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the event on to onEditButton on the panel.
        panel.onEditButton(e);
    }
}
