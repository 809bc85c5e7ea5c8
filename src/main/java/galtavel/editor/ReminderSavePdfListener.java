/*
 * Passes each action event, unchanged, to the onSavePdfClicked method of the ReminderPanel given
 * at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReminderSavePdfListener implements ActionListener {

    final ReminderPanel owner;

    ReminderSavePdfListener(ReminderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSavePdfClicked(e);
    }
}
