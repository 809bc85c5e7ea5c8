package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Leitet das Ereignis an den Owner weiter. */
class DeleteCommentsListener implements ActionListener {

    /**
     * Every action event goes unchanged to the panel's deleteRows; no state is kept.
     */
    final TicketDetailPanel owner;

    DeleteCommentsListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.deleteRows(e);
    }
}
