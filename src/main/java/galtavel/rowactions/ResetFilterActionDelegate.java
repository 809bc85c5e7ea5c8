/*
 * Passes each action event unchanged to WiedervorlagenPanel.resetFilter and holds nothing besides
 * the panel reference.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetFilterActionDelegate implements ActionListener {

    final WiedervorlagenPanel panel;

    ResetFilterActionDelegate(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.resetFilter(e);
    }

}
