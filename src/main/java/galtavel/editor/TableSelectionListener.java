/*
 * ReminderPanel registers it on its table's selection model; it keeps the panel reference and
 * receives each ListSelectionEvent in valueChanged.
 */
package galtavel.editor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {

    final ReminderPanel panel;

    TableSelectionListener(ReminderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {

    }

}
