package galtavel.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the settings button to PageListPanel.onSettingsClicked.
 */
class SettingsButtonListener implements ActionListener {

   final PageListPanel panel;

   SettingsButtonListener(PageListPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      panel.onSettingsClicked(evt);
   }
}
