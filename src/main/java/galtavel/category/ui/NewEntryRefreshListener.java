/*
 * Callback for the add dialog that reloads the panel's table, passing the new row object into the
 * refresh. It then writes the visible row count into the label as "[n]", and skips the label when
 * it is null.
 */
package galtavel.category.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

class NewEntryRefreshListener implements TabellenRefreshListener {

  final EditDialogOpener parent;

  NewEntryRefreshListener(EditDialogOpener editDialogOpener) {
    this.parent = editDialogOpener;
  }

  @Override
  public void refreshTabelle(DataboxZeile newObj) {
    TmTabelle.refreshTabelle(
      parent.panel.tabellenModell,
      newObj,
      parent.tabelle);
    if (parent.anzahlLabel != null) {
      parent.anzahlLabel.setText(
        "[" + TmZahl.getZahlToString(parent.panel.controller, parent.tabelle.getRowCount()) + "]");
    }
  }
}
