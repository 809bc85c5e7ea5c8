/*
 * Receives the add dialog's callback and redraws the owning panel's table through the
 * AddDialogListener that opened the dialog.
 */
package galtavel.attribute;

import tmtemplate.einstellungen.IListener;

class AddDialogCallbackListener implements IListener {

    final AddDialogListener addListener;

    AddDialogCallbackListener(final AddDialogListener addListener) {
        this.addListener = addListener;
    }

    /**
     * Callbackmethode des Dialogs. Aktualisiert die Tabelle.
     */
    @Override
    public void updateListener(Object arg) {
        // The argument is ignored; any callback from the dialog triggers a redraw and a recount of
        // the rows.
        addListener.panel.refreshTable();
    }
}
