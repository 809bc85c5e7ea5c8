/*
 * Passes each action event, unchanged, to the onRefreshClicked method of the ReminderPanel given
 * at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReminderRefreshListener implements ActionListener {

    final ReminderPanel owner;

    ReminderRefreshListener(ReminderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onRefreshClicked(e);
    }
}
