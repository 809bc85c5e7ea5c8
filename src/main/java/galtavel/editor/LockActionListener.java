/*
 * Forwards every action event it receives to onLock of the TicketEditPanel, which retries taking
 * the row's lock.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LockActionListener implements ActionListener {
    final TicketEditPanel panel;

    LockActionListener(TicketEditPanel ticketeditpanel) {
        panel = ticketeditpanel;
    }

    public void actionPerformed(ActionEvent evt) {
        panel.onLock(evt);
    }
}
