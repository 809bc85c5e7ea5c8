/*
 * Called back by the edit dialog with the edited row. It refreshes the panel's table model with
 * that row, then updates the bracketed count, reading panel, table and label through the
 * EditListener it was built with.
 */
package galtavel.category.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

class EditRefreshListener implements TabellenRefreshListener {
    final EditListener editListener;

EditRefreshListener(EditListener editListener) {
	this.editListener = editListener;
}

	public void refreshTabelle(DataboxZeile resultat) {
		// The resulting row is passed on to refreshTabelle, where the other refresh paths pass
		// null.
		TmTabelle.refreshTabelle(this.editListener.panel.tableModel, resultat, this.editListener.einzTabelle);

		// Anzahl der Eintr\u00e4ge aktualisieren
		if (this.editListener.anzahl != null) {
			this.editListener.anzahl.setText("[" + TmZahl.getZahlToString(this.editListener.panel.controller, this.editListener.einzTabelle.getRowCount()) + "]");
		}
	}
}
