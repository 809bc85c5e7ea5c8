/*
 * Forwards every action event it receives, unchanged, to pickCreatorFilter on the TaskListPanel
 * given at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreatorFilterListener implements ActionListener {
    final TaskListPanel panel;

    CreatorFilterListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.pickCreatorFilter(e);
    }
}
