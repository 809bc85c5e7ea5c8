package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskOpenEmployeeDictListener implements ActionListener {

    final TaskEditDialog owner;

    TaskOpenEmployeeDictListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged to the dialog's onOpenEmployeeDict handler method.
        owner.onOpenEmployeeDict(e);
    }
}
