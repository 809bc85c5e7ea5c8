/*
 * Passes each action event, unchanged, to the onDateDecrement method of the TaskEditDialog given
 * at construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskDateDecrementListener implements ActionListener {

    final TaskEditDialog owner;

    TaskDateDecrementListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onDateDecrement(e);
    }
}
