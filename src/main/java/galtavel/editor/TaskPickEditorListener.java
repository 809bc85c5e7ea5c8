package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskPickEditorListener implements ActionListener {

    final TaskEditDialog owner;

    TaskPickEditorListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged to the dialog's onPickEditor method.
        owner.onPickEditor(e);
    }
}
