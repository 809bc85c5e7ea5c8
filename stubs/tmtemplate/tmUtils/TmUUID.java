// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.util.UUID;

public class TmUUID {

  public static String getUUID() {
    return UUID.randomUUID().toString();
  }
}
