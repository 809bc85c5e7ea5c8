package galtavel.account;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Selection listener that PageListPanel registers on its table's selection model.
 */
class PageSelectionListener implements ListSelectionListener {

   final PageListPanel panel;

   PageSelectionListener(PageListPanel panel) {
      this.panel = panel;
   }

   @Override
   public void valueChanged(ListSelectionEvent e) {
   }
}
