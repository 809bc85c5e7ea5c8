/*
 * Hides the PropertiesDialog it holds when fired; PropertiesDialog.registerEscape binds it to the
 * Escape key for the whole dialog window.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Escape key listener
 */
class EscapeKeyListener implements ActionListener {

    final PropertiesDialog dialog;
    
    EscapeKeyListener(PropertiesDialog vDialog) {
        this.dialog = vDialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent ei) {
        dialog.setVisible(false);
    }
}
