/*
 * Passes each action event unchanged to WiedervorlagenPanel.onEditAction and holds nothing besides
 * the panel reference.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionDelegate implements ActionListener {

    final WiedervorlagenPanel panel;

    EditActionDelegate(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEditAction(e);
    }

}
