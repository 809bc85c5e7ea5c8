/*
 * Passes each action event unchanged to the owning dialog's onRechtsformFolder method and keeps no
 * state of its own.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RechtsformFolderActionDelegate implements ActionListener {

    final AddressEditDialog owner;

    RechtsformFolderActionDelegate(AddressEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onRechtsformFolder(e);
    }

}
