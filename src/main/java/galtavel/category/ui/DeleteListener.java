/*
 * Deletes the selected categories after a yes/no confirmation. It first turns the selected indices
 * into DataboxZeile objects, and collects their column 0 values for the question. On yes, it
 * removes each object from the controller data under the table id, then refreshes the table model
 * and the count label. Any other answer leaves data and table unchanged.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

class DeleteListener implements ActionListener {
    /**
     * Table id taken from CategoryPanel.tableId, under which rows are removed from the controller
     * data.
     */
    final int tabelle;
    final JTable einzTabelle;
    final JLabel anzahl;
    final CategoryPanel panel;

DeleteListener(CategoryPanel panel, int tabellenNr, JTable einzTabelle, JLabel anzahl) {
	this.panel = panel;
	this.tabelle = tabellenNr;
	this.einzTabelle = einzTabelle;
	this.anzahl = anzahl;
}

	public void actionPerformed(ActionEvent evt) {
		// Reihen, die gel\u00f6scht werden sollen (die ausgew\u00e4hlten)
		int delRows[] = this.panel.table.getSelectedRows();
		// Holds the row objects, not their indices, so the removals below do not depend on row
		// positions.
		List delRowList = new ArrayList();
		String einzDel = "";
		int i = 0;
		while(i < delRows.length) {
			int reiheIndex = delRows[i];

			// A null from the model is skipped: it is neither deleted nor listed in the question.
			DataboxZeile m = this.panel.tableModel.getObjNachIndex(reiheIndex);
			if (m != null) {
				delRowList.add(m);
				// Each row adds a newline and its column 0 value; with two rows A and B the list
				// becomes "\nA\nB".
				einzDel = einzDel + "\n" + m.get(0);
			}
			++i;
		}

		// Bevor l\u00f6schen nachfragen, ob das sicher ist
		String descJOption = this.panel.controller.s("wollen_sie_wirklich_folgende_betraege_loeschen");
		// Option type 0 is the yes/no dialog, which returns 0 only for yes. The dialog also shows
		// with no rows selected, and a yes then removes nothing.
		int antwort = JOptionPane.showConfirmDialog(null, descJOption + "\n" + einzDel, this.panel.controller.s("bestaetigung"), 0);
		if(antwort != 0) {
			return;      // Abbrechen wenn die Antwort nicht 'Ja' ist
		}

		// L\u00f6schen
		Iterator it = delRowList.iterator();
		while(it.hasNext()) {
			DataboxZeile identity = (DataboxZeile) it.next();
			// Removes each collected row from the controller data, under the table id this
			// listener was built with.
			this.panel.controller.getData().remove(this.tabelle, identity);
		}

		// Liste aktualisieren
		TmTabelle.refreshTabelle(this.panel.tableModel, null, einzTabelle);

		// Anzahl der Eintr\u00e4ge aktualisieren
		if (anzahl != null) {
			// The count is read from the refreshed table, so it shows the number of rows left
			// after the delete.
			this.anzahl.setText("[" + TmZahl.getZahlToString(this.panel.controller, this.einzTabelle.getRowCount()) + "]");
		}
	}
}
