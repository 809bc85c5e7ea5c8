/*
 * Forwards each focus gain of the tabbed pane it is attached to onTabFocus of TicketEditPanel.
 */
package galtavel.editor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TabFocusListener extends FocusAdapter {
    final TicketEditPanel panel;

    TabFocusListener(TicketEditPanel ticketeditpanel) {
        panel = ticketeditpanel;
    }

    public void focusGained(FocusEvent evt) {
        panel.onTabFocus(evt);
    }
}
