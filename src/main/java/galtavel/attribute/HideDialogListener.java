package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to NumberFormatDialog.hideDialog.
 */
class HideDialogListener implements ActionListener {

   final NumberFormatDialog owner;

   HideDialogListener(NumberFormatDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.hideDialog(evt);
   }
}
