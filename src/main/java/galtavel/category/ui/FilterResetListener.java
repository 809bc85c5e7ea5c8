/*
 * Forwards clicks of the refresh button to CategoryPanel.onReset, which clears the filter text and
 * reloads.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterResetListener implements ActionListener {
    final CategoryPanel panel;

FilterResetListener(CategoryPanel panel) {
	this.panel = panel;
}

	public void actionPerformed(ActionEvent evt) {
		this.panel.onReset(evt);
	}
}
