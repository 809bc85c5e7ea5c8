package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddCommentListener implements ActionListener {
    final TicketDetailPanel panel;

    AddCommentListener(TicketDetailPanel ticketdetailpanel) {
        panel = ticketdetailpanel;
    }

    /**
     * Passes the event on to addComment on the details panel.
     */
    public void actionPerformed(ActionEvent e) {
        panel.addComment(e);
    }
}
