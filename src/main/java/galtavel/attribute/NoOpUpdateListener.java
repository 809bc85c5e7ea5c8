package galtavel.attribute;

import tmtemplate.einstellungen.IListener;

/**
 * IListener whose update callback ignores the message and does nothing.
 */
class NoOpUpdateListener implements IListener {

   final NumberFormatDialog owner;

   NoOpUpdateListener(NumberFormatDialog owner) {
      this.owner = owner;
   }

   @Override
   public void updateListener(Object msg) {
   }
}
