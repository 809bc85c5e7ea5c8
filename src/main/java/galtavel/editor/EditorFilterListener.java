/*
 * Forwards every action event it receives, unchanged, to pickEditorFilter on the TaskListPanel
 * given at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorFilterListener implements ActionListener {
    final TaskListPanel panel;

    EditorFilterListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.pickEditorFilter(e);
    }
}
