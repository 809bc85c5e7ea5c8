/*
 * Forwards each click on the connect button, with its event, to the dialog's connectToServer.
 */
package galtavel.settings;

import java.awt.event.ActionListener;

class ConnectButtonListener implements ActionListener {
	final ServerSettingsDialog dialog;
	ConnectButtonListener(ServerSettingsDialog frame) {
		dialog = frame;
	}
	public void actionPerformed(java.awt.event.ActionEvent e) {
		dialog.connectToServer(e);
	}
}
