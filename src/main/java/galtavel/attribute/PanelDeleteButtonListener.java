/*
 * Forwards delete button clicks to EigenschaftenPanel.onDeleteClicked; initTable also registers
 * DeleteRowsListener on that same button.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelDeleteButtonListener implements ActionListener {

    final EigenschaftenPanel adaptee;

    PanelDeleteButtonListener(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onDeleteClicked(evt);
    }
}
