/*
 * Keeps the properties button enabled only while exactly one table row is selected; on each
 * selection change, zero or several selected rows disable it.
 */
package galtavel.category.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SingleSelectionListener implements ListSelectionListener {

  final SubkategorieListPanel panel;

  SingleSelectionListener(SubkategorieListPanel subkategorieListPanel) {
    this.panel = subkategorieListPanel;
  }

  @Override
  public void valueChanged(ListSelectionEvent evt) {
    int[] rows = panel.tabelle.getSelectedRows();
    panel.eigenschaftenButton.setEnabled(rows.length == 1);
  }
  
}
