/*
 * Enables the copy button only while exactly one row is selected, rechecking the whole selection
 * on every change event, including those still adjusting.
 */
package galtavel.attribute;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionEnableListener implements ListSelectionListener {

   final AttributeDialog owner;

   SelectionEnableListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void valueChanged(ListSelectionEvent e) {
      int[] selection = owner.table.getSelectedRows();

      owner.copyButton.setEnabled(selection.length == 1);
   }
}
