package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskCancelListener implements ActionListener {

    final TaskEditDialog owner;

    TaskCancelListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged to the dialog's onCancel method.
        owner.onCancel(e);
    }
}
