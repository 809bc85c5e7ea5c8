/*
 * Refreshes the owning EditSelectedListener's table model with a changed row, then, if the owner
 * has a count label, rewrites that label as the formatted row count in brackets.
 */
package galtavel.category.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

/* Target der Callback Refresh Events "refreshTabelle". */
class TableRefreshListener implements TabellenRefreshListener {

    final EditSelectedListener owner;

    TableRefreshListener(EditSelectedListener owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile dataRow) {
        TmTabelle.refreshTabelle(owner.panel.tabellenModell, dataRow, owner.tabelle);
        // Null when the owner shows no count.
        if (owner.anzahlLabel != null) {
            owner.anzahlLabel.setText("[" + TmZahl.getZahlToString(owner.panel.controller, owner.tabelle.getRowCount()) + "]");
        }
    }
}
