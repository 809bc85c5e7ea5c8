package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskOpenSettingsListener implements ActionListener {

    final TaskEditDialog owner;

    TaskOpenSettingsListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged to the dialog's onOpenSettings method.
        owner.onOpenSettings(e);
    }
}
