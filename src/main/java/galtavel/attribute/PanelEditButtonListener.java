/*
 * Forwards edit button clicks to EigenschaftenPanel.onEditClicked; initTable also registers
 * EditRowListener on that same button.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelEditButtonListener implements ActionListener {

    final EigenschaftenPanel adaptee;

    PanelEditButtonListener(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onEditClicked(evt);
    }
}
