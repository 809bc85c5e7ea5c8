/*
 * Passes each action event, unchanged, to the onDeleteClicked method of the ReminderPanel given at
 * construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReminderDeleteListener implements ActionListener {

    final ReminderPanel owner;

    ReminderDeleteListener(ReminderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onDeleteClicked(e);
    }
}
