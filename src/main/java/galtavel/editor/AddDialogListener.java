/*
 * Callback handed to the add dialog: it ignores the object it receives and refreshes the table of
 * the panel that opened the dialog.
 */
package galtavel.editor;

import tmtemplate.einstellungen.IListener;

class AddDialogListener implements IListener {

    final AddButtonListener addButtonListener;

    AddDialogListener(AddButtonListener aThis) {
        this.addButtonListener  = aThis;
    }

    @Override
    public void updateListener(Object mKomponente) {
        addButtonListener.panel.refreshTable();
    }

}
