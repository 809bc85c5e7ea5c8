// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Timestamps as sortable text "yyyy.MM.dd HH:mm:ss" (the format GaltaVel.checkDemoExpiry writes). */
public class TmTimestamp {

  public static final String FORMAT = "yyyy.MM.dd HH:mm:ss";

  public static String getCurTimeStamp() {
    return getCurTimeStamp(new Date());
  }

  public static String getCurTimeStamp(Date d) {
    return new SimpleDateFormat(FORMAT).format(d);
  }

  /** null for null/""/bad text. */
  public static Date getDateFromTimeStamp(String ts) {
    return getDateFromTimeStamp(ts, FORMAT);
  }

  public static Date getDateFromTimeStamp(String ts, String format) {
    try {
      return new SimpleDateFormat(format).parse(ts.trim());
    } catch (Exception e) {
      return null;
    }
  }
}
