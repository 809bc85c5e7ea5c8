/*
 * Listens to selection changes in the panel's table; EigenschaftenPanel.initListeners registers it
 * on the table's selection model.
 */
package galtavel.attribute;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {

    final EigenschaftenPanel panel;

    SelectionChangeListener(final EigenschaftenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
    }

}
