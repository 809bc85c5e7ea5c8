// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox.tabelle;

import java.util.HashMap;
import java.util.Map;

import tmtemplate.dto.DtoUtilsH2;

/** The column layouts, kept in the local settings (one key per table and variant). */
public class TabellenSpalten {

  private final Map<String, TabellenColumns> cache = new HashMap<String, TabellenColumns>();

  private static String key(int nr, int var) {
    return "tab.spalten." + nr + "." + var;
  }

  public synchronized TabellenColumns getTabellenColumnNachTabNr(int nr, int var) {
    String k = key(nr, var);
    if (!cache.containsKey(k)) {
      TabellenColumns tc = null;
      String s = DtoUtilsH2.ladeEinstellung(k);
      if (s != null) {
        String[] zeilen = s.split("\n");
        tc = new TabellenColumns(nr, var, zeilen[0]);
        for (int i = 1; i < zeilen.length; i++) {
          String[] t = zeilen[i].split("\\|", 7);
          tc.addColumn(Integer.parseInt(t[0]), t[6], Integer.parseInt(t[1]), Integer.parseInt(t[2]),
              Integer.parseInt(t[3]), Integer.parseInt(t[4]), Boolean.parseBoolean(t[5]));
        }
      }
      cache.put(k, tc);
    }
    return cache.get(k);
  }

  /** Registers the layout and stores it. */
  public synchronized void set(TabellenColumns columns) {
    StringBuilder sb = new StringBuilder(columns.getVersion());
    for (TabellenColumns.Spalte s : columns.getSpalten()) {
      sb.append("\n").append(s.feld).append("|").append(s.position).append("|").append(s.breite).append("|")
          .append(s.ausrichtung).append("|").append(s.typ).append("|").append(s.uebersetzt).append("|").append(s.key);
    }
    String k = key(columns.getTabNummer(), columns.getTabVariante());
    DtoUtilsH2.speichereEinstellung(k, sb.toString());
    cache.put(k, columns);
  }
}
