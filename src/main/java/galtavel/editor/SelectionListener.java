package galtavel.editor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {
    final TicketDetailPanel panel;

    SelectionListener(TicketDetailPanel ticketdetailpanel) {
        panel = ticketdetailpanel;
    }

    /**
     * Details are updated on every selection change, while edit and delete are enabled only when
     * exactly one row is selected and the tab is not read-only.
     */
    public void valueChanged(ListSelectionEvent e) {
        panel.updateDetails();
        int selRows[] = panel.ticketTable.getSelectedRows();
        if (selRows.length == 1 && panel.addCommentButton.isEnabled()) {
            panel.editButton.setEnabled(true);
            panel.deleteButton.setEnabled(true);
        } else {
            panel.editButton.setEnabled(false);
            panel.deleteButton.setEnabled(false);
        }
    }
}
