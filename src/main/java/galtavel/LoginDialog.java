/*
 * Modal login dialog whose result is either a matching user row or null. When the remember setting
 * is on, it opens with the stored login data filled in. Three inputs decide the result: the login
 * button, Enter in either field, and the admin button. Each hides the dialog only when it ends the
 * login. Server mode searches the user table locally; other modes send the credentials through
 * SocketClient and decode the reply into a row. The admin panel appears only in server mode;
 * elsewhere it is hidden and the dialog shrinks by its height.
 */
package galtavel;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import galtavel.connection.ConnectionSettings;
import galtavel.connection.client.SocketClient;
import galtavel.connection.server.RowCodec;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;

public class LoginDialog extends JDialog implements TmListenersInterface{
  
  /***************************************************************************
   * Der Konstruktor der Klasse
   **************************************************************************/
  public LoginDialog(final AppController cc){
    // Passing true makes the dialog modal, so the caller's setVisible(true) blocks until one of
    // the handlers hides the dialog.
    super(cc.getGui(), true);
    
    GaltaVel.setDialogIcon(this);
    
    // Must run first because later steps use its fields; c is assigned after it but before
    // initTexts, which reads c.
    initComponents();
    
    c = cc;
    TmUtils.setDialogPosition(this);
    
    initTexts();
    initEnterKeys();
    
    if(ConnectionSettings.isServerMode(c) == false){
      adminPanel.setVisible(false);
      // The panel's height is already known here because pack() ran at the end of initComponents.
      setSize(getWidth(), getHeight() - adminPanel.getHeight());
    }
    
    // Set last, so isFormInitialisiert reports true only once all texts and Enter listeners are in
    // place.
    formInitialisiert = true;
  }
  
  /**
   * Replaces the builder's placeholder texts with strings from c.s and empties both fields. Only
   * when setting login.ch is exactly "1" are the stored login and decoded password restored; a
   * missing setting or "0" leaves the fields empty.
   */
  private void initTexts(){
    setTitle(c.s("login"));
    ((TitledBorder)loginPanel.getBorder()).setTitle(c.s("benutzerdaten"));
    loginLabel.setText(c.s("login") + ":");
    passwordLabel.setText(c.s("password") + ":");
    rememberBox.setText(c.s("daten_merken"));
    loginButton.setText(c.s("einloggen"));
    adminButton.setText(c.s("als_administrator_anmelden"));
    loginField.setText("");
    passwordField.setText("");
    String angemeldet = c.getDBEinstellung("login.ch");
    if(angemeldet != null){
      if(angemeldet.equals("1")){
        rememberBox.setSelected(true);
        loginField.setText(c.getDBEinstellung("login.u"));
        passwordField.setText(c.decodeKey(c.getDBEinstellung("login.p")));
        loginButton.requestFocus();
      }
    }
  }
  
  /**
   * Both fields register code 0, which arrives in feldeGeaendert(0) and so takes the same path as
   * the login button.
   */
  private void initEnterKeys(){
    TmListeners.initEnterListener(this, loginField, 0);
    TmListeners.initEnterListener(this, passwordField, 0);
  }
  
  /**
   * Builds and lays out all components with GroupLayout. The texts set here are placeholders that
   * initTexts overwrites. The login and admin buttons are fixed at 33 px high.
   */
  private void initComponents(){
    loginPanel = new JPanel();
    loginLabel = new JLabel();
    loginField = new JTextField();
    passwordLabel = new JLabel();
    rememberBox = new JCheckBox();
    loginButton = new JButton();
    passwordField = new JPasswordField();
    adminPanel = new JPanel();
    adminButton = new JButton();
    
    loginPanel.setBorder(BorderFactory.createTitledBorder("Benutzerdaten"));

        loginLabel.setText("Login:");

        loginField.setText("jTextField1");

        passwordLabel.setText("Password:");

        rememberBox.setText("Daten merken");

        loginButton.setText("Einloggen");
        // Clicks reach onLoginClicked through this listener.
        loginButton.addActionListener(new LoginButtonListener(this));

        passwordField.setText("jPasswordField1");

        GroupLayout loginPanelLayout = new GroupLayout(loginPanel);
        loginPanel.setLayout(loginPanelLayout);
        loginPanelLayout.setHorizontalGroup(
            loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(loginPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(passwordLabel)
                    .addComponent(loginLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(loginField)
                    .addGroup(loginPanelLayout.createSequentialGroup()
                        .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(loginButton)
                            .addComponent(rememberBox))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(passwordField, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE))
                .addContainerGap())
        );
        loginPanelLayout.setVerticalGroup(
            loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(loginPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(loginLabel)
                    .addComponent(loginField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(passwordLabel)
                    .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rememberBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        adminPanel.setBorder(BorderFactory.createTitledBorder(""));

        adminButton.setIcon(new ImageIcon(getClass().getResource("/16_16/Client16.png"))); // NOI18N
        adminButton.setText("Als Administrator anmelden");
        // Clicks reach onAdminClicked through this listener.
        adminButton.addActionListener(new AdminLoginListener(this));

        GroupLayout adminPanelLayout = new GroupLayout(adminPanel);
        adminPanel.setLayout(adminPanelLayout);
        adminPanelLayout.setHorizontalGroup(
            adminPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(adminPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adminButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        adminPanelLayout.setVerticalGroup(
            adminPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(adminPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adminButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(loginPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(adminPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(loginPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(adminPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the dialog from the layouts, which the constructor's height reduction relies on.
        pack();
  }
  
  /***************************************************************************
   * Die Methode fuehrt die Login Funktion auf.
   **************************************************************************/
  final void onLoginClicked(final ActionEvent evt){
    // The remember flag is written before the credentials are checked, so it is saved even when
    // login fails, and the password is stored only in encoded form. evt is never read, which lets
    // feldeGeaendert pass null.
    String login = loginField.getText();
    String password = passwordField.getText();
    if(rememberBox.isSelected()){
      c.setDBEinstellung("login.ch", "1");
      c.setDBEinstellung("login.u", login);
      c.setDBEinstellung("login.p", c.encodeKey(password));
    }else{
      // Only the flag is reset; the old login.u and login.p stay stored but are ignored while
      // login.ch is not "1".
      c.setDBEinstellung("login.ch", "0");
    }
    if(ConnectionSettings.isServerMode(c)){
      result = findLoginRow(c, login, password);
    }else{
      // Three newline-separated lines: for login u1 and password p1 this is LOGIN, u1, p1.
      String request = "LOGIN\n" + login + "\n" + password;
      result = RowCodec.decodeRow(SocketClient.sendRequest(c, request));
    }
    // On failure the dialog stays open for another try; on success hiding it releases the blocked
    // caller.
    if(result == null){
      c.showFehler(c.s("benutzer_ist_nicht_gefunden."));
    }else{
      setVisible(false);
    }
  }
  
  /**
   * Scans user table 1401/0 in order and returns the first row whose column 4 equals the login,
   * column 5 equals the encoded password and column 7 equals "J"; it returns null when no row
   * matches. Matching is exact String.equals: a row with u1 and the right password but "N" in
   * column 7 is skipped.
   */
  public static DataboxZeile findLoginRow(final AppController c, final String login, final String password){
    String passCode = c.encodeKey(password);
    for(DataboxZeile row : c.getData().getTabelle(1401, 0).getZeilen()){
      if(row.get(4).equals(login) == false){
        continue;
      }
      if(row.get(5).equals(passCode) == false){
        continue;
      }
      if(row.get(7).equals("J") == false){
        continue;
      }
      return row;
    }
    return null;
  }
  
  /**
   * Looks up the row whose column 11 is "0"; if none exists, BenutzerTableSetup.ensureAdminEntry
   * creates it and the lookup repeats. If the row is still missing, an error is shown and the
   * dialog hides with a null result, so the caller exits. Otherwise only the password field, once
   * encoded, is compared with column 5. A mismatch clears the result and keeps the dialog open; a
   * match hides it with that row. The login field is not read.
   */
  final void onAdminClicked(ActionEvent evt){
    result = c.getData().getTabelle(1401, 0).suchen(11, "0");
    if(result == null){
      BenutzerTableSetup.ensureAdminEntry(c, 1401, 0);
    }
    result = c.getData().getTabelle(1401, 0).suchen(11, "0");
    if(result == null){
      c.showFehler("Please contact support.");
    }else if(result.get(5).equals(c.encodeKey(passwordField.getText())) == false){
      result = null;
      c.showFehler(c.s("benutzer_ist_nicht_gefunden."));
      return;
    }
    setVisible(false);
  }
  
  /**
   * Null until a login succeeds; a failed admin attempt resets it to null.
   */
  public DataboxZeile getResult(){
    return result;
  }
  
  @Override
  public boolean isFormInitialisiert(){
    return formInitialisiert;
  }
  
  /**
   * Only code 0, which initEnterKeys registers for both fields, triggers a login; other codes are
   * ignored.
   */
  @Override
  public void feldeGeaendert(final int art){
    if(art == 0){
      onLoginClicked(null);
    }
  }
  
  /**
   * Assigned in the constructor; every text, setting and table lookup goes through it.
   */
  private AppController c;
  private DataboxZeile  result             = null;
  private boolean       formInitialisiert  = false;
  private JButton adminButton;
  private JButton loginButton;
  private JCheckBox rememberBox;
  private JLabel loginLabel;
  private JLabel passwordLabel;
  private JPanel loginPanel;
  private JPanel adminPanel;
  private JPasswordField passwordField;
  private JTextField loginField;
}
