/*
 * Action listener bound to one detail panel at construction; each action event goes straight to
 * that panel's openStatusList method, unchanged.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatusFolderListener implements ActionListener {

    final TicketDetailPanel owner;

    StatusFolderListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    /**
     * The status folder button opens the status list.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openStatusList(e);
    }
}
