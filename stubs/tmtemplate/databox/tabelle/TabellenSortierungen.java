// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox.tabelle;

import java.util.HashMap;
import java.util.Map;

import tmtemplate.dto.DtoUtilsH2;

/** The sort definitions, kept in the local settings (one key per table and variant). */
public class TabellenSortierungen {

  private final Map<String, TabellenSortierung> cache = new HashMap<String, TabellenSortierung>();

  private static String key(int nr, int var) {
    return "tab.sortierung." + nr + "." + var;
  }

  public synchronized TabellenSortierung getTabellenSortierungNachTabNr(int nr, int var) {
    String k = key(nr, var);
    if (!cache.containsKey(k)) {
      TabellenSortierung ts = null;
      String s = DtoUtilsH2.ladeEinstellung(k);
      if (s != null) {
        String[] zeilen = s.split("\n");
        TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[zeilen.length - 2];
        for (int i = 0; i < felder.length; i++) {
          String[] t = zeilen[i + 2].split(",");
          felder[i] = new TabellenSortierungsFeld(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
        }
        ts = new TabellenSortierung(nr, var, zeilen[0], Boolean.parseBoolean(zeilen[1]), felder);
      }
      cache.put(k, ts);
    }
    return cache.get(k);
  }

  /** Registers the sorting and stores it. */
  public synchronized void set(TabellenSortierung sortierung) {
    StringBuilder sb = new StringBuilder(sortierung.getVersion()).append("\n").append(sortierung.isAufsteigend());
    for (TabellenSortierungsFeld f : sortierung.getFelder()) {
      sb.append("\n").append(f.getFeld()).append(",").append(f.getTyp());
    }
    String k = key(sortierung.getTabNummer(), sortierung.getTabVariante());
    DtoUtilsH2.speichereEinstellung(k, sb.toString());
    cache.put(k, sortierung);
  }
}
