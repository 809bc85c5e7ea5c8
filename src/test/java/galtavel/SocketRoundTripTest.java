/*
 * Runs a socket server in a child JVM on the first free port from 7000 and points a client
 * instance at it. It logs the administrator in, then inserts, updates, reads and deletes a row of
 * table 1452 through the server. Between the write and the delete the server is killed and
 * restarted on the same home directory, so the later read checks that the row was stored,
 * including a multi-line value. The finally block destroys whichever server process is current.
 */
package galtavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import galtavel.connection.ConnectionSettings;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * J4: a client instance logs in and inserts, updates, reads and deletes a row through a socket server
 * in a second JVM; the row outlives a restart of the server (its H2 store), multi-line value intact.
 */
class SocketRoundTripTest{

  @Test
  void clientRowsGoThroughTheServer() throws Exception{
    // frei binds and closes a ServerSocket, so the loop stops at the first port free at that
    // moment; with 7000 and 7001 taken, port becomes 7002.
    int port = 7000;
    while(!frei(port)){
      port++;
    }
    // The same serverHome is passed again at the restart, so the new server opens the same store.
    Path serverHome = Files.createTempDirectory("galtavel-server");
    Process server = startServer(serverHome, port);
    try{
      // The client gets its own fresh home directory, apart from serverHome.
      System.setProperty("user.home", Files.createTempDirectory("galtavel-client").toString());
      TmTemplate.parseArgs(new String[0], "Acme" + File.separator + "tick");
      TmTemplate.initStandard("tick");
      AppController first = new AppController("tm09_tick", "V2.01.09");
      TestSupport.checkDemoExpiry(first);
      // enableClientMode is only reached once the connection check to the server has succeeded.
      assertTrue(ConnectionSettings.checkConnection(first, "localhost", port));
      ConnectionSettings.enableClientMode(first, "localhost", port);

      // The instance used for data and login is created only after client mode is enabled.
      AppController cc = new AppController("tm09_tick", "V2.01.09");
      cc.setDBEinstellung("login.ch", "1");
      cc.setDBEinstellung("login.u", "administrator");
      cc.setDBEinstellung("login.p", "");
      LoginDialog login = new LoginDialog(cc);
      login.onLoginClicked(null);
      assertEquals("0", login.getResult().get(11));

      // Newlines, an empty line, '#' and '~' must all come back unchanged after the socket
      // transfer and the restart.
      String text = "erste Zeile\nzweite # ~ Zeile\n\nvierte";
      DataboxZeile z = cc.newDto();
      z.set(0, "x");
      // The row is inserted with only field 0 and then updated with field 1, so both the insert
      // and the update go through the server.
      cc.getData().add(1452, z);
      z.set(1, text);
      cc.getData().updateTabelle(1452, z);
      assertEquals(text, ((TabellenDataCache)cc.getData()).getZeile(1452, z.getId()).get(1));

      server.destroy();
      // Waiting for the exit lets the old process release the port and the store before the new
      // one starts on them.
      server.waitFor();
      server = startServer(serverHome, port);
      AppController again = new AppController("tm09_tick", "V2.01.09");
      assertEquals(text, again.getData().getTabelle(1452, 0).getObjById(z.getId()).get(1));
      again.getData().remove(1452, again.getData().getTabelle(1452, 0).getObjById(z.getId()));
      assertNull(((TabellenDataCache)again.getData()).getZeile(1452, z.getId()));
      // The row removed through the other instance must also be gone from cc's cache.
      assertNull(((TabellenDataCache)cc.getData()).getZeile(1452, z.getId()));
    } finally{
      server.destroy();
    }
  }

  private static boolean frei(int port){
    try(ServerSocket s = new ServerSocket(port)){
      return true;
    } catch(Exception e){
      return false;
    }
  }

  private static Process startServer(Path home, int port) throws Exception{
    Process p = ChildJvm.start(home, "server", "" + port);
    // Output is read until the start line appears, and the assertion message carries the whole
    // output.
    String out = ChildJvm.output(p, home, "Socket server started");
    assertTrue(out.contains("Socket server started"), out);
    return p;
  }
}
