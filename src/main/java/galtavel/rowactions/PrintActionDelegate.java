/*
 * Passes each action event unchanged to WiedervorlagenPanel.printTable and holds nothing besides
 * the panel reference.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionDelegate implements ActionListener {

    final WiedervorlagenPanel panel;

    PrintActionDelegate(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.printTable(e);
    }

}
