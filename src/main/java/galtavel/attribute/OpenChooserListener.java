/*
 * Stores its target dialog once, at construction, and passes each action event unchanged to that
 * dialog, whatever its source.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to PropertyEditDialog.openChooser.
 */
class OpenChooserListener implements ActionListener {

   final PropertyEditDialog owner;

   OpenChooserListener(PropertyEditDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.openChooser(evt);
   }
}
