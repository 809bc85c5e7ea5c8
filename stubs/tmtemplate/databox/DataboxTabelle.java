// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.databox.tabelle.TabellenSortierung;

/** The rows of one table number and variant. */
public class DataboxTabelle {

  protected int tabNummer;
  protected int tabVariante;
  protected List<DataboxZeile> zeilen = new ArrayList<DataboxZeile>();
  protected boolean nichtPersistieren;

  public DataboxTabelle() {
  }

  public int getTabNummer() {
    return tabNummer;
  }

  public int getTabVariante() {
    return tabVariante;
  }

  /** The live rows (a list handed in of another kind is copied once). */
  public ArrayList<DataboxZeile> getZeilen() {
    if (!(zeilen instanceof ArrayList)) {
      zeilen = zeilen == null ? new ArrayList<DataboxZeile>() : new ArrayList<DataboxZeile>(zeilen);
    }
    return (ArrayList<DataboxZeile>) zeilen;
  }

  public void setNichtPersistieren(boolean nichtPersistieren) {
    this.nichtPersistieren = nichtPersistieren;
  }

  public DataboxZeile getObjById(int id) {
    for (DataboxZeile z : getZeilen()) {
      if (z.getId() == id) {
        return z;
      }
    }
    return null;
  }

  public DataboxZeile getObjById(String id) {
    try {
      return getObjById(Integer.parseInt(id.trim()));
    } catch (RuntimeException e) {
      return null;
    }
  }

  public DataboxZeile suchen(int feld, String wert) {
    for (DataboxZeile z : getZeilen()) {
      if (z.get(feld).equals(wert)) {
        return z;
      }
    }
    return null;
  }

  public DataboxZeile suchen(int feld, int wert) {
    return suchen(feld, "" + wert);
  }

  public void sortListe(TabellenSortierung sortierung) {
    if (sortierung != null) {
      getZeilen().sort(sortierung.getComparator());
    }
  }

  /** Persistence hooks, called once per change by Data; subclasses store the row. */
  public void insertDataboxZeile(DataboxZeile z) {
  }

  public void updateDataboxZeile(DataboxZeile z) {
  }

  public void deleteDataboxZeile(DataboxZeile z) {
  }
}
