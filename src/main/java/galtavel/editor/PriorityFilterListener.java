package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PriorityFilterListener implements ActionListener {
    final TaskListPanel panel;

    PriorityFilterListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the event on to pickPriorityFilter on the panel.
        panel.pickPriorityFilter(e);
    }
}
