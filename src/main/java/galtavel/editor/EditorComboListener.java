/*
 * Keeps the panel's editor combo in step with a row picked elsewhere. The item with the row's id
 * is selected, or a new item labelled with the row's column 6 is appended and selected. The panel
 * then gets feldeGeaendert(22) and refreshes its table.
 */
package galtavel.editor;

import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmComboItem;

class EditorComboListener implements IListener {

  EditorComboListener(TaskListPanel panel) {
    this.panel = panel;
  }
  final TaskListPanel panel;

  /**
   * Item 0 is skipped by the search. Whether the row was found or added, field 22 is reported
   * before refreshTable runs, so the panel handles the change before the table is redrawn.
   */
  private void addOrSelectItem(DataboxZeile zeile) {
    boolean gefunden = false;
    // erst sehen, ob es den Eintrag schon gibt
    for (int i = 1; i < panel.editorCombo.getItemCount(); ++i) {
      TmComboItem comboItem = (TmComboItem) panel.editorCombo.getItemAt(i);
      if (comboItem.getObj().getId() == zeile.getId()) {
        panel.editorCombo.setSelectedIndex(i);
        gefunden = true;
        break;
      }
    }
    if (!gefunden) {
      TmComboItem newItem = new TmComboItem(zeile, zeile.get(6));
      panel.editorCombo.addItem(newItem);
      panel.editorCombo.setSelectedIndex(panel.editorCombo.getItemCount() - 1);
    }
    // Änderung an das Panel melden
    panel.feldeGeaendert(22);
    panel.refreshTable();
  }

  @Override
  public void updateListener(Object obj) {
    if (obj != null) {
      if (obj instanceof DataboxZeile) {
        DataboxZeile zeile = (DataboxZeile) obj;
        addOrSelectItem(zeile);
        
      } else if (obj instanceof List) { // multiselect
        List liste = (List) obj;
        for (Object eintrag : liste) {
        }
      }
    }
  }
}
