/*
 * Selects the priority combo item whose object has the id of the row passed to updateListener. If
 * no item matches, it appends one labelled with the row's column 0 and selects it, then refreshes
 * the panel's table.
 */
package galtavel.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmComboItem;

class PriorityComboListener implements IListener {

  PriorityComboListener(TaskListPanel panel) {
    this.panel = panel;
  }
  final TaskListPanel panel;

  @Override
  public void updateListener(Object obj) {
    // obj must be a DataboxZeile: unlike the creator and editor listeners, nothing checks for null
    // or for another type before this cast.
    DataboxZeile zeile = (DataboxZeile) obj;
    // formInitialised stays false while the combo selection changes and is set back to true before
    // refreshTable runs.
    panel.formInitialised = false;
    // erst sehen, ob es den Eintrag schon gibt
    boolean gefunden = false;
    for (int i = 1; i < panel.priorityCombo.getItemCount(); ++i) {
      TmComboItem comboItem = (TmComboItem) panel.priorityCombo.getItemAt(i);
      if (comboItem.getObj().getId() == zeile.getId()) {
        panel.priorityCombo.setSelectedIndex(i);
        gefunden = true;
        break;
      }
    }
    if (!gefunden) {
      TmComboItem newItem = new TmComboItem(zeile, zeile.get(0));
      panel.priorityCombo.addItem(newItem);
      panel.priorityCombo.setSelectedIndex(panel.priorityCombo.getItemCount() - 1);
    }
    panel.formInitialised = true;
    panel.refreshTable();
  }
}
