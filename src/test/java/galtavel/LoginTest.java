/*
 * Checks LoginDialog.findLoginRow against table 1401, then drives a LoginDialog directly while
 * closeDialogs records and closes each message. A row matches only with the user name in column 4,
 * the password encoded with encodeKey in column 5 and "J" in column 7; the administrator row is
 * the one with "0" in column 11. With the checkbox ticked the entered user name is stored as
 * setting "login.u" even though the login fails.
 */
package galtavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import tmtemplate.databox.DataboxZeile;

/** J2: log in against the users (1401), refusal, remembered data and the administrator button. */
class LoginTest{

  @Test
  void loginFoundAndRefused() throws Exception{
    AppController cc = TestSupport.startServerMode();
    // Server mode start already holds an administrator row that accepts the empty password.
    assertEquals("0", LoginDialog.findLoginRow(cc, "administrator", "").get(11));
    DataboxZeile anna = cc.newDto();
    anna.set(4, "anna");
    // The password is stored only in encoded form, while findLoginRow is given the plain text.
    anna.set(5, cc.encodeKey("geheim"));
    anna.set(7, "J");
    cc.getData().add(1401, anna);
    assertSame(anna, LoginDialog.findLoginRow(cc, "anna", "geheim"));
    assertNull(LoginDialog.findLoginRow(cc, "anna", "falsch"));
    anna.set(7, "N");
    assertNull(LoginDialog.findLoginRow(cc, "anna", "geheim"));

    // The closing timer is started before the dialog exists, so each message it shows is recorded
    // and closed at once.
    List<String> meldungen = ServerSettingsTest.closeDialogs();
    LoginDialog dialog = new LoginDialog(cc);
    TestSupport.find(dialog, JTextField.class, f -> !(f instanceof JPasswordField)).setText("anna");
    JPasswordField passwordField = TestSupport.find(dialog, JPasswordField.class, f -> true);
    passwordField.setText("falsch");
    TestSupport.find(dialog, JCheckBox.class, b -> true).setSelected(true);
    TestSupport.find(dialog, JButton.class, b -> b.getText().equals("einloggen")).doClick();
    assertNull(dialog.getResult());
    assertEquals(List.of("benutzer_ist_nicht_gefunden."), meldungen);
    assertEquals("anna", cc.getDBEinstellung("login.u"));

    // the administrator button asks for the administrator's password
    DataboxZeile admin = cc.getData().getTabelle(1401, 0).suchen(11, "0");
    admin.set(5, cc.encodeKey("chef"));
    JButton adminButton = TestSupport.find(dialog, JButton.class, b -> b.getText().equals("als_administrator_anmelden"));
    adminButton.doClick();
    assertNull(dialog.getResult());
    // With "falsch" still in the password field, the administrator button gives no result and a
    // second message.
    assertEquals(2, meldungen.size());

    // without an administrator row the administrator button creates it, with an empty password
    cc.getData().remove(1401, admin);
    // With no administrator row left, the empty password creates a new one, which becomes the
    // result and is stored in 1401.
    passwordField.setText("");
    adminButton.doClick();
    assertEquals("administrator", dialog.getResult().get(4));
    assertSame(dialog.getResult(), cc.getData().getTabelle(1401, 0).suchen(11, "0"));
  }
}
