package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreatorFolderListener implements ActionListener {

    final TicketDetailPanel owner;

    CreatorFolderListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    /**
     * The status folder button opens the status list.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openOtherSettingsDialog(e);
    }
}
