/*
 * Adds four series rows to table 1460 starting a week ago, runs TickTask once within 30 s, and
 * checks the tasks it made in 1450, each task's first comment in 1452, and the count (column 52)
 * and last date (column 53) written back to each series. A second run must leave the count
 * unchanged.
 */
package galtavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;

/** J15: the server's timer task turns due series rows (1460) into tasks (1450) with a first comment (1452). */
class RecurringTasksTest{

  @Test
  void dueSeriesRowsBecomeTasksEveryIntervalUpToTheLimit() throws Exception{
    AppController cc = TestSupport.startServerMode();
    // Start is seven days before today, so an interval of 3 gives the days 0, 3 and 6, and day 9
    // is still ahead.
    Date start = TmDatum.getDatum_Plus(TmDatum.getCurDatum(), Calendar.DATE, -7);
    DataboxZeile offen = series(cc, start, "");
    DataboxZeile begrenzt = series(cc, start, "1");
    // an interval of 0 counts as 1: daily, and weekly on the start's weekday
    DataboxZeile taeglich = series(cc, start, "");
    // Column 8 is the interval; 0 here must still make a task every day.
    taeglich.set(8, "0");
    DataboxZeile woechentlich = series(cc, start, "");
    woechentlich.set(6, "1");
    woechentlich.set(10, "0");
    woechentlich.set(11, "0");
    // Ticks the flag for the start's weekday, found at column 12 plus TmDatum's weekday number.
    woechentlich.set(12 + TmDatum.getWochentag_int_ausDate(start), "1");
    assertTimeoutPreemptively(Duration.ofSeconds(30), new TickTask(cc)::run);
    // every 3 days from a week ago: start, +3, +6 (+9 is still ahead)
    List<String> daten = new ArrayList<>();
    for(DataboxZeile task : cc.getData().getTabelle(1450, 0).getZeilen()){
      // Column 31 of a task holds its series id as text.
      if(task.get(31).equals("" + offen.getId())){
        daten.add(TmDatum.getGuiDatumAusTS(cc, task.get(0)));
        DataboxZeile kommentar = cc.getData().getTabelle(1452, 0).suchen(4, "" + task.getId());
        // The comment text is "[Serie]" and the series text from column 51, on separate lines.
        assertEquals("[Serie]\nText", kommentar.get(7));
      }
    }
    // Both lists are sorted as GUI strings, so creation order does not matter.
    daten.sort(null);
    List<String> soll = new ArrayList<>();
    for(int tage : new int[]{0, 3, 6}){
      soll.add(TmDatum.dateToGui(cc, TmDatum.getDatum_Plus(start, Calendar.DATE, tage)));
    }
    soll.sort(null);
    assertEquals(soll, daten);
    assertEquals("3", offen.get(52));
    assertEquals(TmDatum.dateToDb(TmDatum.getDatum_Plus(start, Calendar.DATE, 6)), offen.get(53));
    // limited to two tasks
    assertEquals("2", begrenzt.get(52));
    // Daily from seven days ago up to today: days 0 to 7 give 8 tasks.
    assertEquals("8", taeglich.get(52));
    // Weekly on the start's weekday: the start and today, 2 tasks.
    assertEquals("2", woechentlich.get(52));
    // a second run finds nothing due
    new TickTask(cc).run();
    assertEquals("3", offen.get(52));
  }

  /**
   * Subject in column 5, interval 3 in column 8, start in 29, text in 51; with "1" in column 31
   * the count stops at 2, the value of column 32, which series all pass.
   */
  static DataboxZeile series(AppController cc, Date start, String zwang){
    DataboxZeile z = cc.newDto();
    z.set(5, "Serie");
    z.set(6, "0");
    z.set(7, "0");
    z.set(8, "3");
    z.set(29, TmDatum.dateToDb(start));
    z.set(31, zwang);
    z.set(32, "2");
    z.set(51, "Text");
    cc.getData().add(1460, z);
    return z;
  }
}
