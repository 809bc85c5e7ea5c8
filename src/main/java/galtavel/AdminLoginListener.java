/*
 * Forwards each action event it receives to LoginDialog.onAdminClicked, which decides the admin
 * login; it holds only that dialog.
 */
package galtavel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminLoginListener implements ActionListener{
  
  AdminLoginListener(final LoginDialog loginDialog){
    this.loginDialog = loginDialog;
  }
  
  @Override
  public void actionPerformed(final ActionEvent evt){
    loginDialog.onAdminClicked(evt);
  }
  
  final LoginDialog loginDialog;
  
}
