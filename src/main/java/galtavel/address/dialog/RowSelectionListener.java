/*
 * Registered on the table's selection model by addListeners; valueChanged takes no action on
 * selection changes.
 */
package galtavel.address.dialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RowSelectionListener implements ListSelectionListener {
    final PartnerListPanel panel;

    RowSelectionListener(PartnerListPanel p) {
        this.panel = p;
    }

    @Override
    public void valueChanged(ListSelectionEvent evt) {
    }
}
