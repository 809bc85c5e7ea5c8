/*
 * Forwards a click on the dialog's retry button to ErrorDialog.onRetry, which only hides the modal
 * dialog.
 */
package galtavel.connection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RetryListener implements ActionListener {
    
    final ErrorDialog dialog;

    RetryListener(ErrorDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onRetry(e);
    }
    
}
