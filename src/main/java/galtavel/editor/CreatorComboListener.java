/*
 * Keeps the panel's creator combo in step with a row picked elsewhere. When updateListener gets a
 * single DataboxZeile, the item whose object has the same id is selected; if there is none, a new
 * item labelled with the row's column 6 is appended and selected. The panel's table is refreshed
 * afterwards.
 */
package galtavel.editor;

import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmComboItem;

class CreatorComboListener implements IListener {

  CreatorComboListener(TaskListPanel panel) {
    this.panel = panel;
  }
  final TaskListPanel panel;

  /**
   * The search starts at index 1, so item 0 is never matched. A row that is already present is
   * only selected, so calling this again with the same row adds no duplicate item.
   */
  private void addOrSelectItem(DataboxZeile zeile) {
    boolean gefunden = false;
    // erst sehen, ob es den Eintrag schon gibt
    for (int i = 1; i < panel.creatorCombo.getItemCount(); ++i) {
      TmComboItem comboItem = (TmComboItem) panel.creatorCombo.getItemAt(i);
      if (comboItem.getObj().getId() == zeile.getId()) {
        panel.creatorCombo.setSelectedIndex(i);
        gefunden = true;
        break;
      }
    }
    if (!gefunden) {
      TmComboItem newItem = new TmComboItem(zeile, zeile.get(6));
      panel.creatorCombo.addItem(newItem);
      panel.creatorCombo.setSelectedIndex(panel.creatorCombo.getItemCount() - 1);
    }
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
