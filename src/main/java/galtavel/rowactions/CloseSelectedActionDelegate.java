/*
 * Passes each action event unchanged to WiedervorlagenPanel.closeSelected and holds nothing
 * besides the panel reference.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseSelectedActionDelegate implements ActionListener {

    final WiedervorlagenPanel panel;

    CloseSelectedActionDelegate(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.closeSelected(e);
    }

}
