/*
 * Passes each action event unchanged to WiedervorlagenPanel.savePdf and holds nothing besides the
 * panel reference.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePdfActionDelegate implements ActionListener {

    final WiedervorlagenPanel panel;

    SavePdfActionDelegate(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.savePdf(e);
    }

}
