/*
 * Receives update callbacks from the PropertiesDialog that CategoryPanel.onProperties opens,
 * holding the panel it belongs to.
 */
package galtavel.category.ui;

import tmtemplate.einstellungen.IListener;

class SettingsListener implements IListener {
    final CategoryPanel panel;

SettingsListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void updateListener(Object eintrag) {

	}
}
