package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionListener implements ActionListener {
    final TaskListPanel panel;

    ExportActionListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the event on to pickPriorityFilter on the panel.
        panel.pickPriorityFilter(e);
    }
}
