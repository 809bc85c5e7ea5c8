package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

/**
 * Needs exactly one selected row and passes that row itself to ValueDialog, unlike
 * CopyAttributeListener, which passes null.
 */
class EditSelectedListener implements ActionListener {

   final AttributeDialog owner;

   EditSelectedListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      int[] rows = owner.table.getSelectedRows();
      if (rows.length != 1) {
         return;
      }
      DataboxZeile z = owner.tableModel.getObjNachIndex(rows[0]);
      ValueDialog dialog = new ValueDialog(owner.controller, owner.propertyId, z, new RefreshAfterSelectedEditListener(this));
      dialog.setVisible(true);
   }
}
