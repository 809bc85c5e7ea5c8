/*
 * Reloads the AttributeDialog table, reached through the copy listener's owner, when the
 * ValueDialog opened for a copy reports back; the message is ignored.
 */
package galtavel.attribute;

import tmtemplate.einstellungen.IListener;

class RefreshAfterCopyListener implements IListener {

   final CopyAttributeListener owner;

   RefreshAfterCopyListener(CopyAttributeListener owner) {
      this.owner = owner;
   }

   @Override
   public void updateListener(Object msg) {
      owner.owner.refreshTable();
   }
}
