/*
 * Focus adapter whose only override hands focus-gained events to the owning panel's onFocusGained;
 * focus-lost events do nothing.
 */
package galtavel.editor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PanelFocusListener extends FocusAdapter {

    final TicketDetailPanel owner;

    PanelFocusListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        owner.onFocusGained(evt);
    }
}
