package galtavel.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Stores the divider position of rightSplit under splitKey2, which the panel reads back at start.
 */
class RightDividerListener implements PropertyChangeListener {

    final TicketDetailPanel owner;

    RightDividerListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.controller.setDBEinstellung(owner.splitKey2, owner.rightSplit.getDividerLocation());
    }
}
