/*
 * Opens a ValueDialog for a new value of the owner's property with no row to edit;
 * RefreshAfterNewListener reloads the owner's table when that dialog reports back.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenNewAttributeListener implements ActionListener {

   final AttributeDialog owner;

   OpenNewAttributeListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      ValueDialog dialog = new ValueDialog(owner.controller, owner.propertyId, null, new RefreshAfterNewListener(this));
      dialog.setVisible(true);
   }
}
