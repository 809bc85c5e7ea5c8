package galtavel.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Stores the divider position of mainSplit under splitKey1, which the panel reads back at start.
 */
class MainDividerListener implements PropertyChangeListener {

    final TicketDetailPanel owner;

    MainDividerListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.controller.setDBEinstellung(owner.splitKey1, owner.mainSplit.getDividerLocation());
    }
}
