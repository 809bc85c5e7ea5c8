package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the add button to onAddClicked on the panel.
 */
class AddButtonListener2 implements ActionListener {

    final EigenschaftenPanel adaptee;

    AddButtonListener2(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onAddClicked(evt);
    }
}
