// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

/** A pair of strings (key, value). */
public class TmString {

  private final String s1;
  private final String s2;

  public TmString(String s1, String s2) {
    this.s1 = s1;
    this.s2 = s2;
  }

  public String getString1() {
    return s1;
  }

  public String getString2() {
    return s2;
  }
}
