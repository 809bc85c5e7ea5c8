/*
 * Passes each action event, unchanged, to the onSettingsClicked method of the ReminderPanel given
 * at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReminderSettingsListener implements ActionListener {

    final ReminderPanel owner;

    ReminderSettingsListener(ReminderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSettingsClicked(e);
    }
}
