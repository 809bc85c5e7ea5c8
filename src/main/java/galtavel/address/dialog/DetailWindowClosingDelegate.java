/*
 * Routes the windowClosing request for the dialog to AddressEditDialog.handleWindowEvent, passing
 * the owning dialog and the event unchanged.
 */
package galtavel.address.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DetailWindowClosingDelegate extends WindowAdapter {

    final AddressEditDialog owner;

    DetailWindowClosingDelegate(AddressEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        AddressEditDialog.handleWindowEvent(owner, e);
    }

}
