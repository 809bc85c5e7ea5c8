/*
 * Forwards each action event unchanged to onResubmissionCountAction of the StatisticsChartPanel
 * given at construction.
 */
package galtavel.gui.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import galtavel.chart.StatisticsChartPanel;

class ResubmissionCountListener implements ActionListener
{
   final StatisticsChartPanel panel;
   ResubmissionCountListener(StatisticsChartPanel panel)
   {
      this.panel = panel;
   }
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onResubmissionCountAction(e);
   }
}
