package galtavel.chart;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmColor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Panel that plots month-by-month statistics for the range chosen in the from/to selectors. Each
 * ticked box adds one line to the chart. Every change to a selector or box rebuilds the chart
 * through feldeGeaendert.
 */
public class StatisticsChartPanel extends JPanel implements TmListenersInterface {

    public static String chartTitle;
    private Controller controller;
    private boolean formInitialised = false;


    // Variables declaration - do not modify
    private JCheckBox taskCountBox;
    private JCheckBox newTaskSeriesCountBox;
    private JCheckBox userCountBox;
    private JCheckBox newUserCountBox;
    private JCheckBox estimatedEffortBox;
    private JCheckBox actualEffortBox;
    private JCheckBox newTaskCountBox;
    private JCheckBox commentCountBox;
    private JCheckBox newCommentCountBox;
    private JCheckBox resubmissionCountBox;
    private JCheckBox newResubmissionCountBox;
    private JCheckBox partnerCountBox;
    private JCheckBox newPartnerCountBox;
    private JCheckBox taskSeriesCountBox;
    private JComboBox fromMonthCombo;
    private JComboBox toMonthCombo;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JPanel checkBoxPanel;
    private JPanel chartHolder;
    private JTextField fromYearField;
    private JTextField toYearField;
    // End of variables declaration

    public StatisticsChartPanel(Controller controller) {
        // initComponents must run first because loadLabels and registerListeners use the
        // components it creates. The controller is assigned before loadLabels, which reads its
        // texts.
        initComponents();
        this.controller = controller;
        loadLabels();
        // Listeners are attached only after initDateSelectors has filled the combos and year
        // fields, so setting those start values does not reach feldeGeaendert through these
        // listeners.
        registerListeners();
        // Set last, so isFormInitialisiert stays false during the whole setup.
        formInitialised = true;
    }

    private void loadLabels() {
        // The static title is shared by all instances; the panel constructed last sets it.
        chartTitle = controller.s("grafiken");

        fromLabel.setText(controller.s("ab") + ":");
        toLabel.setText(controller.s("bis") + ":");

        taskCountBox.setText(controller.s("anzahl_der_aufgaben"));
        newTaskCountBox.setText(controller.s("anzahl_der_neuen_aufgaben"));
        commentCountBox.setText(controller.s("anzahl_der_kommentare"));
        newCommentCountBox.setText(controller.s("anzahl_der_neuen_kommentare"));
        resubmissionCountBox.setText(controller.s("anzahl_der_wiedervorlagen"));
        newResubmissionCountBox.setText(controller.s("anzahl_der_neuen_wiedervorlagen"));

        partnerCountBox.setText(controller.s("anzahl_der_geschaeftspartner"));
        newPartnerCountBox.setText(controller.s("anzahl_der_neuen_geschaeftspartner"));
        taskSeriesCountBox.setText(controller.s("anzahl_der_aufgabenserien"));
        newTaskSeriesCountBox.setText(controller.s("anzahl_der_neuen_aufgabenserien"));
        userCountBox.setText(controller.s("anzahl_der_benutzer"));
        newUserCountBox.setText(controller.s("anzahl_der_neuen_benutzer"));

        estimatedEffortBox.setText(controller.s("geschaetzter_aufwand"));
        actualEffortBox.setText(controller.s("tatsaechlicher_aufwand"));

        // Replaces the placeholder combo items and years from initComponents with month names and
        // the default range.
        initDateSelectors();
    }

    private void initDateSelectors() {
        // Combos mit Monatsnamen
        TmUtils.fillComboMitMonaten(controller, fromMonthCombo);
        TmUtils.fillComboMitMonaten(controller, toMonthCombo);

        // Init mit 12 Monaten zurückliegend bis zum aktuellen Monat
        Date curDate = TmDatum.getCurDatum();
        // Start of the current month. The start of the range is twelve steps back and the end is
        // this month. With the current month June of year Y, the range runs from June Y-1 to June
        // Y, which gives 13 categories because both ends are included.
        Date curMonthStart = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(curDate), TmDatum.getYYYY_ausDate(curDate));
        // startDate and endDate are the ends of the range and feed the from and to selectors below.
        Date startDate = TmDatum.getDatum_Plus(curMonthStart, Calendar.MONTH, -12);
        Date endDate = TmDatum.getDatum_Plus(curMonthStart, Calendar.MONTH, 0);
        // The month number of the date is used directly as the combo index, which is the same
        // mapping buildChart reads back.
        fromMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(startDate));
        toMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(endDate));
        fromYearField.setText(TmDatum.getYYYY_ausDate(startDate));
        toYearField.setText(TmDatum.getYYYY_ausDate(endDate));
    }

    private void registerListeners() {
        // Every control is registered with code 0, which is the only code feldeGeaendert acts on.
        // Registering one with another code would stop it from refreshing the chart.
        TmListeners.initListener(this, fromYearField, 0);
        TmListeners.initListener(this, toYearField, 0);

        TmListeners.initListener(this, fromMonthCombo, 0);
        TmListeners.initListener(this, toMonthCombo, 0);

        TmListeners.initListener(this, taskCountBox, 0);
        TmListeners.initListener(this, newTaskCountBox, 0);
        TmListeners.initListener(this, commentCountBox, 0);
        TmListeners.initListener(this, newCommentCountBox, 0);
        TmListeners.initListener(this, resubmissionCountBox, 0);
        TmListeners.initListener(this, newResubmissionCountBox, 0);
        TmListeners.initListener(this, partnerCountBox, 0);
        TmListeners.initListener(this, newPartnerCountBox, 0);
        TmListeners.initListener(this, taskSeriesCountBox, 0);
        TmListeners.initListener(this, newTaskSeriesCountBox, 0);
        TmListeners.initListener(this, userCountBox, 0);
        TmListeners.initListener(this, newUserCountBox, 0);
        TmListeners.initListener(this, estimatedEffortBox, 0);
        TmListeners.initListener(this, actualEffortBox, 0);

    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed"
    // desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        checkBoxPanel = new JPanel();
        taskCountBox = new JCheckBox();
        newTaskCountBox = new JCheckBox();
        fromLabel = new JLabel();
        toLabel = new JLabel();
        resubmissionCountBox = new JCheckBox();
        fromMonthCombo = new JComboBox<>();
        fromYearField = new JTextField();
        toMonthCombo = new JComboBox<>();
        toYearField = new JTextField();
        commentCountBox = new JCheckBox();
        newCommentCountBox = new JCheckBox();
        newResubmissionCountBox = new JCheckBox();
        partnerCountBox = new JCheckBox();
        newPartnerCountBox = new JCheckBox();
        taskSeriesCountBox = new JCheckBox();
        newTaskSeriesCountBox = new JCheckBox();
        userCountBox = new JCheckBox();
        newUserCountBox = new JCheckBox();
        estimatedEffortBox = new JCheckBox();
        actualEffortBox = new JCheckBox();
        chartHolder = new JPanel();

        taskCountBox.setText("Anzahl der Aufgaben");
        taskCountBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onTaskCountAction(evt);
            }
        });

        newTaskCountBox.setText("Anzahl der neuen Aufgaben");
        newTaskCountBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onNewTaskCountAction(evt);
            }
        });

        fromLabel.setText("Ab:");

        toLabel.setText("Bis:");

        resubmissionCountBox.setText("Anzahl der Wiedervorlagen");
        resubmissionCountBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onResubmissionCountAction(evt);
            }
        });

        // Thirteen rows fit in the popup before scrolling is needed.
        fromMonthCombo.setMaximumRowCount(13);
        fromMonthCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        fromYearField.setText("2000");
        // Minimum width of 50 matches the fixed width the layout gives both year fields.
        fromYearField.setMinimumSize(new Dimension(50, 22));

        toMonthCombo.setMaximumRowCount(13);
        toMonthCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        toYearField.setText("2001");
        toYearField.setMinimumSize(new Dimension(50, 22));

        commentCountBox.setText("Anzahl der Kommentare");

        newCommentCountBox.setText("Anzahl der neuen Kommentare");

        newResubmissionCountBox.setText("Anzahl der neuen Wiedervorlagen");

        partnerCountBox.setText("Anzahl der Geschäftspartner");

        newPartnerCountBox.setText("Anzahl der neuen Geschäftspartner");

        taskSeriesCountBox.setText("Anzahl der Aufgabenserien");

        newTaskSeriesCountBox.setText("Anzahl der neuen Aufgabenserien");

        userCountBox.setText("Anzahl der Benutzer");

        newUserCountBox.setText("Anzahl der neuen Benutzer");

        estimatedEffortBox.setText("Geschätzter Aufwand");

        actualEffortBox.setText("Tatsächlicher Aufwand");

        GroupLayout checkBoxPanelLayout = new GroupLayout(checkBoxPanel);
        checkBoxPanel.setLayout(checkBoxPanelLayout);
        checkBoxPanelLayout.setHorizontalGroup(checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(checkBoxPanelLayout.createSequentialGroup().addContainerGap().addGroup(checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(actualEffortBox).addComponent(estimatedEffortBox).addComponent(newUserCountBox).addComponent(userCountBox).addComponent(newTaskSeriesCountBox).addComponent(taskSeriesCountBox).addComponent(newPartnerCountBox).addComponent(partnerCountBox).addComponent(newResubmissionCountBox).addComponent(newCommentCountBox).addComponent(resubmissionCountBox).addComponent(taskCountBox)
                                .addComponent(newTaskCountBox).addGroup(checkBoxPanelLayout.createSequentialGroup().addGroup(checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(toLabel).addComponent(fromLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(checkBoxPanelLayout.createSequentialGroup().addComponent(fromMonthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)).addGroup(checkBoxPanelLayout.createSequentialGroup().addComponent(toMonthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(toYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))).addComponent(commentCountBox)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        checkBoxPanelLayout.setVerticalGroup(checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, checkBoxPanelLayout.createSequentialGroup().addContainerGap().addGroup(checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fromLabel).addComponent(fromMonthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(toLabel).addComponent(toMonthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(toYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(taskCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(newTaskCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(commentCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(newCommentCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(resubmissionCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(newResubmissionCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(partnerCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(newPartnerCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(taskSeriesCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(newTaskSeriesCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(userCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(newUserCountBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(estimatedEffortBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(actualEffortBox).addContainerGap(58, Short.MAX_VALUE)));

        chartHolder.setBackground(new Color(255, 255, 255));

        GroupLayout chartHolderLayout = new GroupLayout(chartHolder);
        chartHolder.setLayout(chartHolderLayout);
        chartHolderLayout.setHorizontalGroup(chartHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 726, Short.MAX_VALUE));
        chartHolderLayout.setVerticalGroup(chartHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(checkBoxPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(chartHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(checkBoxPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(chartHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
    }// </editor-fold>//GEN-END:initComponents

    public void onTaskCountAction(ActionEvent evt) {

    }


    public void onNewTaskCountAction(ActionEvent evt) {


    }

    public void onResubmissionCountAction(ActionEvent evt) {

    }

    private void refreshChart() {
        // Chart bauen
        controller.setCursorWait();
        try {
            buildChart();

        } catch (Exception ex) {
            // The cursor is reset before the modal dialog so it does not stay busy while the
            // message is shown. It is reset again after the try, so both paths end with the
            // default cursor.
            controller.setCursorDefault();
            // The dialog has no parent component and shows the exception's type and message.
            JOptionPane.showMessageDialog(null, ex.toString(), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
        }
        controller.setCursorDefault();
    }

    private void buildChart() {
        // The selected combo index is passed as the month number, so index and month must match as
        // they do in initDateSelectors. Reordering or adding combo entries shifts every month. The
        // day is always the first, and any exception from this parsing ends up in refreshChart's
        // error dialog.
        Date fromDate = TmDatum.getDateFrom_String("01", fromMonthCombo.getSelectedIndex() + "", fromYearField.getText());
        Date toDate = TmDatum.getDateFrom_String("01", toMonthCombo.getSelectedIndex() + "", toYearField.getText());

        // Reversed ranges and years outside 1990 to 2100 return without a message. No dataset is
        // built and chartHolder keeps the previous chart.
        if (fromDate.after(toDate))
            return;
        if (TmDatum.getYYYY_int_ausDate(fromDate) < 1990)
            return;
        if (TmDatum.getYYYY_int_ausDate(toDate) > 2100)
            return;
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();


        // Runs while fromDate is not after toDate, so the end month is included and each pass adds
        // one category. fromDate is the cursor and is advanced at the end of each pass. Every
        // enabled series rescans its whole table on every pass, so the work grows with rows times
        // months times ticked boxes.
        while (!fromDate.after(toDate)) {
            // Einzelnen Monat holen
            String label = TmDatum.getMMYYYY_ausDate(fromDate);

            // Anzahl bisheriger Aufgaben
            if (taskCountBox.isSelected()) {
                int count = countTasksUntil(fromDate);
                // The row key is the box's label and the column key is the month label. The legend
                // therefore shows the localized box texts set in loadLabels.
                dataset.addValue(count, taskCountBox.getText(), label);
            }

            // Anzahl Aufgaben aktueller Monat
            if (newTaskCountBox.isSelected()) {
                int count = countTasksInMonth(fromDate);
                dataset.addValue(count, newTaskCountBox.getText(), label);
            }

            // Anzahl bisheriger Kommentare
            if (commentCountBox.isSelected()) {
                int count = countCommentsUntil(fromDate);
                dataset.addValue(count, commentCountBox.getText(), label);
            }

            // Anzahl Kommentare aktueller Monat
            if (newCommentCountBox.isSelected()) {
                int count = countCommentsInMonth(fromDate);
                dataset.addValue(count, newCommentCountBox.getText(), label);
            }


            // Anzahl bisheriger Wiedervorlagen
            if (resubmissionCountBox.isSelected()) {
                int count = countResubmissionsUntil(fromDate);
                dataset.addValue(count, resubmissionCountBox.getText(), label);
            }

            // Anzahl Wiedervorlagen aktueller Monat
            if (newResubmissionCountBox.isSelected()) {
                int count = countResubmissionsInMonth(fromDate);
                dataset.addValue(count, newResubmissionCountBox.getText(), label);
            }


            // Anzahl bisheriger Partner
            if (partnerCountBox.isSelected()) {
                int count = countPartnersUntil(fromDate);
                dataset.addValue(count, partnerCountBox.getText(), label);
            }

            // Anzahl Partner aktueller Monat
            if (newPartnerCountBox.isSelected()) {
                int count = countPartnersInMonth(fromDate);
                dataset.addValue(count, newPartnerCountBox.getText(), label);
            }

            // Anzahl bisheriger Aufgabenserien
            if (taskSeriesCountBox.isSelected()) {
                int count = countTaskSeriesUntil(fromDate);
                dataset.addValue(count, taskSeriesCountBox.getText(), label);
            }

            // Anzahl Aufgabenserien aktueller Monat
            if (newTaskSeriesCountBox.isSelected()) {
                int count = countTaskSeriesInMonth(fromDate);
                dataset.addValue(count, newTaskSeriesCountBox.getText(), label);
            }


            // Anzahl bisheriger Benutzer
            if (userCountBox.isSelected()) {
                int count = countUsersUntil(fromDate);
                dataset.addValue(count, userCountBox.getText(), label);
            }

            // Anzahl Benutzer aktueller Monat
            if (newUserCountBox.isSelected()) {
                int count = countUsersInMonth(fromDate);
                dataset.addValue(count, newUserCountBox.getText(), label);
            }



            // geschätzter Aufwand aktueller Monat
            if (estimatedEffortBox.isSelected()) {
                // The effort sums are plotted as doubles, and the range axis then prints them
                // without decimals.
                double effort = sumEstimatedEffort(fromDate).toDouble();
                dataset.addValue(effort, estimatedEffortBox.getText(), label);
            }

            // tatsächlicher Aufwand aktueller Monat
            if (actualEffortBox.isSelected()) {
                double effort = sumActualEffort(fromDate).toDouble();
                dataset.addValue(effort, actualEffortBox.getText(), label);
            }


            // Monat weiter
            fromDate = TmDatum.getDatum_Plus(fromDate, Calendar.MONTH, 1);
        }

        // Chart bauen
        // true, true, false = Legende, Tooltips, keine URLs
        JFreeChart chart = ChartFactory.createLineChart(controller.s("verlauf_nach_monaten"),
                "", "", dataset, PlotOrientation.VERTICAL, true, true, false);
        // getLegend is not null here because the chart was created with the legend flag set to
        // true.
        if (controller.showOtherFonts()) {
            chart.getTitle().setFont(controller.getOtherFont());
            chart.getLegend().setItemFont(controller.getOtherFont());
        }

        // Panel anlegen und Chart anmelden
        ChartPanel chartPanel = new ChartPanel(chart);
        // The BorderLayout stretches the panel to the holder's size, so this preferred size only
        // affects what the holder asks for.
        chartPanel.setPreferredSize(new Dimension(300, 400));

        // createLineChart builds a CategoryPlot with a NumberAxis as its range axis, which is why
        // this cast and the NumberAxis cast below hold.
        CategoryPlot plot = (CategoryPlot) chart.getPlot();

        // Monatsbeschriftung um 45 Grad gedreht
        plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        // Werte OHNE Nachkommastellen
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // The axis only drops the fraction from its labels; plotted values keep it. With ticks at
        // 0.5, 1.0 and 1.5, the labels read 0, 1 and 2, because DecimalFormat rounds half to even.
        rangeAxis.setNumberFormatOverride(new DecimalFormat("0"));

        // Farben und Line Stroke (Stärke der Linie)
        plot.getRenderer().setSeriesPaint(0, TmColor.GREEN);
        plot.getRenderer().setSeriesPaint(1, TmColor.BLUE);
        plot.getRenderer().setSeriesPaint(2, TmColor.ORANGE);
        plot.getRenderer().setSeriesPaint(3, TmColor.RED);

        plot.getRenderer().setSeriesStroke(0, new BasicStroke(3f));
        plot.getRenderer().setSeriesStroke(1, new BasicStroke(3f));
        plot.getRenderer().setSeriesStroke(2, new BasicStroke(3f));
        plot.getRenderer().setSeriesStroke(3, new BasicStroke(3f));


        JPanel ziel = chartHolder;
        ziel.removeAll();
        // The generated GroupLayout of chartHolder has no group that places a new child, so it is
        // replaced by a BorderLayout before the chart is added. The chart panel then fills the
        // whole holder.
        ziel.setLayout(new BorderLayout());
        ziel.add(chartPanel);

        ziel.repaint();
        // Together with repaint, these calls force the new chart to draw immediately instead of
        // waiting for the next paint cycle.
        ziel.updateUI();
        Graphics g = ziel.getGraphics();
        ziel.paintAll(g);
        // getGraphics is null while the panel is not displayable
        if (g != null)
            g.dispose();
    }

    /**
     * Zählt die Aufgaben, die bis zum Ende des Monats vorhanden sind.
     *
     * @param date Monatserster.
     * @return bisherige Anzahl.
     */
    private int countTasksUntil(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Aufgaben
        for (DataboxZeile row : controller.getData().getTabelle(1450, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn vor Monatsende
            if (createDate.before(untilDate))
                count++;
        }

        // Counts every row created before untilDate, the first of the following month.
        // Because untilDate grows with each month, this cumulative value never falls from one
        // month to the next for the same data.
        return count;
    }

    /**
     * Zählt die Aufgaben im aktuellen Monat.
     *
     * @param date Monatserster.
     * @return aktuelle Anzahl.
     */
    private int countTasksInMonth(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Aufgaben
        for (DataboxZeile row : controller.getData().getTabelle(1450, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn im Monat
            if (createDate.before(untilDate) && !createDate.before(date))
                count++;
        }

        // date is inclusive and untilDate exclusive: a row counts when its creation time lies from
        // date up to, but not including, untilDate.
        return count;
    }

    /**
     * Zählt die bisherigen Kommentare bis zum Ende des Monats.
     *
     * @param date Monatserster.
     * @return bisherige Anzahl.
     */
    private int countCommentsUntil(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Kommentare
        for (DataboxZeile row : controller.getData().getTabelle(1452, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn vor Monatsende
            if (createDate.before(untilDate))
                count++;
        }

        return count;
    }

    /**
     * Zählt die Kommentare im aktuellen Monat.
     *
     * @param date Monatserster.
     * @return aktuelle Anzahl.
     */
    private int countCommentsInMonth(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Kommentare
        for (DataboxZeile row : controller.getData().getTabelle(1452, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn im Monat
            if (createDate.before(untilDate) && !createDate.before(date))
                count++;
        }

        return count;
    }





    /**
     * Zählt die bisherigen Wiedervorlagen bis zum Ende des Monats.
     *
     * @param date Monatserster.
     * @return bisherige Anzahl.
     */
    private int countResubmissionsUntil(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Wiedervorlagen
        for (DataboxZeile row : controller.getData().getTabelle(1453, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn vor Monatsende
            if (createDate.before(untilDate))
                count++;
        }

        return count;
    }

    /**
     * Zählt die Wiedervorlagen im aktuellen Monat.
     *
     * @param date Monatserster.
     * @return aktuelle Anzahl.
     */
    private int countResubmissionsInMonth(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Wiedervorlagen
        for (DataboxZeile row : controller.getData().getTabelle(1453, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn im Monat
            if (createDate.before(untilDate) && !createDate.before(date))
                count++;
        }

        return count;
    }





    /**
     * Zählt die bisherigen Geschäftspartner bis zum Ende des Monats.
     *
     * @param date Monatserster.
     * @return bisherige Anzahl.
     */
    private int countPartnersUntil(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Geschäftspartner
        for (DataboxZeile row : controller.getData().getTabelle(1470, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn vor Monatsende
            if (createDate.before(untilDate))
                count++;
        }

        return count;
    }

    /**
     * Zählt die Geschäftpartner im aktuellen Monat.
     *
     * @param date Monatserster.
     * @return aktuelle Anzahl.
     */
    private int countPartnersInMonth(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Geschäftspartner
        for (DataboxZeile row : controller.getData().getTabelle(1470, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn im Monat
            if (createDate.before(untilDate) && !createDate.before(date))
                count++;
        }

        return count;
    }

    /**
     * Zählt die bisherigen Aufgabenserien bis zum Ende des Monats.
     *
     * @param date Monatserster.
     * @return bisherige Anzahl.
     */
    private int countTaskSeriesUntil(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Aufgabenserien
        for (DataboxZeile row : controller.getData().getTabelle(1460, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn vor Monatsende
            if (createDate.before(untilDate))
                count++;
        }

        return count;
    }

    /**
     * Zählt die Aufgabenserien im aktuellen Monat.
     *
     * @param date Monatserster.
     * @return aktuelle Anzahl.
     */
    private int countTaskSeriesInMonth(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Aufgabenserien
        for (DataboxZeile row : controller.getData().getTabelle(1460, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn im Monat
            if (createDate.before(untilDate) && !createDate.before(date))
                count++;
        }

        return count;
    }


    /**
     * Zählt die bisherigen Benutzer bis zum Ende des Monats.
     *
     * @param date Monatserster.
     * @return bisherige Anzahl.
     */
    private int countUsersUntil(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Benutzer
        for (DataboxZeile row : controller.getData().getTabelle(1401, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn vor Monatsende
            if (createDate.before(untilDate))
                count++;
        }

        return count;
    }

    /**
     * Zählt die Benutzer im aktuellen Monat.
     *
     * @param date Monatserster.
     * @return aktuelle Anzahl.
     */
    private int countUsersInMonth(Date date) {
        // Zähler
        int count = 0;

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Benutzer
        for (DataboxZeile row : controller.getData().getTabelle(1401, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur zählen, wenn im Monat
            if (createDate.before(untilDate) && !createDate.before(date))
                count++;
        }

        return count;
    }



    /**
     * Summiert den geschätzten Aufwand im aktuellen Monat. (Spalte 25)
     *
     * @param date Monatserster.
     * @return aktuelle Summe.
     */
    private TmBetrag sumEstimatedEffort(Date date) {
        TmBetrag sum = new TmBetrag();

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Aufgaben
        for (DataboxZeile row : controller.getData().getTabelle(1450, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur summieren, wenn im Monat
            if (createDate.before(untilDate) && !createDate.before(date)) {
                // The total from plus is assigned back on every matching row, so sum always holds
                // the value built up so far.
                sum = sum.plus(TmBetrag.parseDbToTmbetrag_OhneException(row.get(25)));
            }
        }

        return sum;
    }

    /**
     * Summiert den echten Aufwand im aktuellen Monat. (Spalte 30)
     *
     * @param date Monatserster.
     * @return aktuelle Summe.
     */
    private TmBetrag sumActualEffort(Date date) {
        TmBetrag sum = new TmBetrag();

        // Monat plus 1 Monat
        Date untilDate = TmDatum.getDatum_Plus(date, Calendar.MONTH, 1);

        // Holt aus der Datenbox die Aufgaben
        for (DataboxZeile row : controller.getData().getTabelle(1450, 0).getZeilen()) {

            // Erstellungsdatum
            Date createDate = TmTimestamp.getDateFromTimeStamp(row.get(0));

            // Nur summieren, wenn im Monat
            if (createDate.before(untilDate) && !createDate.before(date)) {
                // Same month window as sumEstimatedEffort; only the column read differs.
                sum = sum.plus(TmBetrag.parseDbToTmbetrag_OhneException(row.get(30)));
            }
        }

        return sum;
    }


    /**
     * Reports whether the constructor has finished; it is false until labels, dates and listeners
     * are all set up.
     */
    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    public void feldeGeaendert(int component) {
        // Only code 0 triggers a rebuild, and each rebuild recomputes every month and every series
        // from scratch.
        if (component == 0) {
            refreshChart();
        }
    }
}
