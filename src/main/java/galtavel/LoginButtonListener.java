/*
 * Passes every action event to LoginDialog.onLoginClicked; LoginDialog attaches it to its login
 * button.
 */
package galtavel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginButtonListener implements ActionListener{
  
  LoginButtonListener(final LoginDialog loginDialog){
    this.loginDialog = loginDialog;
  }
  
  @Override
  public void actionPerformed(final ActionEvent evt){
    loginDialog.onLoginClicked(evt);
  }
  
  final LoginDialog loginDialog;
  
}
