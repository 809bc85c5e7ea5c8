/*
 * Opens a ValueDialog for a new value, with a null row, prefilled from column 2 of the single
 * selected row; any other selection count does nothing, and RefreshAfterCopyListener reloads the
 * owner's table afterwards.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

class CopyAttributeListener implements ActionListener {

   final AttributeDialog owner;

   CopyAttributeListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      int[] rows = owner.table.getSelectedRows();
      if (rows.length != 1) {
         return;
      }
      DataboxZeile z = owner.tableModel.getObjNachIndex(rows[0]);
      ValueDialog dialog = new ValueDialog(owner.controller, owner.propertyId, null, new RefreshAfterCopyListener(this));
      dialog.setValue(z.get(2));
      dialog.setVisible(true);
   }
}
