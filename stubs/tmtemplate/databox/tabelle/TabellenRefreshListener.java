// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

/** Told after DialogEinstellung_Edit saved a row. */
public interface TabellenRefreshListener {
  void refreshTabelle(DataboxZeile z);
}
