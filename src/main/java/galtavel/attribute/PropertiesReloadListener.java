/*
 * Callback given to the edit dialog opened by PropertiesDialog.onAdd; any update, whatever its
 * argument, makes PropertiesDialog rebuild its checklist through loadItems.
 */
package galtavel.attribute;

import tmtemplate.einstellungen.IListener;

/**
 * Properties dialog reload.
 */
class PropertiesReloadListener implements IListener {

    final PropertiesDialog dialog;
    
    PropertiesReloadListener(PropertiesDialog vDialog) {
        this.dialog = vDialog;
    }

    @Override
    public void updateListener(Object o) {
        dialog.loadItems();
    }
}
