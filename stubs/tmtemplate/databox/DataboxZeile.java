// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox;

import java.util.ArrayList;

import tmtemplate.Controller;

/** One row: an int id and a list of text values. */
public class DataboxZeile {

  private int id;
  private ArrayList<String> werte = new ArrayList<String>();

  public DataboxZeile() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /** The value of the field, "" beyond the stored size. */
  public String get(int feld) {
    if (feld < 0 || feld >= werte.size()) {
      return "";
    }
    return werte.get(feld);
  }

  public void set(int feld, String wert) {
    while (werte.size() <= feld) {
      werte.add("");
    }
    werte.set(feld, wert == null ? "" : wert);
  }

  public void set(int feld, int wert) {
    set(feld, "" + wert);
  }

  public int getWerteSize() {
    return werte.size();
  }

  public ArrayList<String> cloneWerte() {
    return new ArrayList<String>(werte);
  }

  public void setWerte(ArrayList<String> neu) {
    werte = new ArrayList<String>();
    for (int i = 0; i < neu.size(); i++) {
      set(i, neu.get(i));
    }
  }

  /** All values as one text to search in. */
  public String getAlleWerte(Controller c, int nr, int var) {
    return String.join(" ", werte);
  }
}
