/*
 * Forwards the save button press to PropertiesDialog.onSave, which writes the checked items to
 * table 1425 and closes the dialog.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Properties dialog save.
 */
class PropertiesSaveListener implements ActionListener {

    final PropertiesDialog dialog;
    
    PropertiesSaveListener(PropertiesDialog vDialog) {
        this.dialog = vDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onSave(e);
    }
}
