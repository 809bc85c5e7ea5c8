/*
 * Action listener bound to one TicketDetailPanel at construction; every event goes unchanged to
 * that panel's editRow, and nothing else is kept.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditRowListener implements ActionListener {

    final TicketDetailPanel owner;

    EditRowListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    /**
     * Opens the selected comment for editing.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.editRow(e);
    }
}
