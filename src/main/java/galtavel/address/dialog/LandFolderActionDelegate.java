/*
 * Passes each action event unchanged to the owning dialog's onLandFolder method and keeps no state
 * of its own.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LandFolderActionDelegate implements ActionListener {

    final AddressEditDialog owner;

    LandFolderActionDelegate(AddressEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onLandFolder(e);
    }

}
