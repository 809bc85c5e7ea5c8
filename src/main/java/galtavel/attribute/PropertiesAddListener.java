package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Properties dialog add.
 */
class PropertiesAddListener implements ActionListener {

    final PropertiesDialog dialog;
    
    PropertiesAddListener(PropertiesDialog vDialog) {
        this.dialog = vDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Opens a PropertyEditDialog; the list reloads when that dialog reports back.
        dialog.onAdd(e);
    }
}
