/*
 * Passes copy clicks to onCopy; CopyAttributeListener, which loadTable adds to the same button,
 * does the copying.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyButtonListener implements ActionListener {

   final AttributeDialog owner;

   CopyButtonListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onCopy(evt);
   }
}
