// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

public class TmLog {

  public static void log(String text) {
    System.out.println(TmTimestamp.getCurTimeStamp() + " " + text);
  }
}
