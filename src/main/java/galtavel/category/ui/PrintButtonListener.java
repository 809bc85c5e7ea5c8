/*
 * Forwards each click of the print button, with its event, to CategoryPanel.onPrint.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener {
    final CategoryPanel panel;

PrintButtonListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onPrint(evt);
	}
}
