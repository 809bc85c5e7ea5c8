/*
 * Program entry point that runs a fixed startup sequence. It parses arguments, picks a language,
 * shows the splash window, builds the AppController, settles the connection mode and ensures the
 * user table. It then runs the modal login, creates the remaining tables and templates, and opens
 * MainFrame. The login row goes into SelectedRow before later setup runs, and a failed login or a
 * MainFrame failure ends the process. Server mode then starts the socket server and a TickTask
 * every minute; other modes register a ShutdownHook instead, and test versions finally check a
 * stored start timestamp.
 */
package galtavel;

import java.awt.Dialog;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import galtavel.connection.ConnectionSettings;
import galtavel.connection.server.SocketServer;
import galtavel.jobs.MainFrame;
import galtavel.settings.ServerSettingsDialog;

import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public class GaltaVel{
  
  /**
   * Handed to TmTemplate.parseArgs; File.separator keeps the path separator right on the running
   * platform.
   */
  private static final String  dataPath      = "Acme" + File.separator + "tick";
  private static String cached_dataPath = null;
  
  public static void main(final String[] args){
    TmTemplate.DEMO_PRO = "demo";
    Date currentDate = new Date();
    if(currentDate.after(new Date(114, 8, 15))){
    }
    
    TmTemplate.parseArgs(args, dataPath);
    
    TmTemplate.initStandard("tick");
    
    
    
    // The list is passed to selectLang only on macOS or in a UWP start; in every other case
    // languages becomes null, and that null is what MainFrame receives.
    List languages = Arrays.asList("en", "de", "ru", "fr", "es", "it");
    
    if(AppController.isMacOs() == true){
      TmTemplate.selectLang(languages);
    }else if(TmTemplate.isUwpStart() == true){
      TmTemplate.selectLang(languages);
    }else{
      languages = null;
    }
    
    
    // The logo resource depends on ARGS_LANG, so one must exist for each language that can be
    // active: en gives /start/start_logo_en.png.
    String startLogoPfad = "/start/start_logo_" + TmTemplate.ARGS_LANG + ".png";
    ImageIcon bild = new ImageIcon(GaltaVel.class.getResource(startLogoPfad));
    Image image = bild.getImage();
    ImagePanel imagePanel = new ImagePanel(image);
    StartFenster start_fenster = new StartFenster("V2.01.09", imagePanel);
    
    AppController cc = new AppController("tm09_tick", "V2.01.09");
    // Server mode needs nothing more here. Client mode reads client.host and client.port (9000 is
    // passed to TmUtils.pars as the default) and opens ServerSettingsDialog only when
    // checkConnection fails. With neither mode set, the settings dialog is always shown.
    if(ConnectionSettings.isServerMode(cc) == true){
      TmLog.log("Service start 1.");
    }else if(ConnectionSettings.isClientMode(cc) == true){
      TmLog.log("Service start 2.");
      String host = cc.getDBEinstellung("client.host");
      int port = TmUtils.pars(cc.getDBEinstellung("client.port"), 9000);
      boolean istRemoteInit = ConnectionSettings.checkConnection(cc, host, port);
      if(!istRemoteInit){
        TmLog.log("Service start 3.");
        ServerSettingsDialog dialog = new ServerSettingsDialog(cc);
        dialog.setVisible(true);
      }
      TmLog.log("Service start 4.");
    }else{
      TmLog.log("Service start 5.");
      ServerSettingsDialog dialog = new ServerSettingsDialog(cc);
      dialog.display();
      TmLog.log("Service start 6.");
    }
    // Only user table 1401/0 is ensured before login, because LoginDialog searches it; all other
    // tables wait for initTables after a successful login.
    BenutzerTableSetup.ensureTables(cc, 1401, 0);
    
    LoginDialog loginDialog = new LoginDialog(cc);
    loginDialog.setVisible(true);
    TmLog.log("Service start 7.");
    // Reading the result right after setVisible works because LoginDialog is modal; null means the
    // dialog closed without a match.
    DataboxZeile selected = loginDialog.getResult();
    if(selected == null){
      TmLog.log("Service start 8.");
      System.exit(0);
    }else{
      TmLog.log("Service start 9.");
      SelectedRow.setSelected(selected);
    }
    
    initTables(cc);
    
    initDataTemplates(cc);
    
    TmLog.log("Service start 10.");
    // Stays null only if construction throws, and that branch calls System.exit, so the calls
    // below always get a frame.
    MainFrame mainFrame = null;
    
    try{
      TmLog.log("Service start 11.");
      mainFrame = new MainFrame(cc, languages);
      TmLog.log("Service start 12.");
    } catch(Exception ex){
      cc.showFehler(ex);
      TmLog.log("MainFrame Exception!!! " + ex);
      System.exit(0);
    }
    
    // The splash window stays up until MainFrame has been built.
    start_fenster.hideStartFenster();
    
    TmLog.log("Start created.");
    
    mainFrame.refreshTickets();
    mainFrame.refreshFollowUps();
    
    TmLog.log("Service start 13.");
    mainFrame.appendTitle(ConnectionSettings.describeConnection(cc));
    if(ConnectionSettings.isServerMode(cc)){
      TmLog.log("Service start 14.");
      SocketServer.start(cc);
      
      
      // Schedules the first run of TickTask immediately and then every 60 * 1000 = 60000 ms, one
      // minute, on the Timer's own thread.
      java.util.Timer timer = new java.util.Timer();
      TickTask t = new TickTask(cc);
      timer.schedule(t, 0, 60 * 1000);
    }else{
      TmLog.log("Service start 15.");
      // Registered only outside server mode.
      Runtime.getRuntime().addShutdownHook(new ShutdownHook(cc));
    }
    TmLog.log("Service start 16.");
    mainFrame.setVisible(true);
    // Runs after the frame is visible, so an expired test version shows its error over the main
    // window before exiting.
    checkDemoExpiry(cc);
    TmLog.log("Service start end.");
  }
  
  /**
   * Applies only to test versions. The first run stores the current time under es_dt as yyyy.MM.dd
   * HH:mm:ss and returns. Later runs exit once that time lies more than one month back: stored 40
   * days ago, now minus one month is after it and the program exits; stored 10 days ago, it
   * continues.
   */
  private static void checkDemoExpiry(AppController cc){
    if(!TmTemplate.istTestVersion(cc))
      return;
    String einstell_key = "es_dt";
    String es_date = cc.getDBEinstellung(einstell_key);
    if(es_date == null){
      Calendar jetzt = Calendar.getInstance();
      cc.setDBEinstellung(einstell_key, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(jetzt.getTime()));
      return;
    }else{
      Date date = TmTimestamp.getDateFromTimeStamp(es_date, "yyyy.MM.dd HH:mm:ss");
      Date abgelaufenAlt = TmDatum.getDatum_Plus(new Date(), Calendar.MONTH, -1);
      if(abgelaufenAlt.after(date)){
        JOptionPane.showMessageDialog(cc.getGui(), cc.s("demo_v") + ":\n\nhttp://acme.example", cc.s("fehler"), JOptionPane.ERROR_MESSAGE);
        System.exit(0);
      }
    }
    
  }
  
  /**
   * Ensures every table the main window needs, passing each setup class a table number and
   * sub-index (1401/0 was done before login). The four combo tables are filled with fixed key
   * lists. These calls run after login because they use the controller's loaded data.
   */
  static void initTables(AppController c){
    BenutzerTableSetup.ensureTables(c, 1401, 1);
    StatusTableSetup.ensureTables(c, 1410, 0);
    StatusTableSetup.ensureTables(c, 1410, 1);
    PriorityTableSetup.ensureTables(c, 1415, 0);
    PriorityTableSetup.ensureTables(c, 1415, 1);
    CategoryTableSetup.ensureTables(c, 1420, 0);
    CategoryTableSetup.ensureTables(c, 1420, 1);
    SubcategoryTableSetup.ensureTables(c, 1421, 0);
    SubcategoryTableSetup.ensureTables(c, 1421, 1);
    ItemTypeTableSetup.ensureTables(c, 1430, 0);
    ValueTableSetup.ensureTables(c, 1431, 0);
    TaskTableSetup.ensureTables(c, 1450, 0);
    CommentTableSetup.ensureTables(c, 1452, 0);
    ReminderTableSetup.ensureTables(c, 1453, 0);
    ReminderTableSetup.ensureTables(c, 1453, 1);
    TemplateTableSetup.setupTemplateTables(c, 1454, 0);
    TemplateTableSetup.setupTemplateTables(c, 1454, 1);
    TableLayoutUpdater.updateTableLayout(c, 1459, 0);
    RecurringTaskTableSetup.setupRecurringTaskTables(c, 1460, 0);
    ContactTableSetup.setupContactTables(c, 1470, 0);
    ContactTableSetup.setupContactTables(c, 1470, 1);
    ContactTableSetup.setupContactTables(c, 1470, 100);
    Databox_Combobox.initTabelleCombo(c, 1472, 0, "1.01", Arrays.asList("gmbh"));
    Databox_Combobox.initTabelleCombo(c, 1040, 0, "1.02", Arrays.asList("arabisch", "deutsch", "englisch", "spanisch", "franzoesisch", "italienisch", "indisch", "japanisch", "koreanisch", "polnisch", "portugiesisch", "russisch", "chinesisch"));
    Databox_Combobox.initTabelleCombo(c, 10014, 0, "1.02", Arrays.asList("deutschland", "oesterreich", "schweiz", "russland", "frankreich", "polen", "china", "england", "spanien"));
    Databox_Combobox.initTabelleCombo(c, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
  }
  
  /**
   * Copies the ARIALUNI.TTF resource into the data directory, then registers three named templates
   * built by HtmlTemplates with the data's template store.
   */
  private static void initDataTemplates(final Controller cc){
    TmLog.log("setDataVorlagen");
    Data.kopieDatei_nach_DataVerz(GaltaVel.class, "/start/nach_data/", "ARIALUNI.TTF");
    TmLog.log("setDataVorlagen updated.");
    
    List<TmString> vorlagen = new ArrayList<TmString>();
    vorlagen.add(new TmString("delivery", HtmlTemplates.getDocumentHtml()));
    vorlagen.add(new TmString("delivery_screen", HtmlTemplates.getScreenCss()));
    vorlagen.add(new TmString("delivery_file", HtmlTemplates.getPrintCss()));
    cc.getData().getDataVorlagen().initVorlagen(cc, vorlagen);
  }
  
  /**
   * Waits on a MediaTracker until /Icon.png is fully loaded before setting it; an interruption is
   * swallowed and the icon is set anyway.
   */
  public static void setDialogIcon(final Dialog dialog){
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Image icon = toolkit.getImage(dialog.getClass().getResource("/Icon.png"));
    MediaTracker mt = new MediaTracker(dialog);
    mt.addImage(icon, 0);
    try{
      mt.waitForAll();
    } catch(InterruptedException e){}
    dialog.setIconImage(icon);
  }
}
