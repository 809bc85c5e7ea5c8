/*
 * Runs the first-start settings dialog on a fresh temporary user.home: port 0 is refused and
 * server mode stays off, while port 5123 is stored, so a new AppController sees server mode on
 * that port. checkConnection then returns false for an empty host and for port 10000. closeDialogs
 * records each message in the order shown, and the final assertion expects exactly these three.
 */
package galtavel;

import static galtavel.TestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

import galtavel.connection.ConnectionSettings;
import galtavel.settings.ServerSettingsDialog;

import tmtemplate.TmTemplate;

/** J1: the first start's settings dialog stores the server settings and refuses bad input. */
class ServerSettingsTest{

  /** Closes every message box (they are modal) and collects its text. */
  static List<String> closeDialogs(){
    // The timer adds on the event thread while the test thread reads, hence a list safe for
    // concurrent use.
    List<String> meldungen = new CopyOnWriteArrayList<String>();
    // The timer repeats every 100 ms and is never stopped, so it keeps closing message boxes until
    // the JVM ends.
    new Timer(100, e -> {
      for(Window w : Window.getWindows()){
        // A dialog made by JOptionPane has the pane as the first component of its content pane.
        if(w.isVisible() && w instanceof JDialog d && d.getContentPane().getComponentCount() > 0
            && d.getContentPane().getComponent(0) instanceof JOptionPane p){
          meldungen.add("" + p.getMessage());
          d.dispose();
        }
      }
    }).start();
    return meldungen;
  }

  @Test
  void serverSettingsStoredAndBadInputRefused() throws Exception{
    // A new home directory, so no settings from an earlier run are found.
    System.setProperty("user.home", Files.createTempDirectory("galtavel").toString());
    TmTemplate.parseArgs(new String[0], "Acme" + File.separator + "tick");
    TmTemplate.initStandard("tick");
    AppController cc = new AppController("tm09_tick", "V2.01.09");
    TestSupport.checkDemoExpiry(cc);
    List<String> meldungen = closeDialogs();
    ServerSettingsDialog dialog = new ServerSettingsDialog(cc);
    // The port field is the one showing the default port 5100.
    JTextField port = find(dialog, JTextField.class, f -> f.getText().equals("5100"));
    JButton start = find(dialog, JButton.class, b -> b.getText().equals("server_starten"));

    port.setText("0");
    start.doClick();
    assertFalse(ConnectionSettings.isServerMode(cc));
    port.setText("5123");
    start.doClick();
    // A new controller reads the stored settings, not the state of the dialog.
    AppController later = new AppController("tm09_tick", "V2.01.09");
    assertTrue(ConnectionSettings.isServerMode(later));
    assertEquals(5123, later.getDBEinstellungInt("server.port"));

    assertFalse(ConnectionSettings.checkConnection(cc, "", 5100));
    assertFalse(ConnectionSettings.checkConnection(cc, "localhost", 10000));
    assertEquals(List.of("bitte_geben_sie_eine_andere_port-nummer_an.", "bitte_geben_sie_einen_host-namen_an.",
        "bitte_geben_sie_eine_gueltige_portnummer_an."), meldungen);
  }
}
