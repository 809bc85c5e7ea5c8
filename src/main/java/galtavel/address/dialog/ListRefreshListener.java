/*
 * On every update notification, ignores the passed object and reloads the table of the panel held
 * by the owning AddEntryListener.
 */
package galtavel.address.dialog;

import tmtemplate.einstellungen.IListener;

class ListRefreshListener implements IListener {

    final AddEntryListener owner;

    ListRefreshListener(AddEntryListener owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object o) {
        owner.panel.reloadTable();
    }

}
