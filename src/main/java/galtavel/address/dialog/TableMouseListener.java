package galtavel.address.dialog;

import java.awt.event.MouseAdapter;

/**
 * Attached to the table in addListeners. Like RowSelectionListener it keeps only the panel
 * reference.
 */
class TableMouseListener extends MouseAdapter {
    final PartnerListPanel panel;

    TableMouseListener(PartnerListPanel p) {
        this.panel = p;
    }
}
