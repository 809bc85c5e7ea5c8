// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox.tabelle;

/** A field to sort by, with its type (the codes of TabellenColumns.addColumn). */
public class TabellenSortierungsFeld {

  private final int feld;
  private final int typ;

  public TabellenSortierungsFeld(int feld, int typ) {
    this.feld = feld;
    this.typ = typ;
  }

  public int getFeld() {
    return feld;
  }

  public int getTyp() {
    return typ;
  }
}
