/*
 * Application controller built once at startup. It records the program code and version, logs the
 * start line with D for test versions and V otherwise, creates the table data cache, and then sets
 * up languages. It also supplies the wizard panels and the key encode/decode pair that LoginDialog
 * uses for stored passwords.
 */
package galtavel;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;
import tmtemplate.tmUtils.TmLog;

public class AppController extends Controller{
  
  public AppController(final String code, final String version){
    programCode = code;
    programVersion = version;
    
    String debug = "D";
    if(!TmTemplate.istTestVersion(this)){
      debug = "V";
    }
    
    TmLog.log("Startet: " + TmTemplate.PROG_KEY + "_" + TmTemplate.ARGS_LANG + "_" + debug + ".exe " + version);
    
    data = new TabellenDataCache(this);
    
    // ---------------------------------------
    // Sprachen initialisieren
    // ---------------------------------------
    initInternationalisierung();
    
    TmLog.log("SocketController updated.");
    
  }
  
  /**
   * Returns one DialogWizard_Panel_Lang when ausfuehren is true and an empty list otherwise, so
   * callers never get null.
   */
  @Override
  public List getWizardPanels(final boolean ausfuehren){
    List panels = new ArrayList();
    if(ausfuehren == true){
      panels.add(new DialogWizard_Panel_Lang(this));
    }
    return panels;
  }
  
  /**
   * Returns its argument unchanged, as does decodeKey. Stored and typed passwords are compared
   * through this method, so changing it changes what matches.
   */
  public String encodeKey(final String in){
    return in;
  }
  
  public String decodeKey(final String in){
    return in;
  }
  
  private String cryptKey = "CRYPTKEY";
}
