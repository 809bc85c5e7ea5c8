package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskOpenTaskDictListener implements ActionListener {

    final TaskEditDialog owner;

    TaskOpenTaskDictListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged to the dialog's onOpenTaskDict method.
        owner.onOpenTaskDict(e);
    }
}
