/*
 * Action listener that holds the list panel given at construction, so a button press reaches that
 * panel with no logic of its own.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TickEditButtonListener implements ActionListener {

    final TickListPanel owner;

    TickEditButtonListener(TickListPanel owner) {
        this.owner = owner;
    }

    /**
     * Forwards the event to TickListPanel.handleEdit.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.handleEdit(e);
    }
}
