/*
 * Selects the status combo item whose object has the id of the given row, or appends one labelled
 * with the row's column 0 and selects it. The panel then gets feldeGeaendert(21) and refreshes its
 * table.
 */
package galtavel.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmComboItem;

class StatusComboListener implements IListener {

  StatusComboListener(TaskListPanel panel) {
    this.panel = panel;
  }
  final TaskListPanel panel;

  @Override
  public void updateListener(Object obj) {
    DataboxZeile zeile = (DataboxZeile) obj;
    // The cast requires a DataboxZeile. formInitialised is false during the selection change and
    // true again before field 21 is reported.
    panel.formInitialised = false;
    // erst sehen, ob es den Eintrag schon gibt
    boolean gefunden = false;
    for (int i = 1; i < panel.statusCombo.getItemCount(); ++i) {
      TmComboItem comboItem = (TmComboItem) panel.statusCombo.getItemAt(i);
      if (comboItem.getObj().getId() == zeile.getId()) {
        panel.statusCombo.setSelectedIndex(i);
        gefunden = true;
        break;
      }
    }
    if (!gefunden) {
      TmComboItem newItem = new TmComboItem(zeile, zeile.get(0));
      panel.statusCombo.addItem(newItem);
      panel.statusCombo.setSelectedIndex(panel.statusCombo.getItemCount() - 1);
    }
    panel.formInitialised = true;
    panel.feldeGeaendert(21);
    panel.refreshTable();
  }
}
