/*
 * Starts a server-mode instance and creates one status row and three tasks, each with its own
 * category and a subcategory named "sub". Two tasks are dated mid this month, with estimates 1.5
 * and 2, and one is dated two months earlier, with estimate 4. Each test builds a chart panel,
 * clicks check boxes or radio buttons by their localized label, and reads the dataset of the chart
 * then shown, checking counts and sums per month. Both tests share the static rows made once in
 * setUp.
 */
package galtavel.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Container;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractButton;

import org.jfree.chart.ChartPanel;
import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import galtavel.AppController;
import galtavel.TestSupport;
import galtavel.gui.statistics.CategoryChartPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

/** J23 and J24: the charts' datasets count the rows made here per month (default ranges end this month). */
class ChartsTest{

  static AppController cc;
  /**
   * Status referenced by field 11 of every task, and the row key of the bar chart's status series.
   */
  static DataboxZeile status;

  @BeforeAll
  static void setUp() throws Exception{
    cc = TestSupport.startServerMode();
    status = cc.newDto();
    status.set(0, "chart_status");
    cc.getData().add(1410, status);
    // Day 15 keeps the date inside this month even if today is the 3rd, and two months back it is
    // still a mid-month date.
    Date mitte = TmDatum.getDateFrom_String("15", TmDatum.getMM_ausDate(new Date()), TmDatum.getYYYY_ausDate(new Date()));
    task(mitte, "1.5", "kat_a");
    task(mitte, "2", "kat_b");
    task(TmDatum.getDatum_Plus(mitte, Calendar.MONTH, -2), "4", "kat_c");
  }

  /** Each task gets a category of that name with a subcategory named "sub". */
  static void task(Date erstellt, String schaetzung, String kategorie){
    // Category in 1420, subcategory in 1421 holding the category id (field 0) and name (field 1),
    // then the task in 1450 pointing at both.
    DataboxZeile kat = cc.newDto(), sub = cc.newDto(), task = cc.newDto();
    kat.set(0, kategorie);
    cc.getData().add(1420, kat);
    sub.set(0, "" + kat.getId());
    sub.set(1, kategorie);
    sub.set(3, "sub");
    cc.getData().add(1421, sub);
    // Field 0 takes the creation timestamp, which places the task in its month's column.
    task.set(0, TmTimestamp.getCurTimeStamp(erstellt));
    task.set(7, "" + kat.getId());
    task.set(9, "" + sub.getId());
    task.set(11, status.getId());
    task.set(25, schaetzung);
    cc.getData().add(1450, task);
  }

  /** Clicks the box or radio button with that label and returns the dataset of the chart drawn. */
  static CategoryDataset klick(Container panel, String label){
    TestSupport.find(panel, AbstractButton.class, b -> label.equals(b.getText())).doClick();
    // The first ChartPanel found in the panel is the chart read, so the panel is expected to hold
    // a single chart.
    return TestSupport.find(panel, ChartPanel.class, p -> true).getChart().getCategoryPlot().getDataset();
  }

  @Test
  void lineChartShowsMonthlyCountsAndEffort(){
    StatisticsChartPanel panel = new StatisticsChartPanel(cc);
    klick(panel, cc.s("anzahl_der_neuen_aufgaben"));
    klick(panel, cc.s("anzahl_der_aufgaben"));
    // After the three clicks the dataset is expected to carry a series for each of the three
    // labels.
    CategoryDataset data = klick(panel, cc.s("geschaetzter_aufwand"));
    // Thirteen monthly columns ending with this month: column 12 is this month, 11 last month and
    // 10 two months ago.
    assertEquals(13, data.getColumnCount());
    // columns: ..., two months ago (10), last month (11), this month (12)
    assertEquals(1, data.getValue(cc.s("anzahl_der_neuen_aufgaben"), data.getColumnKey(10)).intValue());
    assertEquals(0, data.getValue(cc.s("anzahl_der_neuen_aufgaben"), data.getColumnKey(11)).intValue());
    assertEquals(2, data.getValue(cc.s("anzahl_der_neuen_aufgaben"), data.getColumnKey(12)).intValue());
    // All three tasks count in this month's total, including the one made two months ago.
    assertEquals(3, data.getValue(cc.s("anzahl_der_aufgaben"), data.getColumnKey(12)).intValue());
    // Only this month's new tasks add their estimates: 1.5 + 2 = 3.5, while the 4 of the older
    // task does not appear here.
    assertEquals(3.5, data.getValue(cc.s("geschaetzter_aufwand"), data.getColumnKey(12)).doubleValue(), 0.001);
    assertEquals(0.0, data.getValue(cc.s("geschaetzter_aufwand"), data.getColumnKey(11)).doubleValue(), 0.001);
  }

  @Test
  void barChartCountsTasksPerMonthByStatus(){
    CategoryChartPanel panel = new CategoryChartPanel(cc);
    CategoryDataset data = klick(panel, cc.s("status"));
    assertEquals(2, data.getColumnCount());
    assertEquals(0, data.getValue("chart_status", data.getColumnKey(0)).intValue());
    // The second column counts the two tasks created this month.
    assertEquals(2, data.getValue("chart_status", data.getColumnKey(1)).intValue());
    // equal subcategory names under different categories stay apart
    data = klick(panel, cc.s("subkategorie"));
    // One row per category, because the labels join the category and subcategory names ("kat_a -
    // sub"), so the three subcategories all named "sub" stay separate.
    assertEquals(3, data.getRowCount());
    assertEquals(1, data.getValue("kat_a - sub", data.getColumnKey(1)).intValue());
  }
}
