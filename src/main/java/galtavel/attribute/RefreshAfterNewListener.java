/*
 * Reloads the AttributeDialog table, reached through the opener's owner, when the ValueDialog for
 * a new value reports back; the message is ignored.
 */
package galtavel.attribute;

import tmtemplate.einstellungen.IListener;

class RefreshAfterNewListener implements IListener {

   final OpenNewAttributeListener owner;

   RefreshAfterNewListener(OpenNewAttributeListener owner) {
      this.owner = owner;
   }

   @Override
   public void updateListener(Object msg) {
      owner.owner.refreshTable();
   }
}
