/*
 * Built with the panel it serves, this listener hands every ActionEvent from the settings button
 * over unchanged and keeps no other state.
 */
package galtavel.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the settings button to UserPickerPanel.onSettingsClicked.
 */
class SettingsButtonListener implements ActionListener {

   final UserPickerPanel panel;

   SettingsButtonListener(UserPickerPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      panel.onSettingsClicked(evt);
   }
}
