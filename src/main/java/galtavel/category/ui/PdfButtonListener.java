/*
 * Forwards each click of the PDF button, with its event, to CategoryPanel.onExportPdf.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfButtonListener implements ActionListener {
    final CategoryPanel panel;

PdfButtonListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onExportPdf(evt);
	}
}
