/*
 * Forwards each click of the delete button, with its event, to CategoryPanel.onDelete.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener {
    final CategoryPanel panel;

DeleteButtonListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onDelete(evt);
	}
}
