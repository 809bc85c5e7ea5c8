/*
 * Opens the category edit dialog with no row, so a new entry is created under the given table id.
 * EntryAddRefreshListener then reloads the panel once the dialog reports a result.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

class EntryAddListener implements ActionListener {
    final int tabellen_nr;
    final CategoryPanel panel;

EntryAddListener(CategoryPanel panel, int tabellenNr) {
	this.panel = panel;
	this.tabellen_nr = tabellenNr;
}

	public void actionPerformed(ActionEvent evt) {
		// The null row argument is what separates adding from EditListener, which passes the
		// selected row.
		new DialogEinstellung_Edit(this.panel.controller, new CategoryEditPanel(this.panel.controller), this.tabellen_nr, 0, new EntryAddRefreshListener(this), null, null);
	}
}
