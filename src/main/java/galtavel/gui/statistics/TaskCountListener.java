/*
 * Forwards each action event unchanged to onTaskCountAction of the StatisticsChartPanel given at
 * construction.
 */
package galtavel.gui.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import galtavel.chart.StatisticsChartPanel;

class TaskCountListener implements ActionListener
{
   final StatisticsChartPanel panel;
   TaskCountListener(StatisticsChartPanel panel)
   {
      this.panel = panel;
   }
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onTaskCountAction(e);
   }
}
