/*
 * Passes each action event unchanged to WiedervorlagenPanel.exportCsv and holds nothing besides
 * the panel reference.
 */
package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportCsvActionDelegate implements ActionListener {

    final WiedervorlagenPanel panel;

    ExportCsvActionDelegate(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.exportCsv(e);
    }

}
