/*
 * Forwards every action event it receives to onSaveClick of the TicketEditPanel, which runs its
 * save.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener {
    final TicketEditPanel panel;

    SaveActionListener(TicketEditPanel ticketeditpanel) {
        panel = ticketeditpanel;
    }

    public void actionPerformed(ActionEvent evt) {
        panel.onSaveClick(evt);
    }
}
