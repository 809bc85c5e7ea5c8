/*
 * Forwards the cancel button press to ValueDialog.onCancel, which hides the dialog and leaves the
 * row and table unchanged.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Value dialog close listener
 */
class ValueCancelListener implements ActionListener {

    final ValueDialog dialog;
    
    ValueCancelListener(ValueDialog vDialog) {
        this.dialog = vDialog;
    }
        
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onCancel(e);
    }
}
