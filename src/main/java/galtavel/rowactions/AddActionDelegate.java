/*
 * Passes each action event unchanged to WiedervorlagenPanel.onAddAction and holds nothing besides
 * the panel reference.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionDelegate implements ActionListener {

    final WiedervorlagenPanel panel;

    AddActionDelegate(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddAction(e);
    }

}
