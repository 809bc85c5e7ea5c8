/*
 * Opens the edit dialog on the single selected row when the edit button is pressed, and passes
 * along a TableRefreshListener that holds this listener.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

class EditSelectedListener implements ActionListener {

  final int tabellenId;
  final JTable tabelle;
  final JLabel anzahlLabel;
  final SubkategorieListPanel panel;

  EditSelectedListener(SubkategorieListPanel subkategorieListPanel, int tabellenId, JTable tabelle, JLabel anzahlLabel) {
    this.panel = subkategorieListPanel;
    this.tabellenId = tabellenId;
    this.tabelle = tabelle;
    this.anzahlLabel = anzahlLabel;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    int[] sels = panel.tabelle.getSelectedRows();
    // Zero or several selected rows make the click do nothing; only exactly one row is edited.
    if (sels.length != 1) {
      return;
    }
    int sRow = sels[0];
    DataboxZeile objToEdit = panel.tabellenModell.getObjNachIndex(sRow);
    // the flag in column 11 is read but its result is not used
    int istJa = 0;
    if (objToEdit.get(11).equals("J")) {
      istJa = 1;
    }
    // Unlike EditDialogOpener, this passes the selected row object instead of null.
    new DialogEinstellung_Edit(panel.controller, new SubcategoryEditPanel(panel.controller),
      tabellenId, 0,
      new TableRefreshListener(this), objToEdit, null);
  }
  
}
