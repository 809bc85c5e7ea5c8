// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox.tabelle;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

/** Table model: the rows of a table that pass the filter, in the stored column layout. */
public class TabellenModell extends AbstractTableModel {
  final Controller c;
  final int nr;
  final int var;
  final JTable t;
  private final PanelEinstellungListe_Filter_BenDef filter;
  private DataboxTabelle tabelle;
  private final List<DataboxZeile> zeilen = new ArrayList<>();
  private final List<TabellenColumns.Spalte> spalten = new ArrayList<>();

  TabellenModell(Controller c, int nr, int var, JTable t, PanelEinstellungListe_Filter_BenDef filter) {
    this.c = c;
    this.nr = nr;
    this.var = var;
    this.t = t;
    this.filter = filter;
    leseSpalten();
    setTabelle(c.getData().getTabelle(nr, var));
  }

  TabellenColumns getColumns() {
    return c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, var);
  }

  TabellenSortierung getSortierung() {
    return c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(nr, var);
  }

  /** Visible columns of the layout, by position. */
  private void leseSpalten() {
    spalten.clear();
    TabellenColumns columns = getColumns();
    if (columns != null) {
      for (TabellenColumns.Spalte s : columns.getSpalten()) {
        if (s.position >= 0) {
          spalten.add(s);
        }
      }
    }
    spalten.sort(Comparator.comparingInt(s -> s.position));
  }

  /** Re-reads the layout after a column was shown or hidden. */
  void refreshStruktur() {
    leseSpalten();
    fireTableStructureChanged();
    for (int i = 0; i < spalten.size() && i < t.getColumnModel().getColumnCount(); i++) {
      t.getColumnModel().getColumn(i).setPreferredWidth(spalten.get(i).breite);
    }
  }

  /** Re-reads the rows of the table and filters them again. */
  void refresh() {
    zeilen.clear();
    for (DataboxZeile z : tabelle.getZeilen()) {
      if (filter == null || filter.passt(z)) {
        zeilen.add(z);
      }
    }
    fireTableDataChanged();
  }

  int getModelIndex(DataboxZeile z) {
    for (int i = 0; i < zeilen.size(); i++) {
      if (zeilen.get(i).getId() == z.getId()) {
        return i;
      }
    }
    return -1;
  }

  /** The row at the JTable's view index, or null. */
  public DataboxZeile getObjNachIndex(int viewRow) {
    int i = viewRow;
    if (t.getRowSorter() != null) {
      if (viewRow < 0 || viewRow >= t.getRowSorter().getViewRowCount()) {
        return null;
      }
      i = t.convertRowIndexToModel(viewRow);
    }
    return i >= 0 && i < zeilen.size() ? zeilen.get(i) : null;
  }

  public void setTabelle(DataboxTabelle tabelle) {
    this.tabelle = tabelle;
    sortieren(getSortierung());
  }

  void sortieren(TabellenSortierung s) {
    tabelle.sortListe(s);
    refresh();
  }

  @Override
  public int getRowCount() {
    return zeilen.size();
  }

  @Override
  public int getColumnCount() {
    return spalten.size();
  }

  @Override
  public String getColumnName(int col) {
    return name(c, spalten.get(col));
  }

  /** Label of a column: its key as text, or the texts of its "a#b" keys. */
  static String name(Controller c, TabellenColumns.Spalte s) {
    if (s.uebersetzt) {
      return s.key;
    }
    String name = "";
    for (String k : s.key.split("#")) {
      name += (name.isEmpty() ? "" : " ") + c.s(k);
    }
    return name;
  }

  @Override
  public Class<?> getColumnClass(int col) {
    int typ = spalten.get(col).typ;
    return typ == 5 ? Boolean.class : typ == 8 ? Color.class : Object.class;
  }

  @Override
  public Object getValueAt(int row, int col) {
    TabellenColumns.Spalte s = spalten.get(col);
    String v = zeilen.get(row).get(s.feld);
    switch (s.typ) {
      case 1:
        return TmDatum.getGuiDatumAusTS(c, v);
      case 2:
        return TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), v);
      case 3:
        Date d = TmDatum.dbToDate(v);
        return d == null ? v : TmDatum.dateToGui(c, d);
      case 5:
        return v.equals("J");
      case 7:
        return v.isEmpty() ? "" : TmBetrag.parseDbToTmbetrag_OhneException(v).getTmbetragToGui(c);
      case 8:
        try {
          return v.isEmpty() ? null : Color.decode(v);
        } catch (NumberFormatException e) {
          return null;
        }
      default:
        return v;
    }
  }
}
