/*
 * Callback handed to the edit dialog: it ignores the object passed in and refreshes the table of
 * the panel that opened the dialog.
 */
package galtavel.editor;

import tmtemplate.einstellungen.IListener;

class EditDialogListener implements IListener {

    final EditButtonListener editListener;

    EditDialogListener(EditButtonListener aThis) {
        editListener = aThis;
    }

    @Override
    public void updateListener(Object mKomponente) {
        editListener.panel.refreshTable();
    }

}
