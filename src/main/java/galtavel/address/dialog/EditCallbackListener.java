package galtavel.address.dialog;

import tmtemplate.einstellungen.IListener;

/**
 * Listener, welcher nach dem Bearbeiten eines Datensatzes die Tabelle neu lädt
 *
 *
 */
class EditCallbackListener implements IListener {
    final EditEntryListener editEntryListener;

    EditCallbackListener(EditEntryListener e) {
        this.editEntryListener = e;
    }

    @Override
    public void updateListener(Object inhalt) {
        // The content passed in is ignored. The panel is reached through the edit listener and its
        // table is reloaded.
        editEntryListener.panel.reloadTable();
    }
}
