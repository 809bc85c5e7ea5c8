/*
 * Button action that hides the AttributeDialog it was created with; it only calls
 * setVisible(false) and does not dispose the dialog.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog.
 */
class DialogCloseListener implements ActionListener {

    final AttributeDialog dialog;
    
    DialogCloseListener (AttributeDialog dialog) {
        this.dialog = dialog;
    }
 
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
