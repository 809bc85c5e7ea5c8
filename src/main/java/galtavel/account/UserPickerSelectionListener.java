package galtavel.account;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Selection listener that UserPickerPanel registers on its table's selection model.
 */
class UserPickerSelectionListener implements ListSelectionListener {

   final UserPickerPanel panel;

   UserPickerSelectionListener(UserPickerPanel panel) {
      this.panel = panel;
   }

   @Override
   public void valueChanged(ListSelectionEvent e) {
   }
}
