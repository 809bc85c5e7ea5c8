/*
 * Ignores the row the add dialog returns and calls CategoryPanel.refreshTable, which reloads the
 * model and updates the row count.
 */
package galtavel.category.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class EntryAddRefreshListener implements TabellenRefreshListener {
    final EntryAddListener addListener;

EntryAddRefreshListener(EntryAddListener addListener) {
	this.addListener = addListener;
}

	public void refreshTabelle(DataboxZeile resultat) {
		this.addListener.panel.refreshTable();
	}
}
