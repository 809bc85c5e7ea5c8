// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

/** Start helpers: arguments, data directory, language, build kind. */
public class TmTemplate {

  /** "demo" for the trial build (the program's main sets it). */
  public static String DEMO_PRO = "demo";
  public static String ARGS_LANG = "en";
  public static String PROG_KEY = "";
  private static final List<String> LANGS = Arrays.asList("en", "de", "ru", "fr", "es", "it");
  private static String dataPath = "tmtemplate";

  /** Takes the language from the arguments ("de", "-lang=de" or "lang=de") and remembers the data path. */
  public static void parseArgs(String[] args, String dataPath) {
    TmTemplate.dataPath = dataPath;
    for (String a : args == null ? new String[0] : args) {
      String l = a.replaceFirst("^-?lang=", "").trim().toLowerCase();
      if (LANGS.contains(l)) {
        ARGS_LANG = l;
      }
    }
  }

  /** The data directory: the user's home plus the path given to parseArgs, created on demand. */
  public static String getDataVerz() {
    File f = new File(System.getProperty("user.home") + File.separator + dataPath);
    f.mkdirs();
    return f.getPath();
  }

  public static void initStandard(String progKey) {
    PROG_KEY = progKey;
    getDataVerz();
  }

  public static boolean isUwpStart() {
    return false;
  }

  /** Lets the user pick the language. */
  public static void selectLang(List langs) {
    Object l = JOptionPane.showInputDialog(null, "Language", "Language", JOptionPane.QUESTION_MESSAGE, null,
        langs.toArray(), ARGS_LANG);
    if (l != null) {
      ARGS_LANG = l.toString();
    }
  }

  public static boolean istTestVersion(Controller c) {
    return "demo".equals(DEMO_PRO);
  }

  /** Sets textFeld to the text of the key in keyFeld for every row that has a key and no text yet, so names the user edited stay. */
  public static void translateDataboxTabelle(Controller c, int nr, int var, int keyFeld, int textFeld) {
    for (DataboxZeile z : c.getData().getTabelle(nr, var).getZeilen().toArray(new DataboxZeile[0])) {
      String key = z.get(keyFeld);
      if (!key.isEmpty() && z.get(textFeld).isEmpty()) {
        z.set(textFeld, c.s(key));
        c.getData().updateTabelle(nr, z);
      }
    }
  }
}
