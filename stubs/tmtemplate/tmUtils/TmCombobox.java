// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import javax.swing.JComboBox;

public class TmCombobox {

  /** Empties the combo and adds the blank entry. */
  public static void clear(JComboBox cb) {
    cb.removeAllItems();
    cb.addItem(new TmComboItem(null, ""));
  }
}
