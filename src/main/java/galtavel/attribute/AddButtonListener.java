/*
 * Passes add clicks to onAdd; OpenNewAttributeListener, also attached in loadTable, opens the
 * ValueDialog for a new value.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {

   final AttributeDialog owner;

   AddButtonListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onAdd(evt);
   }
}
