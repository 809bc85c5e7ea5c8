/*
 * Sends mouse presses on the owner's table to onTableMouse and releases to onTableDoubleClick.
 * Clicks, entries and exits keep MouseAdapter's empty defaults.
 */
package galtavel.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter extends MouseAdapter {

    final TicketDetailPanel owner;

    TableMouseAdapter(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        owner.onTableMouse(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        owner.onTableDoubleClick(e);
    }
}
