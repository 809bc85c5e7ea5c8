/*
 * Receives the edit dialog's callback and redraws the owning panel's table through the
 * EditRowListener that opened the dialog.
 */
package galtavel.attribute;

import tmtemplate.einstellungen.IListener;

class EditDialogCallbackListener implements IListener {

    final EditRowListener editListener;

    EditDialogCallbackListener(final EditRowListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Callbackmethode des Dialogs. Aktualisiert die Tabelle.
     */
    @Override
    public void updateListener(Object arg) {

        // The argument is ignored; the whole table is redrawn and recounted.
        editListener.panel.refreshTable();

    }
}
