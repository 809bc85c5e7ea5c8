/*
 * Hands each componentHidden event to AddressEditDialog.handleComponentEvent together with the
 * owning dialog; any other component event is ignored by the adapter.
 */
package galtavel.address.dialog;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DetailComponentHiddenDelegate extends ComponentAdapter {

    final AddressEditDialog owner;

    DetailComponentHiddenDelegate(AddressEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void componentHidden(ComponentEvent e) {
        AddressEditDialog.handleComponentEvent(owner, e);
    }

}
