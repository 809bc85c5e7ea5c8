package galtavel.attribute;

import tmtemplate.einstellungen.IListener;

/**
 * Callback given to ValueDialog that refreshes the table of the AttributeDialog behind it.
 */
class RefreshAfterEditListener implements IListener {

   final EditAttributeListener owner;

   RefreshAfterEditListener(EditAttributeListener owner) {
      this.owner = owner;
   }

   @Override
   public void updateListener(Object msg) {
      owner.owner.refreshTable();
   }
}
