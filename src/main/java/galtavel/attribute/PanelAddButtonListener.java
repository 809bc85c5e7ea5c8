/*
 * Forwards add button clicks to EigenschaftenPanel.onAddClicked; initTable also registers
 * AddDialogListener on the same button.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAddButtonListener implements ActionListener {

    final EigenschaftenPanel adaptee;

    PanelAddButtonListener(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onAddClicked(evt);
    }
}
