package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to NumberFormatDialog.openChooser.
 */
class OpenChooserListener implements ActionListener {

   final NumberFormatDialog owner;

   OpenChooserListener(NumberFormatDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.openChooser(evt);
   }
}
