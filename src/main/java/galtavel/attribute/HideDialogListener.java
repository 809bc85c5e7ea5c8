/*
 * Stores its target dialog once, at construction, and passes each action event unchanged to that
 * dialog, whatever its source.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to PropertyEditDialog.hideDialog.
 */
class HideDialogListener implements ActionListener {

   final PropertyEditDialog owner;

   HideDialogListener(PropertyEditDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.hideDialog(evt);
   }
}
