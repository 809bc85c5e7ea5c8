/*
 * Passes each action event unchanged to the owning dialog's onSave method, so saving happens
 * entirely inside the dialog.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionDelegate implements ActionListener {

    final AddressEditDialog owner;

    SaveActionDelegate(AddressEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSave(e);
    }

}
