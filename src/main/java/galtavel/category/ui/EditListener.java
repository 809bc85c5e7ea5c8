/*
 * Opens the category edit dialog for the one selected row, using a CategoryEditPanel. The dialog
 * gets an EditRefreshListener, which reaches this listener's panel, table and count label to show
 * the result.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

class EditListener implements ActionListener {
    final int tabelle;
    final JTable einzTabelle;
    final JLabel anzahl;
    final CategoryPanel panel;

EditListener(CategoryPanel panel, int tabellenNr, JTable einzTabelle, JLabel anzahl) {
	this.panel = panel;
	this.tabelle = tabellenNr;
	this.einzTabelle = einzTabelle;
	this.anzahl = anzahl;
}

	public void actionPerformed(ActionEvent evt) {
		int einzRow[] = this.panel.table.getSelectedRows();
		// Zero or several selected rows end the action without opening any dialog.
		if(einzRow.length !=  1) {
			return;
		}
		// Maps the single selected table index to its row object in the panel's model.
		DataboxZeile row = this.panel.tableModel.getObjNachIndex(einzRow[0]);

		boolean istJa = false;
		Object kennzeichen = row.get(11);
		if(kennzeichen.equals("J")) {
			istJa = true;
		}

		// The row passed here is the entry being edited, and EntryAddListener passes null at this
		// point instead.
		new DialogEinstellung_Edit(this.panel.controller, new CategoryEditPanel(this.panel.controller), tabelle, 0, new EditRefreshListener(this), row, null);
	}
}
