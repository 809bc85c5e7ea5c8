// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox.tabelle;

import java.util.Comparator;

import tmtemplate.databox.DataboxZeile;

/** Sort definition of one table number and variant: fields in order, ascending or descending. */
public class TabellenSortierung {

  private final int tabNummer;
  private final int tabVariante;
  private final String version;
  private final boolean aufsteigend;
  private final TabellenSortierungsFeld[] felder;

  public TabellenSortierung(int nr, int var, String version, boolean aufsteigend, TabellenSortierungsFeld[] felder) {
    this.tabNummer = nr;
    this.tabVariante = var;
    this.version = version;
    this.aufsteigend = aufsteigend;
    this.felder = felder == null ? new TabellenSortierungsFeld[0] : felder;
  }

  public String getVersion() {
    return version;
  }

  public int getTabNummer() {
    return tabNummer;
  }

  public int getTabVariante() {
    return tabVariante;
  }

  public boolean isAufsteigend() {
    return aufsteigend;
  }

  public TabellenSortierungsFeld[] getFelder() {
    return felder;
  }

  public Comparator<DataboxZeile> getComparator() {
    Comparator<DataboxZeile> c = (a, b) -> {
      for (TabellenSortierungsFeld f : felder) {
        int r = vergleiche(a.get(f.getFeld()), b.get(f.getFeld()), f.getTyp() == 6 || f.getTyp() == 7);
        if (r != 0) {
          return r;
        }
      }
      return 0;
    };
    return aufsteigend ? c : c.reversed();
  }

  /** Numbers numerically (empty = 0; "A9" before "A10"), the rest as text ignoring case. */
  private static int vergleiche(String a, String b, boolean zahl) {
    if (zahl) {
      String pa = a.replaceAll("[-0-9.,]+$", "");
      String pb = b.replaceAll("[-0-9.,]+$", "");
      int r = pa.compareToIgnoreCase(pb);
      return r != 0 ? r : Double.compare(zahl(a.substring(pa.length())), zahl(b.substring(pb.length())));
    }
    return a.compareToIgnoreCase(b);
  }

  private static double zahl(String s) {
    try {
      return s.isEmpty() ? 0 : Double.parseDouble(s.replace(',', '.'));
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
