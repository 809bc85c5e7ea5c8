/*
 * Forwards each click on the start button, with its event, to the dialog's startServer.
 */
package galtavel.settings;

import java.awt.event.ActionListener;

class StartServerButtonListener implements ActionListener {
	  final ServerSettingsDialog dialog;
	  StartServerButtonListener(ServerSettingsDialog control){
		  dialog = control;
	  }
	  public void actionPerformed(java.awt.event.ActionEvent e) {
		  dialog.startServer(e);
	  }
}
