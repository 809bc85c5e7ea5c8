/*
 * Supplies the bar tooltips for the chart built in CategoryChartPanel.buildChart: every bar shows
 * its column key, the month label, whatever its series.
 */
package galtavel.gui.statistics;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class ChartTooltipGenerator implements CategoryToolTipGenerator
{
   final CategoryChartPanel panel;

   ChartTooltipGenerator(CategoryChartPanel panel)
   {
      this.panel = panel;
   }

   //Tooltip zeigt den Spaltenschluessel (Monat) an
   public String generateToolTip(CategoryDataset data, int series, int category)
   {
      return data.getColumnKey(category).toString();
   }
}
