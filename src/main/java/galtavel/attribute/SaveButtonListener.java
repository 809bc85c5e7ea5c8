/*
 * Passes save clicks to onSave, which notifies the dialog's IListener with null and then hides the
 * dialog.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener {

   final AttributeDialog owner;

   SaveButtonListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onSave(evt);
   }
}
