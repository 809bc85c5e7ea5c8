package galtavel.address.dialog;

import tmtemplate.einstellungen.IListener;

/**
 * Listener des Adress-Dialogs beim Bearbeiten eines Eintrags.
 */
class EditDialogListener  implements IListener {
    final EditActionListener editActionListener;

    EditDialogListener(EditActionListener editActionListener) {
        this.editActionListener = editActionListener;
    }

    /**
     * The edited object passed in is ignored, and the whole table is rebuilt.
     */
    @Override
    public void updateListener(Object bearbeitet) {
        // Tabelle nach dem Bearbeiten neu aufbauen
        editActionListener.panel.reloadTable();
    }
}
