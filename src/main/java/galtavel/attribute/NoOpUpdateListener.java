/*
 * An IListener whose updateListener ignores every message; the stored PropertyEditDialog is not
 * read here.
 */
package galtavel.attribute;

import tmtemplate.einstellungen.IListener;

class NoOpUpdateListener implements IListener {

   final PropertyEditDialog owner;

   NoOpUpdateListener(PropertyEditDialog owner) {
      this.owner = owner;
   }

   @Override
   public void updateListener(Object msg) {
   }
}
