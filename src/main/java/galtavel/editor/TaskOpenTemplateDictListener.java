package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskOpenTemplateDictListener implements ActionListener {

    final TaskEditDialog owner;

    TaskOpenTemplateDictListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged to the dialog's onOpenTemplateDict handler method.
        owner.onOpenTemplateDict(e);
    }
}
