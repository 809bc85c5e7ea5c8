/*
 * Passes each action event, unchanged, to the handleAdd method of the TickListPanel given at
 * construction.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TickAddListener implements ActionListener {

    final TickListPanel owner;

    TickAddListener(TickListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.handleAdd(e);
    }
}
