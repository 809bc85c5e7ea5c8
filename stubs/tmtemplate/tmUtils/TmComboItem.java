// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import tmtemplate.databox.DataboxZeile;

/** Combo/table item wrapping a row; shows its text. */
public class TmComboItem {

  private final DataboxZeile obj;
  private final String text;

  public TmComboItem(DataboxZeile obj, String text) {
    this.obj = obj;
    this.text = text;
  }

  public DataboxZeile getObj() {
    return obj;
  }

  @Override
  public String toString() {
    return text;
  }
}
