/*
 * Forwards each click of the export button to CategoryPanel.onExportCsv, which writes the table
 * with a dated title.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportButtonListener implements ActionListener {
    final CategoryPanel panel;

ExportButtonListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onExportCsv(evt);
	}
}
