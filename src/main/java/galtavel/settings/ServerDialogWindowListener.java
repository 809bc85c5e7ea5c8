/*
 * Relays the settings dialog's window events: using the close box ends the program through
 * exitApplication, and the closed event goes to onWindowClosed.
 */
package galtavel.settings;

import java.awt.event.WindowAdapter;

class ServerDialogWindowListener extends WindowAdapter {
	final ServerSettingsDialog dialog;
	ServerDialogWindowListener(ServerSettingsDialog frame) {
		dialog = frame;
	}
	public void windowClosed(java.awt.event.WindowEvent e){
		dialog.onWindowClosed(e);
	}
	public void windowClosing(java.awt.event.WindowEvent e){
		dialog.exitApplication(e);
	}
}
