// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TmZeit {

  /** Time of a timestamp in the given format (pattern text or DateFormat); "" for ""/bad. */
  public static String getGuiZeitAusTS(Object format, String ts) {
    Date d = TmTimestamp.getDateFromTimeStamp(ts);
    if (d == null)
      return "";
    return (format instanceof DateFormat ? (DateFormat) format : new SimpleDateFormat(String.valueOf(format))).format(d);
  }
}
