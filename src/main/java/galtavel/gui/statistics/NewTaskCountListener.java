/*
 * Forwards each action event unchanged to onNewTaskCountAction of the StatisticsChartPanel given
 * at construction.
 */
package galtavel.gui.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import galtavel.chart.StatisticsChartPanel;

class NewTaskCountListener implements ActionListener
{
   final StatisticsChartPanel panel;
   NewTaskCountListener(StatisticsChartPanel panel)
   {
      this.panel = panel;
   }
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onNewTaskCountAction(e);
   }
}
