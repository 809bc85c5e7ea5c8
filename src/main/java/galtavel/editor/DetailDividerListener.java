package galtavel.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Stores the divider position of detailSplit under splitKey3, which the panel reads back at start.
 */
class DetailDividerListener implements PropertyChangeListener {

    final TicketDetailPanel owner;

    DetailDividerListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.controller.setDBEinstellung(owner.splitKey3, owner.detailSplit.getDividerLocation());
    }
}
