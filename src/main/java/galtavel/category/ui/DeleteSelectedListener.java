/*
 * Deletes the table rows a user has selected, after a yes/no confirmation, then reloads the table
 * and its row count. It first resolves every selected row to its data row and builds a dialog
 * message that lists column 3 of each. Only on YES does it remove each object from the
 * controller's data under the table id.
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

class DeleteSelectedListener implements ActionListener {

  final int tabellenId;
  final JTable tabelle;
  final JLabel anzahlLabel;
  final SubkategorieListPanel panel;

  DeleteSelectedListener(SubkategorieListPanel subkategorieListPanel, int tabellenId, JTable tabelle, JLabel anzahlLabel) {
    this.panel = subkategorieListPanel;
    this.tabellenId = tabellenId;
    this.tabelle = tabelle;
    this.anzahlLabel = anzahlLabel;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    int[] sels = panel.tabelle.getSelectedRows();
    List toDeleteList = new ArrayList();
    String fullNameList = "";
    for (int i = 0; i < sels.length; i++) {
      int sRow = sels[i];
      DataboxZeile objToDelete = panel.tabellenModell.getObjNachIndex(sRow);
      // Rows without an object are skipped and are not listed in the message.
      if (objToDelete != null) {
        toDeleteList.add(objToDelete);
        fullNameList = fullNameList + "\n" + objToDelete.get(3);
      }
    }

    String message = panel.controller.s("wollen_sie_wirklich_folgende_betraege_loeschen");
    int rc = JOptionPane.showConfirmDialog(null,
      message + "\n" + fullNameList,
      panel.controller.s("bestaetigung"),
      JOptionPane.YES_NO_OPTION);
    // NO, or closing the dialog, leaves the data and the table unchanged.
    if (rc != JOptionPane.YES_OPTION) {
      return;
    }

    // Removal starts only after every selected row was resolved, and the table is refreshed once
    // at the end, so the selected indices never shift while the loop runs.
    Iterator iterator = toDeleteList.iterator();
    while (iterator.hasNext()) {
      panel.controller.getData().remove(tabellenId, (DataboxZeile) iterator.next());
    }
    TmTabelle.refreshTabelle(panel.tabellenModell, null, tabelle);
    if (anzahlLabel != null) {
      anzahlLabel.setText("[" + TmZahl.getZahlToString(panel.controller, tabelle.getRowCount()) + "]");
    }
  }
  
}
