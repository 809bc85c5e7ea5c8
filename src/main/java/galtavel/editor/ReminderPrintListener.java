/*
 * Passes each action event, unchanged, to the onPrintClicked method of the ReminderPanel given at
 * construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReminderPrintListener implements ActionListener {

    final ReminderPanel owner;

    ReminderPrintListener(ReminderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onPrintClicked(e);
    }
}
