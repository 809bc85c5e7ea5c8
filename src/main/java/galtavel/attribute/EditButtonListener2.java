package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the edit button to onEditClicked on the panel.
 */
class EditButtonListener2 implements ActionListener {

    final EigenschaftenPanel adaptee;

    EditButtonListener2(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onEditClicked(evt);
    }
}
