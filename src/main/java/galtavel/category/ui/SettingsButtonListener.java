/*
 * Forwards each click of the settings button, with its event, to CategoryPanel.onSettings.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {
    final CategoryPanel panel;

SettingsButtonListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onSettings(evt);
	}
}
