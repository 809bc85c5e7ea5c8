/*
 * Passes cancel clicks to closeDialog, which hides the dialog without notifying its IListener.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {

   final AttributeDialog owner;

   CancelButtonListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.closeDialog(evt);
   }
}
