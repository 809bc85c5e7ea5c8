/*
 * Forwards refresh button clicks to EigenschaftenPanel.onRefreshClicked, which empties the filter
 * field and redraws the table with its count.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener implements ActionListener {

    final EigenschaftenPanel adaptee;

    RefreshButtonListener(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        adaptee.onRefreshClicked(evt);
    }
}
