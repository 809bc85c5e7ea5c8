/*
 * Opens the edit dialog for a new subcategory entry when the add button is pressed, passing null
 * as the row to edit. NewEntryRefreshListener, given this opener, reloads the panel's table and
 * count through this object's table and label fields.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

class EditDialogOpener implements ActionListener {

  final int tabellenId;
  final JTable tabelle;
  final JLabel anzahlLabel;
  final SubkategorieListPanel panel;

  EditDialogOpener(SubkategorieListPanel subkategorieListPanel, int tabellenId, JTable tabelle, JLabel anzahlLabel) {
    this.panel = subkategorieListPanel;
    this.tabellenId = tabellenId;
    this.tabelle = tabelle;
    this.anzahlLabel = anzahlLabel;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    new DialogEinstellung_Edit(panel.controller, new SubcategoryEditPanel(panel.controller),
      tabellenId, 0,
      new NewEntryRefreshListener(this), null, null);
  }
  
}
