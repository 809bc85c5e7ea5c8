// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.awt.Color;

/** Colour constants. */
public class TmColor {
  public static Color GREEN = new Color(0, 153, 0);
  public static Color BLUE = new Color(0, 0, 204);
  public static Color ORANGE = new Color(255, 153, 0);
  public static Color RED = new Color(204, 0, 0);
}
