/*
 * Forwards each click of the properties button, with its event, to CategoryPanel.onProperties.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertiesButtonListener implements ActionListener {
    final CategoryPanel panel;

PropertiesButtonListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onProperties(evt);
	}
}
