/*
 * Action listener holding one TickListPanel from construction. It keeps no other state and reacts
 * to every press of its button the same way.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PartnerRefreshListener implements ActionListener {

    final TickListPanel panel;

    PartnerRefreshListener(TickListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Forwards the event to TickListPanel.handleRefresh.
        panel.handleRefresh( evt);
    }

}
