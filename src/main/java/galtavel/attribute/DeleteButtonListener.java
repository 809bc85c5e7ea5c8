/*
 * Passes delete clicks to onDelete; DeleteAttributeListener, added to the same button in
 * loadTable, asks for confirmation and removes the rows.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener {

   final AttributeDialog owner;

   DeleteButtonListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onDelete(evt);
   }
}
