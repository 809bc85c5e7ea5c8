/*
 * Passes each action event, unchanged, to the onDateIncrement method of the TaskEditDialog given
 * at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskDateIncrementListener implements ActionListener {

    final TaskEditDialog owner;

    TaskDateIncrementListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onDateIncrement(e);
    }
}
