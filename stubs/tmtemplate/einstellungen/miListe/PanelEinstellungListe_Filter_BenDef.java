// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/** Row filter of a list; all conditions must hold. */
public class PanelEinstellungListe_Filter_BenDef {
  private final List<Predicate<DataboxZeile>> bedingungen = new ArrayList<>();

  public PanelEinstellungListe_Filter_BenDef(Controller c) {
  }

  public void removeAllBedingungen() {
    bedingungen.clear();
  }

  /** The term occurs in any of the fields (mode 6 contains, else prefix); "" matches all. */
  public void addBedingung(List<Integer> felder, String wert, int modus) {
    List<Integer> f = new ArrayList<>(felder);
    bedingungen.add(z -> f.stream().anyMatch(feld -> passt(z.get(feld), wert, modus)));
  }

  /** Mode 6: the field contains the term; mode 0: the field starts with it (both ignoring case). */
  public void addBedingung(int feld, String wert, int modus) {
    bedingungen.add(z -> passt(z.get(feld), wert, modus));
  }

  public void addBedingung(int feld, String wert) {
    bedingungen.add(z -> z.get(feld).equals(wert));
  }

  public void addBedingung(int feld, int wert) {
    addBedingung(feld, "" + wert);
  }

  /** Field -1: the row id is in the list (an empty list matches nothing); else the field value is. */
  public void addBedingung(int feld, List<String> werte) {
    List<String> w = new ArrayList<>();
    for (Object o : werte) {
      w.add(String.valueOf(o));
    }
    bedingungen.add(z -> w.contains(feld == -1 ? "" + z.getId() : z.get(feld)));
  }

  /** True if the row meets every condition. */
  public boolean passt(DataboxZeile z) {
    for (Predicate<DataboxZeile> b : bedingungen) {
      if (!b.test(z)) {
        return false;
      }
    }
    return true;
  }

  private static boolean passt(String feldWert, String wert, int modus) {
    String f = feldWert.toLowerCase();
    String w = wert.toLowerCase();
    return modus == 6 ? f.contains(w) : f.startsWith(w);
  }
}
