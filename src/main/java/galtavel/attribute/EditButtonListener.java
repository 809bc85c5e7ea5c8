/*
 * Passes edit clicks to onEdit; EditSelectedListener, added to the same button in loadTable, opens
 * the selected row.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {

   final AttributeDialog owner;

   EditButtonListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onEdit(evt);
   }
}
