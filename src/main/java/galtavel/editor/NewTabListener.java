/*
 * On any action event it opens a tab for a new object by passing null to tabOpener, with a wait
 * cursor while it opens.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTabListener implements ActionListener {
    final TaskListPanel panel;

    NewTabListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.setCursorWait();
        panel.tabOpener.openTab(null);
        panel.setCursorDefault();
    }
}
