/*
 * An IListener whose updateListener does nothing with the object it receives; it only stores the
 * given TaskListPanel.
 */
package galtavel.editor;

import tmtemplate.einstellungen.IListener;

class NullUpdateListener implements IListener {
    final TaskListPanel panel;

    NullUpdateListener(TaskListPanel tasklistpanel) {
        panel = tasklistpanel;
    }

    public void updateListener(Object obj) {
    }
}
