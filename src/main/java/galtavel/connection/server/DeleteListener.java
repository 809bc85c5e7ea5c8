/*
 * Forwards a click on the delete button to UserLockPanel.onDelete, which asks for confirmation
 * before removing the selected locks.
 */
package galtavel.connection.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener implements ActionListener {
    
    final UserLockPanel panel;

    DeleteListener(UserLockPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDelete(e);
    }
    
}
