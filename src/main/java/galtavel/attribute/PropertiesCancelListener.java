/*
 * Forwards a button press to PropertiesDialog.onCancel, which hides the dialog without writing the
 * checklist to the data tables.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Properties dialog cancel.
 */
class PropertiesCancelListener implements ActionListener {

    final PropertiesDialog dialog;
    
    PropertiesCancelListener(PropertiesDialog vDialog) {
        this.dialog = vDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onCancel(e);
    }
}
