// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import tmtemplate.Controller;

/** Date helpers. DB text "yyyy.MM.dd" (sorts as text, prefix of a timestamp), GUI text "dd.MM.yyyy". */
public class TmDatum {

  public static final String DB_FORMAT = "yyyy.MM.dd";
  public static final String GUI_FORMAT = "dd.MM.yyyy";

  private static String format(String pattern, Date d) {
    return new SimpleDateFormat(pattern).format(d);
  }

  /** Strict parse of the whole text; null for null/""/bad. */
  private static Date parse(String pattern, String text) {
    try {
      SimpleDateFormat f = new SimpleDateFormat(pattern);
      f.setLenient(false);
      java.text.ParsePosition pos = new java.text.ParsePosition(0);
      String s = text.trim();
      Date d = f.parse(s, pos);
      return pos.getIndex() == s.length() ? d : null;
    } catch (Exception e) {
      return null;
    }
  }

  public static Date getCurDatum() {
    return new Date();
  }

  public static String getCurDatum(Controller c) {
    return dateToGui(c, new Date());
  }

  public static Date getDatum_Plus(Date d, int calFeld, int anzahl) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(d);
    cal.add(calFeld, anzahl);
    return cal.getTime();
  }

  public static String getGuiDatumAusTS(Controller c, String ts) {
    Date d = TmTimestamp.getDateFromTimeStamp(ts);
    return d == null ? "" : dateToGui(c, d);
  }

  /** The day (midnight) of a timestamp; null for ""/bad. */
  public static Date getDateAusTS(Controller c, String ts) {
    Date d = TmTimestamp.getDateFromTimeStamp(ts);
    return d == null ? null : dbToDate(dateToDb(d));
  }

  public static String dateToDb(Date d) {
    return format(DB_FORMAT, d);
  }

  public static Date dbToDate(String db) {
    return parse(DB_FORMAT, db);
  }

  public static String dateToGui(Controller c, Date d) {
    return format(GUI_FORMAT, d);
  }

  public static Date guiToDate(Controller c, String gui) {
    return parse(GUI_FORMAT, gui);
  }

  /** Day, month 1-12 and year as texts (lenient: day 31 of a short month rolls over); throws on non-numbers. */
  public static Date getDateFrom_String(String tag, String monat, String jahr) {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(Integer.parseInt(jahr.trim()), Integer.parseInt(monat.trim()) - 1, Integer.parseInt(tag.trim()));
    return cal.getTime();
  }

  public static String getMM_ausDate(Date d) {
    return format("MM", d);
  }

  public static String getYYYY_ausDate(Date d) {
    return format("yyyy", d);
  }

  public static int getMM_int_ausDate(Date d) {
    return Integer.parseInt(getMM_ausDate(d));
  }

  public static int getYYYY_int_ausDate(Date d) {
    return Integer.parseInt(getYYYY_ausDate(d));
  }

  public static String getMMYYYY_ausDate(Date d) {
    return format("MM.yyyy", d);
  }

  public static String getMonat_Jahr_ausDate(Controller c, Date d) {
    return format("MMMM yyyy", d);
  }

  /** 1 = Monday .. 7 = Sunday. */
  public static int getWochentag_int_ausDate(Date d) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(d);
    return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
  }

  public static String getWochentagKurz_ausDate(Controller c, Date d) {
    return format("EE", d);
  }
}
