// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSpalten;
import tmtemplate.vorlagen.DataVorlagen;

/** The loaded tables (each number in one or more sorted variants) and the layout registries. */
public class Data {

  protected Controller controller;
  protected List<DataboxTabelle> tabellen = new ArrayList<DataboxTabelle>();
  private final TabellenSpalten tabellenSpalten = new TabellenSpalten();
  private final TabellenSortierungen tabellenSortierungen = new TabellenSortierungen();
  private final DataVorlagen dataVorlagen = new DataVorlagen();

  public Data(Controller c) {
    this.controller = c;
  }

  /** Subclasses create and cache the tables; here only a cached one is found. */
  public DataboxTabelle getTabelle(int nr, int var) {
    for (DataboxTabelle t : tabellen) {
      if (t.getTabNummer() == nr && t.getTabVariante() == var) {
        return t;
      }
    }
    throw new IllegalStateException("table " + nr + "/" + var + " is not loaded");
  }

  /** The cached variants of nr; variant 0 is loaded when none is. */
  private List<DataboxTabelle> varianten(int nr) {
    List<DataboxTabelle> liste = new ArrayList<DataboxTabelle>();
    for (DataboxTabelle t : tabellen) {
      if (t.getTabNummer() == nr) {
        liste.add(t);
      }
    }
    if (liste.isEmpty()) {
      liste.add(getTabelle(nr, 0));
    }
    return liste;
  }

  private void sortiere(DataboxTabelle t) {
    t.sortListe(tabellenSortierungen.getTabellenSortierungNachTabNr(t.getTabNummer(), t.getTabVariante()));
  }

  public void add(int nr, DataboxZeile z) {
    if (z == null) {
      return;
    }
    if (z.getId() == 0) {
      z.setId(controller.neueId());
    }
    List<DataboxTabelle> liste = varianten(nr);
    for (DataboxTabelle t : liste) {
      if (t.getObjById(z.getId()) == null) {
        t.getZeilen().add(z);
      }
      sortiere(t);
    }
    liste.get(0).insertDataboxZeile(z);
  }

  /** Takes the values of z into the cached row of the same id in every variant, then stores z. */
  public void updateTabelle(int nr, DataboxZeile z) {
    if (z == null) {
      return;
    }
    List<DataboxTabelle> liste = varianten(nr);
    for (DataboxTabelle t : liste) {
      DataboxZeile alt = t.getObjById(z.getId());
      if (alt != null && alt != z) {
        alt.setWerte(z.cloneWerte());
      }
      sortiere(t);
    }
    liste.get(0).updateDataboxZeile(z);
  }

  public void remove(int nr, DataboxZeile z) {
    if (z == null) {
      return;
    }
    List<DataboxTabelle> liste = varianten(nr);
    for (DataboxTabelle t : liste) {
      t.getZeilen().removeIf(r -> r.getId() == z.getId());
    }
    liste.get(0).deleteDataboxZeile(z);
  }

  public void removeAlleZeilen(int nr) {
    List<DataboxTabelle> liste = varianten(nr);
    for (DataboxZeile z : new ArrayList<DataboxZeile>(liste.get(0).getZeilen())) {
      liste.get(0).deleteDataboxZeile(z);
    }
    for (DataboxTabelle t : liste) {
      t.getZeilen().clear();
    }
  }

  /** Hook after a table was found or loaded. */
  public void pruefeKonsistenz(int nr, int var, int anzahl) {
  }

  public TabellenSortierungen getTabellenSortierungen() {
    return tabellenSortierungen;
  }

  public TabellenSpalten getTabellenSpalten() {
    return tabellenSpalten;
  }

  public DataVorlagen getDataVorlagen() {
    return dataVorlagen;
  }

  /** Copies the bundled resource dir+file into the data directory unless it is there or not bundled. */
  public static void kopieDatei_nach_DataVerz(Class<?> c, String dir, String file) {
    File ziel = new File(TmTemplate.getDataVerz(), file);
    try (InputStream in = c.getResourceAsStream(dir + file)) {
      if (in != null && !ziel.exists()) {
        Files.copy(in, ziel.toPath());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
