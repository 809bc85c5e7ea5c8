// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.vorlagen;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmString;

/** The print templates (HTML and CSS texts by key). */
public class DataVorlagen {

  private final Map<String, String> vorlagen = new LinkedHashMap<String, String>();

  public void initVorlagen(Controller c, List<TmString> liste) {
    for (TmString t : liste) {
      vorlagen.put(t.getString1(), t.getString2());
    }
  }
}
