/*
 * Action listener that keeps the detail panel passed to its constructor and forwards each button
 * event unchanged to that panel's openPriorityList method.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PriorityFolderListener implements ActionListener {

    final TicketDetailPanel owner;

    PriorityFolderListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    /**
     * The priority folder button opens the priority list.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openPriorityList(e);
    }
}
