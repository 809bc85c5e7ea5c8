package galtavel;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.JMenu;

import galtavel.connection.ConnectionSettings;

import tmtemplate.TmTemplate;

/**
 * Test helper: a fresh data directory (each test class runs in its own JVM) and the administrator
 * logged in on a server-mode instance, with the tables set up and the trial checked as GaltaVel.main does.
 */
public class TestSupport{

  public static AppController startServerMode() throws Exception{
    System.setProperty("user.home", Files.createTempDirectory("galtavel").toString());
    TmTemplate.DEMO_PRO = "demo";
    TmTemplate.parseArgs(new String[0], "Acme" + File.separator + "tick");
    TmTemplate.initStandard("tick");
    ConnectionSettings.enableServerMode(new AppController("tm09_tick", "V2.01.09"), 9000);
    AppController cc = new AppController("tm09_tick", "V2.01.09");
    BenutzerTableSetup.ensureTables(cc, 1401, 0);
    SelectedRow.setSelected(cc.getData().getTabelle(1401, 0).suchen(11, "0"));
    GaltaVel.initTables(cc);
    checkDemoExpiry(cc);
    return cc;
  }

  /** The trial check as GaltaVel.main runs it: the first start stores its date, a month later it ends the program. */
  static void checkDemoExpiry(AppController cc) throws Exception{
    Method check = GaltaVel.class.getDeclaredMethod("checkDemoExpiry", AppController.class);
    check.setAccessible(true);
    check.invoke(null, cc);
  }

  /** The first component below c (c itself, children, menu items) of that type that passes ok, or null. */
  public static <T> T find(Component c, Class<T> type, Predicate<T> ok){
    if(type.isInstance(c) && ok.test(type.cast(c))){
      return type.cast(c);
    }
    Component[] kinder = c instanceof JMenu ? ((JMenu)c).getMenuComponents() : c instanceof Container ? ((Container)c).getComponents() : new Component[0];
    for(Component kind : kinder){
      T found = find(kind, type, ok);
      if(found != null){
        return found;
      }
    }
    return null;
  }
}
