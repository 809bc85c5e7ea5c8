/*
 * Forwards each click of the edit button, with its event, to CategoryPanel.onEdit.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {
    final CategoryPanel panel;

EditButtonListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onEdit(evt);
	}
}
