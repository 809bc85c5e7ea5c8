/*
 * Passes each action event, unchanged, to the onSaveButton method of the TaskEditDialog given at
 * construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskSaveListener implements ActionListener {

    final TaskEditDialog owner;

    TaskSaveListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSaveButton(e);
    }
}
