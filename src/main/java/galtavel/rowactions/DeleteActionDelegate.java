/*
 * Passes each action event unchanged to WiedervorlagenPanel.onDeleteAction and holds nothing
 * besides the panel reference.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionDelegate implements ActionListener {

    final WiedervorlagenPanel panel;

    DeleteActionDelegate(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDeleteAction(e);
    }

}
