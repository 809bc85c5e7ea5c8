/*
 * Modal dialog in which the user either connects to a server by host and port or starts this
 * program as a server on a port. The constructor builds the widgets, centers the dialog, puts
 * localized texts and defaults in place and then loads stored settings, each step overwriting what
 * the one before set. Button clicks reach startServer and connectToServer through small listener
 * classes; on success ConnectionSettings switches the mode and the dialog hides. The close box
 * ends the whole program, and on macOS display skips the dialog and starts the server at once.
 */
package galtavel.settings;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;

import galtavel.AppController;
import galtavel.GaltaVel;
import galtavel.connection.ConnectionSettings;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;

public class ServerSettingsDialog extends JDialog {
	
    /**
     * Static, so it holds the title set by the most recently built dialog.
     */
    public static String title;
    private AppController context;  	
    private boolean initialized = false;
    
    
	/**
	 * Owned by context.getGui() and modal. initComponents must run first because every later step
	 * touches its widgets, and context must be set before applyTexts and loadSettings read it.
	 */
	public ServerSettingsDialog(AppController context) {
		super(context.getGui(),true);
		GaltaVel.setDialogIcon(this);
		initComponents();
		this.context = context;
		centerOnScreen();
		applyTexts();
		loadSettings();
	    initialized=true;
	}
		
	public void display() {

		// On macOS the dialog is never shown: the server starts with the port loaded by
		// loadSettings or the default 5100, and an out-of-range port only shows the error message.
		if (Controller.isMacOs()) {
			startServer(null);
		}
		else {
			setVisible(true);			
		}		
	}
    
	
    /**
     * Replaces the placeholder texts from initComponents with strings looked up in context by key,
     * and sets defaults that loadSettings may overwrite.
     */
    private void applyTexts() {
    	title = context.s("server-einstellungen");
    	setTitle(title);
		clientModeButton.setText(context.s("verbindung_mit_einem_server_aufbauen"));
		clientHostLabel.setText(   context.s("host-name") +":");
		clientPortLabel.setText(   context.s("port") +":");
		connectButton.setText(     context.s("verbinden"));
		serverModeButton.setText(  context.s("programm_als_server_starten"));
		serverHostLabel.setText(   context.s("host-name") +":");
		serverPortLabel.setText(   context.s("port") +":");
		startButton.setText(       context.s("server_starten"));
		
		clientHostField.setText("");
		clientPortField.setText("");
		serverHostField.setText("");
		TmTextEdit.setEnabled(serverHostField,false); // der ServerHostname ist nicht veränderbar
		// Default server port, kept when the stored settings select client mode.
		serverPortField.setText("5100");
    }
    
    
    private void loadSettings() {
		// Server mode is chosen only when "server.ist_server" is exactly "J"; any other value or a
		// missing entry selects client mode and fills the client fields instead.
		if (context.getDBEinstellung("server.ist_server")!=null && 
            context.getDBEinstellung("server.ist_server").equals("J")) {
			serverModeButton.setSelected(true);
			serverPortField.setText(context.getDBEinstellung("server.port"));
		}else {
			clientModeButton.setSelected(true);
			clientHostField.setText(context.getDBEinstellung("client.host"));
			clientPortField.setText(context.getDBEinstellung("client.port"));
		}
		// Hostname:   Auto-ermittelte Computername lesen
		try {
		  String hostname = "" + InetAddress.getLocalHost().getHostName();
		  serverHostField.setText(hostname);
		}
		catch (UnknownHostException ex) {
			// The host field then keeps the empty text from applyTexts, and the mode and port
			// values already loaded stay in place.
			context.showUnerwartetenFehler();
		}
    }

 
    
    /**
     * Creates and lays out the widgets; the placeholder texts set here are replaced later by
     * applyTexts and loadSettings.
     */
    private void initComponents() {

        modeGroup = new javax.swing.ButtonGroup();
        unusedLabel = new javax.swing.JLabel();
        connectButton = new javax.swing.JButton();
        clientModeButton = new javax.swing.JRadioButton();
        clientHostLabel = new javax.swing.JLabel();
        clientHostField = new javax.swing.JTextField();
        clientPortLabel = new javax.swing.JLabel();
        clientPortField = new javax.swing.JTextField();
        serverModeButton = new javax.swing.JRadioButton();
        serverPortLabel = new javax.swing.JLabel();
        serverHostField = new javax.swing.JTextField();
        startButton = new javax.swing.JButton();
        serverHostLabel = new javax.swing.JLabel();
        serverPortField = new javax.swing.JTextField();

        unusedLabel.setText("jLabel5");

        // The close box does nothing by itself, so closing is handled only by
        // ServerDialogWindowListener, which ends the program.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ServerDialogWindowListener(this));

        connectButton.setText("Verbinden");
        connectButton.addActionListener(new ConnectButtonListener(this));

        // Both radio buttons join modeGroup, so selecting one deselects the other.
        modeGroup.add(clientModeButton);
        clientModeButton.setSelected(true);
        clientModeButton.setText("Verbindung mit einem Server aufbauen");

        clientHostLabel.setText("Host-Name:");

        clientHostField.setText("jTextField1");

        clientPortLabel.setText("Port:");

        clientPortField.setText("jTextField2");

        modeGroup.add(serverModeButton);
        serverModeButton.setText("Programm als Server starten");

        serverPortLabel.setText("Port:");

        serverHostField.setText("jTextField3");

        startButton.setText("Server starten");
        startButton.addActionListener(new StartServerButtonListener(this) );

        serverHostLabel.setText("Host-Name:");
        serverPortField.setText("jTextField4");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the two radio buttons sit at the left edge, the label and field rows are
        // indented by 21 pixels, labels are right-aligned in one column and the fields stretch
        // with the dialog.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(clientModeButton)
                    .addComponent(serverModeButton)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(clientPortLabel)
                                    .addComponent(clientHostLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(clientHostField)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(connectButton)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                    .addComponent(clientPortField)))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(serverPortLabel)
                                    .addComponent(serverHostLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(startButton)
                                        .addGap(0, 113, Short.MAX_VALUE))
                                    .addComponent(serverHostField)
                                    .addComponent(serverPortField))))))
                .addContainerGap())
        );
        // Vertically, the client block comes first, then an 18-pixel gap, then the server block,
        // with any spare height left below the start button.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(clientModeButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(clientHostLabel)
                    .addComponent(clientHostField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(clientPortLabel)
                    .addComponent(clientPortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(connectButton)
                .addGap(18, 18, 18)
                .addComponent(serverModeButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(serverHostLabel)
                    .addComponent(serverHostField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(serverPortLabel)
                    .addComponent(serverPortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(startButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sets the size from the preferred sizes; centerOnScreen relies on it because it
        // reads the current width and height.
        pack();
    }


    
    /**
     * Also called with null from display. Text that is not a number parses to the fallback -1 and
     * is refused like any port outside 1 to 9999: 5100 is accepted, while 0 or 10000 shows an
     * error and leaves the dialog open.
     */
    void startServer (ActionEvent evt)
    {
		int port = TmUtils.pars(serverPortField.getText(),-1);
		if (port >= 1 && port<=9999) {	
			// alles OK
			ConnectionSettings.enableServerMode(context, port);
			// Hiding the modal dialog returns control to the caller that opened it with
			// setVisible(true).
			setVisible(false);
			
		}else {			
			context.showFehler(context.s("bitte_geben_sie_eine_andere_port-nummer_an."));
		}
    }
    
    
    
    /**
     * Host text is trimmed and non-numeric port text becomes 0; the port goes to checkConnection
     * without a range check, and the mode is switched only when that check returns true, otherwise
     * the dialog stays open.
     */
    void connectToServer (ActionEvent evt) 
    {
    	String host = clientHostField.getText().trim();
    	int port = TmUtils.pars(clientPortField.getText(),0);
    	boolean ok = ConnectionSettings.checkConnection(context, host,port);
   		if (ok) {
    	  ConnectionSettings.enableClientMode(context, host,port);
    	  setVisible(false);
    	}
    }
 
    

    void onWindowClosed(java.awt.event.WindowEvent evt) {
    }


    /**
     * Ends the JVM with status 0, even when no mode has been chosen yet.
     */
    void exitApplication(java.awt.event.WindowEvent evt) {
    	System.exit(0);
    }
    
    
    /**
     * Widget fields, all created in initComponents and null before it runs.
     */
    private javax.swing.JLabel  clientHostLabel;
    private javax.swing.JTextField clientHostField;
    private javax.swing.JLabel clientPortLabel;
    private javax.swing.JTextField clientPortField;
    private javax.swing.JRadioButton clientModeButton;
    private javax.swing.JButton connectButton; 
    private javax.swing.ButtonGroup modeGroup;
    private javax.swing.JRadioButton serverModeButton;
    private javax.swing.JTextField serverHostField;
    private javax.swing.JTextField serverPortField;
    private javax.swing.JLabel serverHostLabel;
    private javax.swing.JLabel serverPortLabel;
    private javax.swing.JButton startButton;
    private javax.swing.JLabel unusedLabel;


    
    /**
     * Uses the dialog's current size, so it must follow pack; for a 1920x1080 screen and a 400x300
     * dialog the corner lands at (760, 390).
     */
    private void centerOnScreen() {
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(
			((int) dimension.getWidth() - getWidth()) / 2,
			((int) dimension.getHeight() - getHeight()) / 2);
	}
    
}
