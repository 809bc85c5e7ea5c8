// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

/** Column layout of one table number and variant, with the version of the setup that made it. */
public class TabellenColumns {

  /** One column: field, label key, position (-1 hidden), width, alignment, type, label already translated. */
  public static class Spalte {
    public int feld;
    public String key;
    public int position;
    public int breite;
    public int ausrichtung;
    public int typ;
    public boolean uebersetzt;
  }

  private final int tabNummer;
  private final int tabVariante;
  private final String version;
  private final List<Spalte> spalten = new ArrayList<Spalte>();

  public TabellenColumns(int nr, int var, String version) {
    this.tabNummer = nr;
    this.tabVariante = var;
    this.version = version;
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

  public List<Spalte> getSpalten() {
    return spalten;
  }

  public void addColumn(int feld, String key, int position, int breite, int ausrichtung, int typ) {
    addColumn(feld, key, position, breite, ausrichtung, typ, false);
  }

  public void addColumn(int feld, String key, int position, int breite, int ausrichtung, int typ, boolean uebersetzt) {
    Spalte s = new Spalte();
    s.feld = feld;
    s.key = key;
    s.position = position;
    s.breite = breite;
    s.ausrichtung = ausrichtung;
    s.typ = typ;
    s.uebersetzt = uebersetzt;
    spalten.add(s);
  }
}
