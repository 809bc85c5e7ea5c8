package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortActionListener implements ActionListener {
    final TaskListPanel panel;

    SortActionListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the event on to onEditButton on the panel.
        panel.onEditButton(e);
    }
}
