package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the dialog's closeDialog (through handleCancel); holds no state.
 */
class CloseActionDelegate implements ActionListener {

    final AddressEditDialog owner;

    CloseActionDelegate(AddressEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AddressEditDialog.handleCancel(owner, e);
    }

}
