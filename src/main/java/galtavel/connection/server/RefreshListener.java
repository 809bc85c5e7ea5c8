/*
 * Forwards a click on the refresh button to UserLockPanel.onRefresh, which rebuilds the table from
 * the lock data.
 */
package galtavel.connection.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
    
    final UserLockPanel panel;

    RefreshListener(UserLockPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onRefresh(e);
    }
    
}
