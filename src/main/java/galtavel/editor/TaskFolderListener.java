package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskFolderListener implements ActionListener {

    final TicketDetailPanel owner;

    TaskFolderListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    /**
     * The processor folder button opens the user picker.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openTaskDialog(e);
    }
}
