/*
 * Enables the panel's delete button while at least one table row is selected and disables it when
 * the selection becomes empty.
 */
package galtavel.connection.server;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {
    
    final UserLockPanel panel;

    TableSelectionListener(UserLockPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.deleteButton.setEnabled(panel.userTable.getSelectedRows().length > 0);
    }
    
}
