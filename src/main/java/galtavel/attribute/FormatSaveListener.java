package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to NumberFormatDialog.onSave.
 */
class FormatSaveListener implements ActionListener {

   final NumberFormatDialog owner;

   FormatSaveListener(NumberFormatDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onSave(evt);
   }
}
