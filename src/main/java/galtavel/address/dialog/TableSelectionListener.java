/*
 * Attached to the selection model of the panel's table by BusinessPartnerPanel.initListeners; it
 * receives every selection change as a ListSelectionEvent and keeps the panel for reacting to it.
 */
package galtavel.address.dialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tabellenauswahl-Listener.
 */
class TableSelectionListener implements ListSelectionListener {
    final BusinessPartnerPanel panel;

    TableSelectionListener(BusinessPartnerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {

    }
}
