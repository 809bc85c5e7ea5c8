// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.text.NumberFormat;
import tmtemplate.Controller;

public class TmZahl {

  /** Integer in the default locale's number format. */
  public static String getZahlToString(Controller c, int zahl) {
    return NumberFormat.getIntegerInstance().format(zahl);
  }
}
