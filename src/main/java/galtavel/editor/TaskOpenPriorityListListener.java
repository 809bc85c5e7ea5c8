package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskOpenPriorityListListener implements ActionListener {

    final TaskEditDialog owner;

    TaskOpenPriorityListListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged to the dialog's onOpenPriorityList method.
        owner.onOpenPriorityList(e);
    }
}
