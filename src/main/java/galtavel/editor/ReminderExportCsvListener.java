/*
 * Passes each action event it receives, unchanged, to the onExportCsvClicked method of the
 * ReminderPanel given at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReminderExportCsvListener implements ActionListener {

    final ReminderPanel owner;

    ReminderExportCsvListener(ReminderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onExportCsvClicked(e);
    }
}
