/*
 * Adapter that lets PropertyEditDialog receive events from any action source; it keeps only the
 * final owner reference and adds no logic of its own.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to PropertyEditDialog.onSave.
 */
class PropertyEditSaveListener implements ActionListener {

   final PropertyEditDialog owner;

   PropertyEditSaveListener(PropertyEditDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onSave(evt);
   }
}
