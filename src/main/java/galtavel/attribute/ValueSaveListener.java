/*
 * Forwards the save button press to ValueDialog.onSave, which runs the same save path as the Enter
 * key.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Value save listener, for dialog
 */
class ValueSaveListener implements ActionListener {

    final ValueDialog dialog;
    
    ValueSaveListener(ValueDialog vDialog) {
        this.dialog = vDialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onSave(e);
    }
}
