// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate;

import java.awt.Cursor;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.dto.DtoUtilsH2;

/** The program's controller: settings, texts, messages, the main window and the data. */
public abstract class Controller {

  protected String programCode;
  protected String programVersion;
  protected Data data;
  private JFrame gui;
  private Font otherFont;

  public Data getData() {
    return data;
  }

  public JFrame getGui() {
    return gui;
  }

  public void setGui(JFrame gui) {
    this.gui = gui;
  }

  /** The text of the key; no language files exist, so it is the key itself. */
  public String s(String key) {
    return key == null ? "" : key;
  }

  public void initInternationalisierung() {
  }

  /** A new row with a random positive id not used in any loaded table (clients do not share a counter). */
  public DataboxZeile newDto() {
    DataboxZeile z = new DataboxZeile();
    z.setId(neueId());
    return z;
  }

  int neueId() {
    while (true) {
      int id = ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE);
      boolean frei = true;
      if (data != null) {
        for (DataboxTabelle t : new ArrayList<DataboxTabelle>(data.tabellen)) {
          frei &= t.getObjById(id) == null;
        }
      }
      if (frei) {
        return id;
      }
    }
  }

  public String getDBEinstellung(String key) {
    return DtoUtilsH2.ladeEinstellung(key);
  }

  public int getDBEinstellungInt(String key) {
    try {
      return Integer.parseInt(getDBEinstellung(key).trim());
    } catch (RuntimeException e) {
      return 0;
    }
  }

  public void setDBEinstellung(String key, String value) {
    DtoUtilsH2.speichereEinstellung(key, value);
  }

  public void setDBEinstellung(String key, int value) {
    setDBEinstellung(key, "" + value);
  }

  public void showFehler(String msg) {
    JOptionPane.showMessageDialog(gui, msg, s("fehler"), JOptionPane.ERROR_MESSAGE);
  }

  public void showFehler(Exception ex) {
    ex.printStackTrace();
    showFehler(ex.toString());
  }

  public void showUnerwartetenFehler() {
    showFehler(s("unerwarteter_fehler"));
  }

  public void setCursorWait() {
    if (gui != null) {
      gui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
  }

  public void setCursorDefault() {
    if (gui != null) {
      gui.setCursor(Cursor.getDefaultCursor());
    }
  }

  /** Time pattern of the long GUI time (SimpleDateFormat). */
  public String getFormatTmZeitLang() {
    return "HH:mm:ss";
  }

  /** Charts take getOtherFont() for the non-Latin UI language. */
  public boolean showOtherFonts() {
    return "ru".equals(TmTemplate.ARGS_LANG);
  }

  /** The Unicode font copied into the data directory, else the dialog font. */
  public Font getOtherFont() {
    if (otherFont == null) {
      otherFont = new Font(Font.DIALOG, Font.PLAIN, 12);
      File f = new File(TmTemplate.getDataVerz(), "ARIALUNI.TTF");
      try {
        if (f.length() > 0) {
          otherFont = Font.createFont(Font.TRUETYPE_FONT, f).deriveFont(12f);
        }
      } catch (Exception e) {
        // placeholder or broken file: keep the dialog font
      }
    }
    return otherFont;
  }

  public List getWizardPanels(boolean ausfuehren) {
    return new ArrayList();
  }

  public static boolean isMacOs() {
    return System.getProperty("os.name", "").toLowerCase().contains("mac");
  }
}
