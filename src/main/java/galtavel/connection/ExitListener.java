/*
 * Forwards a click on the dialog's exit button to ErrorDialog.onExit, which ends the whole
 * process.
 */
package galtavel.connection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitListener implements ActionListener {
    
    final ErrorDialog dialog;

    ExitListener(ErrorDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onExit(e);
    }
    
}
