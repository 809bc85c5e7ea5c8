/*
 * Builds a bar chart that counts task rows per calendar month. Each series is one row of a lookup
 * table, chosen by the four radio buttons, and each column is one month between the from and to
 * selectors. The constructor lays out the form, fills in labels and default dates, and only then
 * attaches listeners, so every later change to a year field, month combo or radio button reaches
 * feldeGeaendert with source 0. That calls refreshChart, which wraps buildChart. buildChart reads
 * the selectors, fills a dataset through the four count methods and swaps a new ChartPanel into
 * the chart container. No chart is drawn until the first such change.
 */
package galtavel.gui.statistics;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Stellt die Anzahl der Aufgaben je Status, Prioritaet, Kategorie oder Subkategorie monatsweise
 * als Balkendiagramm dar.
 */
public class CategoryChartPanel extends JPanel implements TmListenersInterface
{
   /**
    * Static, so every instance shares it; each constructor call overwrites it with the localized
    * text in loadLabels, and the last panel built wins.
    */
   public static String title;
   private Controller controller;
   /**
    * Becomes true only as the last step of the constructor, after labels, default dates and
    * listeners are all in place; isFormInitialisiert reports it.
    */
   private boolean formInitialised = false;

   public CategoryChartPanel(Controller controller)
   {
      // initComponents must run first because loadLabels and initDateSelectors write into the
      // components it creates, and controller must be set before loadLabels reads its texts.
      initComponents();
      this.controller = controller;
      loadLabels();
      // Listeners are attached only after initDateSelectors, so filling the combos and year fields
      // with defaults triggers no rebuild and the panel starts with an empty chart container.
      registerListeners();
      formInitialised = true;
   }

   private void loadLabels()
   {
      // Each text is looked up from the controller by key and replaces the placeholder text set in
      // initComponents.
      title = controller.s("aufgaben");
      fromLabel.setText(controller.s("ab") + ":");
      toLabel.setText(controller.s("bis") + ":");
      statusButton.setText(controller.s("status"));
      priorityButton.setText(controller.s("prioritaet"));
      categoryButton.setText(controller.s("kategorie"));
      subcategoryButton.setText(controller.s("subkategorie"));
      initDateSelectors();
   }

   private void initDateSelectors()
   {
      // Both combos get the same month entries, and their indices serve as month numbers. The
      // index chosen here from getMM_int_ausDate is read back in buildChart as the month of the
      // parsed date, so the combo order and that numbering must match.
      TmUtils.fillComboMitMonaten(controller, fromMonthCombo);
      TmUtils.fillComboMitMonaten(controller, toMonthCombo);

      Date curDatum = TmDatum.getCurDatum();
      // First day of the current month, built from today's month and year strings with the day
      // fixed to "01".
      Date curMonthStart = TmDatum.getDateFrom_String(
            "01",
            TmDatum.getMM_ausDate(curDatum),
            TmDatum.getYYYY_ausDate(curDatum));
      // Default range: one month before the first of the current month, up
      // to that first.
      Date vonDatum = TmDatum.getDatum_Plus(curMonthStart, Calendar.MONTH, -1);
      Date bisDatum = TmDatum.getDatum_Plus(curMonthStart, Calendar.MONTH, 0);

      fromMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(vonDatum));
      toMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(bisDatum));
      // Each year field takes its year from its own end date rather than from today, so the two
      // fields can differ when the month step crosses a year boundary.
      fromYearField.setText(TmDatum.getYYYY_ausDate(vonDatum));
      toYearField.setText(TmDatum.getYYYY_ausDate(bisDatum));
   }

   private void registerListeners()
   {
      // Every control is registered with source 0, the only value feldeGeaendert acts on, so any
      // change to the range or to the radio selection rebuilds the whole chart.
      TmListeners.initListener(this, fromYearField, 0);
      TmListeners.initListener(this, toYearField, 0);
      TmListeners.initListener(this, fromMonthCombo, 0);
      TmListeners.initListener(this, toMonthCombo, 0);
      TmListeners.initListener(this, statusButton, 0);
      TmListeners.initListener(this, priorityButton, 0);
      TmListeners.initListener(this, categoryButton, 0);
      TmListeners.initListener(this, subcategoryButton, 0);
   }

   /** This method is called from within the constructor to
    * initialize the form.
    */
   private void initComponents()
   {
      buttonGroup = new javax.swing.ButtonGroup();
      optionsPanel = new javax.swing.JPanel();
      fromLabel = new javax.swing.JLabel();
      toLabel = new javax.swing.JLabel();
      fromMonthCombo = new javax.swing.JComboBox();
      fromYearField = new javax.swing.JTextField();
      toMonthCombo = new javax.swing.JComboBox();
      toYearField = new javax.swing.JTextField();
      statusButton = new javax.swing.JRadioButton();
      priorityButton = new javax.swing.JRadioButton();
      categoryButton = new javax.swing.JRadioButton();
      subcategoryButton = new javax.swing.JRadioButton();
      chartPanel = new javax.swing.JPanel();

      // The texts, the years 2000 and 2001 and the four-item month models set here are
      // placeholders; loadLabels and initDateSelectors replace them once the controller is
      // available.
      fromLabel.setText("Ab:");

      toLabel.setText("Bis:");

      fromMonthCombo.setMaximumRowCount(13);
      fromMonthCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

      fromYearField.setText("2000");
      fromYearField.setMinimumSize(new java.awt.Dimension(50, 22));

      toMonthCombo.setMaximumRowCount(13);
      toMonthCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

      toYearField.setText("2001");
      toYearField.setMinimumSize(new java.awt.Dimension(50, 22));

      // One ButtonGroup makes the four choices exclusive. None is selected at start, so buildChart
      // adds no values until the user picks one.
      buttonGroup.add(statusButton);
      statusButton.setText("Status");

      buttonGroup.add(priorityButton);
      priorityButton.setText("Priorität");

      buttonGroup.add(categoryButton);
      categoryButton.setText("Kategorie");

      buttonGroup.add(subcategoryButton);
      subcategoryButton.setText("Subkategorie");

      GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
      optionsPanel.setLayout(optionsPanelLayout);
      optionsPanelLayout.setHorizontalGroup(
         optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(optionsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(subcategoryButton)
               .addComponent(categoryButton)
               .addComponent(priorityButton)
               .addComponent(statusButton)
               .addGroup(optionsPanelLayout.createSequentialGroup()
                  .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                     .addComponent(toLabel)
                     .addComponent(fromLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                     .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addComponent(fromMonthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                     .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addComponent(toMonthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))))
            .addContainerGap(112, Short.MAX_VALUE))
      );
      optionsPanelLayout.setVerticalGroup(
         optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(GroupLayout.Alignment.TRAILING, optionsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(fromLabel)
               .addComponent(fromMonthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(toLabel)
               .addComponent(toMonthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(18, 18, 18)
            .addComponent(statusButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(priorityButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(categoryButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(subcategoryButton)
            .addContainerGap(310, Short.MAX_VALUE))
      );

      // This white panel is only a container; buildChart later replaces its GroupLayout and its
      // children with the generated chart.
      chartPanel.setBackground(new java.awt.Color(255, 255, 255));

      GroupLayout chartPanelLayout = new GroupLayout(chartPanel);
      chartPanel.setLayout(chartPanelLayout);
      chartPanelLayout.setHorizontalGroup(
         chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGap(0, 726, Short.MAX_VALUE)
      );
      chartPanelLayout.setVerticalGroup(
         chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGap(0, 0, Short.MAX_VALUE)
      );

      // The options column keeps its preferred width, while the chart container takes all
      // remaining horizontal space; both stretch vertically.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
      );
   }
   // Variables declaration
   private javax.swing.JPanel chartPanel;
   private javax.swing.JRadioButton categoryButton;
   private javax.swing.ButtonGroup buttonGroup;
   private javax.swing.JComboBox toMonthCombo;
   private javax.swing.JTextField fromYearField;
   private javax.swing.JLabel fromLabel;
   private javax.swing.JRadioButton priorityButton;
   private javax.swing.JComboBox fromMonthCombo;
   private javax.swing.JTextField toYearField;
   private javax.swing.JRadioButton subcategoryButton;
   private javax.swing.JRadioButton statusButton;
   private javax.swing.JPanel optionsPanel;
   private javax.swing.JLabel toLabel;
   // End of variables declaration

   private void refreshChart()
   {
      // The wait cursor covers the whole rebuild. On failure it is reset before the modal error
      // dialog blocks, and it is reset again after the try on both paths.
      controller.setCursorWait();
      try
      {
         //update des charts ausführen
         buildChart();
      } catch (Exception e)
      {
         controller.setCursorDefault();
         // Any exception from buildChart ends here as a dialog showing its toString text, so it
         // never propagates back to the listener that triggered the refresh.
         JOptionPane.showMessageDialog(null, e.toString(), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
      }
      controller.setCursorDefault();
   }
   //---------------------------------------------------------------------------
   /** Rueckgabe, ob die Felder des Kontrollpanels initialisiert sind
    * 
    * @return <code>true</code>, wenn Felder initialisiert sind,
    *         <code>false</code> wenn nicht
    */
   public boolean isFormInitialisiert()
   {
      return formInitialised;
   }
   /** Implementierung  der Interfacemethode: wird bei Werteänderung der Felder aufgerufen.
    *
    * @param quelle Art des Listeners; bei 0 wird das Diagramm neu aufgebaut
    */
   public void feldeGeaendert(int quelle)
   {
      // Sources other than 0 are ignored; every registration in registerListeners passes 0.
      if (quelle == 0)
      {
         refreshChart();
      }
   }
   private void buildChart()
   {
      //hole Start- und Endmonat aus den Eingabefeldern als Date-Objekte
      Date startMonat = TmDatum.getDateFrom_String("01", "" + fromMonthCombo.getSelectedIndex(), fromYearField.getText());
      Date endMonat = TmDatum.getDateFrom_String("01", "" + toMonthCombo.getSelectedIndex(), toYearField.getText());
      // A reversed range, a start year below 1990 or an end year above 2100 returns before the
      // container is touched, so the previous chart stays visible and no message is shown.
      if (startMonat.after(endMonat))
      {
         return;
      }
      if (TmDatum.getYYYY_int_ausDate(startMonat) < 1990)
      {
         return;
      }
      if (TmDatum.getYYYY_int_ausDate(endMonat) > 2100)
      {
         return;
      }

      //erstelle dataset und zähle werte für jeden monat
      DefaultCategoryDataset dataset = new DefaultCategoryDataset();
      // startMonat advances one month per step and both ends are inclusive: a range from January
      // to March gives three steps, for January, February and March, each adding one column keyed
      // by monatString.
      for (; !startMonat.after(endMonat); startMonat = TmDatum.getDatum_Plus(startMonat, Calendar.MONTH, 1))
      {
         // This localized month-and-year text is the column key and also the text
         // ChartTooltipGenerator shows for every bar in that column.
         String monatString = TmDatum.getMonat_Jahr_ausDate(controller, startMonat);
         // Only one branch runs per month. If no button is selected the dataset stays empty, and
         // an empty chart still replaces the old one.
         if (statusButton.isSelected())
         {
            int statusId;
            DataboxZeile statusZeile;
            // Each row of the table fetched with id 1410 becomes one series, named by its column 0
            // and counted by its id.
            for (Iterator<DataboxZeile> statusIt = controller.getData().getTabelle(1410, 0).getZeilen().iterator(); statusIt.hasNext();)
            {
               statusZeile = statusIt.next();
               statusId = statusZeile.getId();
               // addValue replaces any existing value for the same series and month, so two lookup
               // rows with equal names keep only the later count. Each count call scans every task
               // row, so a rebuild does months × lookup rows × tasks checks: 12 months, 5 rows and
               // 1000 tasks make 60000.
               dataset.addValue(countByStatus(startMonat, statusId), statusZeile.get(0), monatString);
            }
         } else if (priorityButton.isSelected())
         {
            int priorityId;
            DataboxZeile priorityZeile;
            for (Iterator<DataboxZeile> priorityIt = controller.getData().getTabelle(1415, 0).getZeilen().iterator(); priorityIt.hasNext();)
            {
               priorityZeile = priorityIt.next();
               priorityId = priorityZeile.getId();
               dataset.addValue(countByPriority(startMonat, priorityId), priorityZeile.get(0), monatString);
            }
         } else if (categoryButton.isSelected())
         {
            int categoryId;
            DataboxZeile categoryZeile;
            for (Iterator<DataboxZeile> categoryIt = controller.getData().getTabelle(1420, 0).getZeilen().iterator(); categoryIt.hasNext();)
            {
               categoryZeile = categoryIt.next();
               categoryId = categoryZeile.getId();
               dataset.addValue(countByCategory(startMonat, categoryId), categoryZeile.get(0), monatString);
            }
         } else if (subcategoryButton.isSelected())
         {
            String categoryId;
            int subcategoryId;
            DataboxZeile subcategoryZeile;
            for (Iterator<DataboxZeile> subcategoryIt = controller.getData().getTabelle(1421, 0).getZeilen().iterator(); subcategoryIt.hasNext();)
            {
               subcategoryZeile = subcategoryIt.next();
               // Column 0 is kept as text because countByCategoryAndSubcategory takes the category
               // id as a String and compares it with the task's column 7 text.
               categoryId = subcategoryZeile.get(0);
               subcategoryId = subcategoryZeile.getId();
               // Column 0 of the subcategory row is its category id, column 1 the category name
               // and column 3 the subcategory name. The series is named by both, so equal names
               // under different categories stay apart.
               dataset.addValue(countByCategoryAndSubcategory(startMonat, categoryId, subcategoryId), subcategoryZeile.get(1) + " - " + subcategoryZeile.get(3), monatString);
            }
         }
      }

      //erstelle chart aus dataset
      JFreeChart TaskChart = ChartFactory.createBarChart("", "", "",
                                                         dataset,
                                                         PlotOrientation.VERTICAL,
                                                         true, true, false);
      // The bar chart has an empty title and empty axis labels, with a legend and tooltips but no
      // URLs; fonts are replaced only when the controller enables other fonts.
      if (controller.showOtherFonts())
      {
         TaskChart.getTitle().setFont(controller.getOtherFont());
         TaskChart.getLegend().setItemFont(controller.getOtherFont());
      }

      // This local chartPanel shadows the field of the same name. The field, reached below as
      // this.chartPanel, is the container that receives it.
      ChartPanel chartPanel = new ChartPanel(TaskChart);
      chartPanel.setPreferredSize(new Dimension(300, 263));
      CategoryPlot plot = (CategoryPlot) TaskChart.getPlot();

      //winkel, in dem die kategorien dargestellt werden
      plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
      if (controller.showOtherFonts())
      {
         plot.getDomainAxis().setLabelFont(controller.getOtherFont());
         plot.getDomainAxis().setTickLabelFont(controller.getOtherFont());
      }
      // An item margin of zero removes the gap between the bars of different series within one
      // month, so each month's bars touch.
      BarRenderer r = (BarRenderer) plot.getRenderer();
      r.setItemMargin(0.0);

      //setze eigenen ToolTip-Generator
      r.setToolTipGenerator(new ChartTooltipGenerator(this));

      //entferne schon existierendes Diagram
      JPanel cP = this.chartPanel;
      // removeAll drops the previous ChartPanel, so repeated rebuilds replace the chart instead of
      // stacking charts.
      cP.removeAll();
      //update des Layouts für neuen Graphen
      cP.setLayout(new BorderLayout());
      // The BorderLayout set just above lets the ChartPanel, added at the center, fill the
      // container; the GroupLayout from initComponents has no groups for this new child.
      cP.add(chartPanel);
      cP.repaint();
      cP.updateUI();
      // repaint only queues a paint, so paintAll with the container's own Graphics draws the new
      // chart at once.
      Graphics g = cP.getGraphics();
      cP.paintAll(g);
      // getGraphics is null while the panel is not displayable
      if (g != null)
      {
         g.dispose();
      }
   }

   /**
    * Counts task rows whose creation timestamp (column 0) lies from startMonat up to, but not
    * including, one month later and whose status column matches statusId.
    */
   private int countByStatus(Date startMonat, int statusId)
   {
      int count = 0;
      // monatsDatum is the exclusive upper bound, one month after startMonat.
      Date monatsDatum = TmDatum.getDatum_Plus(startMonat, Calendar.MONTH, 1);
      DataboxZeile taskZeile;
      for (Iterator<DataboxZeile> taskIt = controller.getData().getTabelle(1450, 0).getZeilen().iterator(); taskIt.hasNext();)
      {
         taskZeile = taskIt.next();
         Date createDatum = TmTimestamp.getDateFromTimeStamp(taskZeile.get(0));
         // startMonat is inclusive and monatsDatum exclusive, so a task stamped exactly at
         // monatsDatum is counted only in the next step, where that same instant is startMonat.
         // The same holds in the three count methods below.
         if (!createDatum.before(monatsDatum) || createDatum.before(startMonat))
         {
            continue;
         }

         // The match is on exact text: id 3 matches only a column 11 value of "3".
         if (taskZeile.get(11).equals("" + statusId))
         {
            count++;
         }
      }
      return count;
   }

   /**
    * Counts task rows in the same one-month window as countByStatus whose column 14 text equals
    * priorityId.
    */
   private int countByPriority(Date startMonat, int priorityId)
   {
      int count = 0;
      Date monatsDatum = TmDatum.getDatum_Plus(startMonat, Calendar.MONTH, 1);
      DataboxZeile taskZeile;
      for (Iterator<DataboxZeile> taskIt = controller.getData().getTabelle(1450, 0).getZeilen().iterator(); taskIt.hasNext();)
      {
         taskZeile = taskIt.next();
         Date createDatum = TmTimestamp.getDateFromTimeStamp(taskZeile.get(0));
         if (!createDatum.before(monatsDatum) || createDatum.before(startMonat))
         {
            continue;
         }

         if (taskZeile.get(14).equals("" + priorityId))
         {
            count++;
         }
      }
      return count;
   }

   /**
    * Counts task rows in the same one-month window as countByStatus whose column 7 text equals
    * categoryId.
    */
   private int countByCategory(Date startMonat, int categoryId)
   {
      int count = 0;
      Date monatsDatum = TmDatum.getDatum_Plus(startMonat, Calendar.MONTH, 1);
      DataboxZeile taskZeile;
      for (Iterator<DataboxZeile> taskIt = controller.getData().getTabelle(1450, 0).getZeilen().iterator(); taskIt.hasNext();)
      {
         taskZeile = taskIt.next();
         Date createDatum = TmTimestamp.getDateFromTimeStamp(taskZeile.get(0));
         if (!createDatum.before(monatsDatum) || createDatum.before(startMonat))
         {
            continue;
         }

         if (taskZeile.get(7).equals("" + categoryId))
         {
            count++;
         }
      }
      return count;
   }

   /**
    * Counts task rows in the same month window where column 7 equals categoryId and column 9
    * equals subcategoryId, so a subcategory is counted only under its own category.
    */
   private int countByCategoryAndSubcategory(Date startMonat, String categoryId, int subcategoryId)
   {
      int count = 0;
      Date monatsDatum = TmDatum.getDatum_Plus(startMonat, Calendar.MONTH, 1);
      DataboxZeile taskZeile;
      for (Iterator<DataboxZeile> taskIt = controller.getData().getTabelle(1450, 0).getZeilen().iterator(); taskIt.hasNext();)
      {
         taskZeile = taskIt.next();
         Date createDatum = TmTimestamp.getDateFromTimeStamp(taskZeile.get(0));
         if (!createDatum.before(monatsDatum) || createDatum.before(startMonat))
         {
            continue;
         }

         if (taskZeile.get(7).equals("" + categoryId)
             && taskZeile.get(9).equals("" + subcategoryId))
         {
            count++;
         }
      }
      return count;
   }
}
