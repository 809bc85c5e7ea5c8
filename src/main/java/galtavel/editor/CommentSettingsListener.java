/*
 * Passes each action event it receives, unchanged, to the onNoopAction method of the
 * TicketDetailPanel given at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommentSettingsListener implements ActionListener {

    final TicketDetailPanel owner;

    CommentSettingsListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onNoopAction(e);
    }
}
