/*
 * Enables the panel's close button while at least one table row is selected and disables it when
 * the selection becomes empty. It does this on every selection change, so closeSelected only runs
 * from the button with rows selected.
 */
package galtavel.rowactions;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {

  TableSelectionListener(WiedervorlagenPanel form) {
    this.form = form;
  }
  final WiedervorlagenPanel form;

  @Override
  public void valueChanged(ListSelectionEvent e) {
    if (form.table.getSelectedRows().length > 0) {
      form.closeButton.setEnabled(true);
    } else {
      form.closeButton.setEnabled(false);
    }
  }
}
