/*
 * Passes every mouse release on the component it is registered with to the panel's handleMouse;
 * presses and clicks keep MouseAdapter's empty defaults.
 */
package galtavel.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseReleaseListener extends MouseAdapter {

    final TickListPanel panel;

    TableMouseReleaseListener(TickListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        panel.handleMouse( e);
    }

}
