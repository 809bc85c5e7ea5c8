// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox;

import java.util.List;

import javax.swing.JComboBox;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/** Dictionary tables (field 0 key, field 2 shown text) behind combo boxes. */
public class Databox_Combobox {

  /** Unless the table is at this version: adds a row for each missing key, a layout and a sorting by the text. */
  public static void initTabelleCombo(Controller c, int nr, int var, String version, List<String> keys) {
    TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, var);
    if (tc != null && tc.getVersion().equals(version)) {
      return;
    }
    DataboxTabelle tab = c.getData().getTabelle(nr, var);
    for (String key : keys) {
      if (tab.suchen(0, key) == null) {
        DataboxZeile z = c.newDto();
        z.set(0, key);
        z.set(2, c.s(key));
        c.getData().add(nr, z);
      }
    }
    tc = new TabellenColumns(nr, var, version);
    tc.addColumn(2, "bezeichnung", 0, 400, 2, 0);
    c.getData().getTabellenSpalten().set(tc);
    c.getData().getTabellenSortierungen().set(new TabellenSortierung(nr, var, version, true,
        new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(2, 0)}));
  }

  /** A blank item, then field feld of every row. */
  public static void fillComboAusDatabox(Controller c, JComboBox<String> cb, int nr, int var, int feld) {
    cb.removeAllItems();
    cb.addItem("");
    for (DataboxZeile z : c.getData().getTabelle(nr, var).getZeilen()) {
      cb.addItem(z.get(feld));
    }
  }
}
