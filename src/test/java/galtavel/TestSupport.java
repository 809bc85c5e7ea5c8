package galtavel;

import java.io.File;
import java.nio.file.Files;

import galtavel.connection.ConnectionSettings;

import tmtemplate.TmTemplate;

/**
 * Test helper: a fresh data directory (each test class runs in its own JVM) and the administrator
 * logged in on a server-mode instance, with the tables set up as GaltaVel.main does.
 */
public class TestSupport{

  public static AppController startServerMode() throws Exception{
    System.setProperty("user.home", Files.createTempDirectory("galtavel").toString());
    TmTemplate.parseArgs(new String[0], "Acme" + File.separator + "tick");
    TmTemplate.initStandard("tick");
    ConnectionSettings.enableServerMode(new AppController("tm09_tick", "V2.01.09"), 9000);
    AppController cc = new AppController("tm09_tick", "V2.01.09");
    BenutzerTableSetup.ensureTables(cc, 1401, 0);
    SelectedRow.setSelected(cc.getData().getTabelle(1401, 0).suchen(11, "0"));
    GaltaVel.initTables(cc);
    return cc;
  }
}
