/*
 * Passes each action event, unchanged, to the onEditClicked method of the ReminderPanel given at
 * construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReminderEditListener implements ActionListener {

    final ReminderPanel owner;

    ReminderEditListener(ReminderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onEditClicked(e);
    }
}
