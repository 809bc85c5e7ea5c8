package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TickMainDispatchListener implements ActionListener {

    final TaskEditDialog owner;

    TickMainDispatchListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged to the dialog's handleDispatch method.
        owner.handleDispatch(e);
    }
}
