package galtavel.address.dialog;

import tmtemplate.einstellungen.IListener;

/**
 * Listener des Adress-Dialogs beim Anlegen eines neuen Eintrags.
 */
class AddDialogListener  implements IListener {
    final AddActionListener addActionListener;

    AddDialogListener(AddActionListener addActionListener) {
        this.addActionListener = addActionListener;
    }

    /**
     * The dialog passes the added object, but it is ignored and the whole table is rebuilt.
     */
    @Override
    public void updateListener(Object hinzugefuegt) {
        // Tabelle nach dem Hinzufuegen neu aufbauen
        addActionListener.panel.reloadTable();
    }
}
