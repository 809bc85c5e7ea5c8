/*
 * Action listener that keeps the detail panel given at construction and hands every action event,
 * unchanged, to that panel's pickProcessor method.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProcessorFolderListener implements ActionListener {

    final TicketDetailPanel owner;

    ProcessorFolderListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    /**
     * The processor folder button opens the user picker.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.pickProcessor(e);
    }
}
