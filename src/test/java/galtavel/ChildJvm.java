package galtavel;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import galtavel.connection.ConnectionSettings;
import galtavel.connection.server.SocketServer;

import tmtemplate.TmTemplate;

/**
 * Test helper: a second program instance in a child JVM with its own data directory.
 * "server PORT" serves the socket protocol; "demo ES_DT|-" stores the first-start date (unless "-")
 * and runs the trial check as main does, printing "RUNS" when it lets the program run.
 */
public class ChildJvm{

  public static void main(String[] args) throws Exception{
    TmTemplate.DEMO_PRO = "demo";
    TmTemplate.parseArgs(new String[0], "Acme" + File.separator + "tick");
    TmTemplate.initStandard("tick");
    if(args[0].equals("server")){
      ConnectionSettings.enableServerMode(new AppController("tm09_tick", "V2.01.09"), Integer.parseInt(args[1]));
      AppController cc = new AppController("tm09_tick", "V2.01.09");
      BenutzerTableSetup.ensureTables(cc, 1401, 0);
      SocketServer.start(cc);
      TestSupport.checkDemoExpiry(cc);
      return;
    }
    AppController cc = new AppController("tm09_tick", "V2.01.09");
    if(!args[1].equals("-")){
      cc.setDBEinstellung("es_dt", args[1]);
    }
    // the refusal message is modal: print and close it
    new javax.swing.Timer(300, e -> {
      for(Window w : Window.getWindows()){
        if(w.isVisible() && w instanceof JDialog d && d.getContentPane().getComponent(0) instanceof JOptionPane p){
          System.out.println(p.getMessage());
          d.dispose();
        }
      }
    }).start();
    TestSupport.checkDemoExpiry(cc);
    TestSupport.checkDemoExpiry(cc);
    System.out.println("RUNS " + cc.getDBEinstellung("es_dt"));
    System.exit(0);
  }

  /** Starts this main in a child JVM with the data directory under home; its output goes to home/out.txt. */
  static Process start(Path home, String... args) throws Exception{
    List<String> cmd = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java", "-Duser.home=" + home,
        "-cp", System.getProperty("java.class.path"), ChildJvm.class.getName()));
    cmd.addAll(List.of(args));
    return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(home.resolve("out.txt").toFile()).start();
  }

  /** The child's output once it contains text (or the child ended, or 60 s passed). */
  static String output(Process p, Path home, String text) throws Exception{
    String out = "";
    for(int i = 0; i < 600 && !out.contains(text); i++){
      if(p.waitFor(100, TimeUnit.MILLISECONDS)){
        return Files.readString(home.resolve("out.txt"));
      }
      out = Files.readString(home.resolve("out.txt"));
    }
    return out;
  }
}
