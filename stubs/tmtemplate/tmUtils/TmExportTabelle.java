// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import tmtemplate.Controller;

/** Saves a table as shown (visible columns in view order, rows in view order) as CSV. */
public class TmExportTabelle {

  /** Asks for a file (default name + ".csv") and writes the table there. */
  public static void export(Controller c, JTable t, String name) {
    File f = waehleDatei(c, name, ".csv");
    if (f == null)
      return;
    try {
      write(t, f);
    } catch (IOException ex) {
      c.showFehler(ex);
    }
  }

  /** Save dialog over the main window; the chosen file gets the extension if missing, null if cancelled. */
  public static File waehleDatei(Controller c, String name, String endung) {
    JFileChooser fc = new JFileChooser();
    fc.setSelectedFile(new File(name.replaceAll("[\\\\/:*?\"<>|]", "_") + endung));
    if (fc.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION)
      return null;
    File f = fc.getSelectedFile();
    return f.getName().toLowerCase().endsWith(endung) ? f : new File(f.getPath() + endung);
  }

  /** Semicolon-separated: header row of column names, then the rows as shown. */
  public static void write(JTable t, File f) throws IOException {
    List<String> lines = new ArrayList<>();
    for (String[] zeile : zellen(t)) {
      String line = "";
      for (int i = 0; i < zeile.length; i++)
        line += (i > 0 ? ";" : "") + (zeile[i].matches("(?s).*[;\"\\n\\r].*") ? "\"" + zeile[i].replace("\"", "\"\"") + "\"" : zeile[i]);
      lines.add(line);
    }
    Files.write(f.toPath(), lines, StandardCharsets.UTF_8);
  }

  /** Header texts, then each view row's cell texts, over the visible columns in view order. */
  public static List<String[]> zellen(JTable t) {
    List<String[]> erg = new ArrayList<>();
    int n = t.getColumnCount();
    String[] kopf = new String[n];
    for (int c = 0; c < n; c++)
      kopf[c] = String.valueOf(t.getColumnModel().getColumn(c).getHeaderValue());
    erg.add(kopf);
    for (int r = 0; r < t.getRowCount(); r++) {
      String[] zeile = new String[n];
      for (int c = 0; c < n; c++) {
        Object o = t.getValueAt(r, c);
        zeile[c] = o == null ? "" : o instanceof java.awt.Color ? String.format("#%06x", ((java.awt.Color) o).getRGB() & 0xffffff) : o.toString();
      }
      erg.add(zeile);
    }
    return erg;
  }
}
