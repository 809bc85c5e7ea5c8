package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
    final TaskListPanel panel;

    RefreshActionListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the event on to openFilterDialog.
        panel.openFilterDialog(e);
    }
}
