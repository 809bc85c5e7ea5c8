/*
 * Passes each action event, unchanged, to the onOpenInMain method of the TaskEditDialog given at
 * construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TickMainActionListener implements ActionListener {

    final TaskEditDialog owner;

    TickMainActionListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onOpenInMain(e);
    }
}
