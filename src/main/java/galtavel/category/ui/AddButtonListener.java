/*
 * Forwards each click of the add button, with its event, to CategoryPanel.onAdd.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
    final CategoryPanel panel;

AddButtonListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onAdd(evt);
	}
}
