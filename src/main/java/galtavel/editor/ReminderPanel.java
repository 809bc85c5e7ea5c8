/*
 * Swing panel that lists the rows of data table 1453 through a TmTabelle model. The rows are
 * narrowed by three filter conditions: filterId, an optional search text and an optional category
 * chosen from the rows of table 1454. The constructor builds the widgets, fills the texts and
 * combo, creates the filter panel and model, and then hooks up the filter controls. From then on,
 * every change to the filter field or combo goes through feldeGeaendert to applyFilters, and then
 * to refreshTable, which reloads the view and the row count. Add, edit and delete are handled by
 * separate listener classes; they read the package-visible controller, table, tableModel and
 * filterId, and they call refreshTable when they finish. The toolbar also prints, exports to CSV,
 * saves to PDF and reloads the data.
 */
package galtavel.editor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import galtavel.DataTabelle;
import galtavel.TabellenDataCache;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmComboItem;
import tmtemplate.tmUtils.TmCombobox;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

public class ReminderPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface
{
    /**
     * Static, so all instances share it: each constructor overwrites it with the localized text,
     * and print, export, PDF and getTitle read whatever value was written last.
     */
    public static String wiedervorlagenTitle;
    /**
     * Package-visible because the add, edit and delete listeners reach the controller through the
     * panel.
     */
    Controller controller;
    /**
     * Set only as the last step of the constructor; isFormInitialisiert reports it.
     */
    private boolean formInitialized = false;
    /**
     * Id of the data table shown here; it goes to the table model, the delete listener and the
     * reload in onRefreshClicked.
     */
    static int tableId = 1453;
    /**
     * Field that DeleteButtonListener lists for each row in its confirmation text.
     */
    static int displayColumn = 5;
    static int numberColumn = 4;
    /**
     * Field ids that applyFilters passes, together with the search text, as one combined filter
     * condition.
     */
    private static List searchFieldIds = Arrays.asList(new Integer[]{4, 5, 7, 12, 15, 17, 18,
                20});
    private static String panelIconPath = "16_16/status2_16.png";
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Null until initTable creates it; refreshTable returns early while it is null.
     */
    TabellenModell tableModel;
    /**
     * Value that every filter pass requires in field 3; it is also handed to TaskEditDialog for
     * both add and edit.
     */
    int filterId;
    private ButtonGroup buttonGroup;
    private JButton refreshButton;
    private JButton pdfButton;
    private JButton printButton;
    private JButton exportButton;
    private JComboBox categoryCombo;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    private JLabel countLabel;
    /**
     * Package-visible so the delete and edit listeners can read the selected rows.
     */
    JTable table;
    private JLabel filterLabel;
    private JLabel categoryLabel;
    private JPanel contentPanel;
    private JScrollPane scrollPane;
    private JTextField filterField;

    /**
     * The order of these calls matters. The widgets must exist before texts and the table are set
     * up, and the controller must be set before any controller.s call. initTexts must fill
     * categoryCombo before initTable, because applyFilters reads the selected item. initListeners
     * comes after initTable, so filterPanel exists before a change event can reach applyFilters.
     */
    public ReminderPanel( Controller controller, int filterId)
    {
        initComponents();
        this.controller = controller;
        this.filterId = filterId;
        initTitle();
        initTexts();
        initTable();
        initListeners();
        formInitialized = true;
    }

    private void initTitle()
    {
        // Writes the shared static title, so every instance shows the text of the most recently
        // built panel.
        wiedervorlagenTitle = controller.s( "wiedervorlagen");
    }

    private void initTexts()
    {
        addButton.setText( controller.s( "hinzufuegen"));
        editButton.setToolTipText( controller.s( "aendern"));
        deleteButton.setToolTipText( controller.s( "loeschen"));

        // The leading spaces only pad the label away from the control before it.
        filterLabel.setText( "   " + controller.s( "filterbegriff") + ":");
        categoryLabel.setText( "   " + controller.s( "kategorie") + ":");

        // Clears the placeholder text from initComponents, so the first filter pass adds no search
        // condition.
        filterField.setText( "");
        // Replaces the placeholder items. Each row of table 1454, sheet 0, becomes an item
        // wrapping that row together with its field 0. applyFilters and onRefreshClicked expect at
        // least one item: with none, the selected item is null and setSelectedIndex(0) throws
        // IllegalArgumentException.
        TmCombobox.clear( categoryCombo);
        for (Object o: controller.getData().getTabelle( 1454, 0).getZeilen())
        {
            DataboxZeile zeile = (DataboxZeile)o;
            categoryCombo.addItem( new TmComboItem( zeile, zeile.get( 0)));
        }

        printButton.setToolTipText( controller.s( "tabelle_ausdrucken"));
        exportButton.setToolTipText( controller.s( "tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText( controller.s( "tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText( controller.s( "tabelleneinstellungen"));
    }

    private void initListeners()
    {
        // Both controls register with index 0, the only index that feldeGeaendert answers by
        // reapplying the filters.
        TmListeners.initListener( this, filterField, 0);
        TmListeners.initListener( this, categoryCombo, 0);
        table.getSelectionModel().addListSelectionListener( new TableSelectionListener( this));
    }

    /**
     * Creates the widgets with placeholder texts, a placeholder four-column table model and
     * placeholder combo items, then lays them out. initTexts and initTable later replace the
     * texts, combo items and model.
     */
    private void initComponents()
    {
        buttonGroup = new javax.swing.ButtonGroup();
        contentPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        settingsButton = new javax.swing.JButton();
        filterLabel = new javax.swing.JLabel();
        filterField = new javax.swing.JTextField();
        printButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        categoryLabel = new javax.swing.JLabel();
        categoryCombo = new javax.swing.JComboBox();

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
        addButton.setText("Hinzuf\u00fcgen");
        addButton.setToolTipText("");
        addButton.setName("");
        // These anonymous listeners call the panel's on...Clicked methods. initTable later
        // attaches AddButtonListener, DeleteButtonListener and EditButtonListener to the same add,
        // delete and edit buttons, so a click on one of them runs both listeners.
        addButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt)
            {
                onAddClicked( evt);
            }
        });

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt)
            {
                onDeleteClicked( evt);
            }
        });

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt)
            {
                onEditClicked( evt);
            }
        });

        // Placeholder of four empty rows and columns; initTable passes this table to
        // TmTabelle.setTabMod, which returns the model the panel uses afterwards.
        table.setModel(new javax.swing.table.DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        table.setRowHeight(20);
        scrollPane.setViewportView(table);

        // Shows the visible row count in brackets; initTable and refreshTable rewrite it.
        countLabel.setText("[0]");

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt)
            {
                onSettingsClicked( evt);
            }
        });

        filterLabel.setText("Filter:");

        // Placeholder text, cleared by initTexts before the first filter pass.
        filterField.setText("jTextField1");

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt)
            {
                onPrintClicked( evt);
            }
        });

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt)
            {
                onExportCsvClicked( evt);
            }
        });

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt)
            {
                onSavePdfClicked( evt);
            }
        });

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt)
            {
                onRefreshClicked( evt);
            }
        });

        categoryLabel.setText("Kategorie:");

        // Placeholder items, removed and replaced by initTexts.
        categoryCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // Horizontally: one toolbar row of buttons, the filter field, the category combo, a gap
        // that stretches, the count label and the settings button, above the scroll pane, which
        // takes all spare width.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 977, Short.MAX_VALUE)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(categoryLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically: a 14-pixel top gap, the toolbar groups aligned together, then the scroll
        // pane, which absorbs all spare height.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(countLabel)))
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addGap(5, 5, 5)
                            .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(filterLabel)
                                .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(categoryLabel)
                                .addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The outer layout lets contentPanel fill the whole panel in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    final void onAddClicked( ActionEvent evt)
    {
    }

    final void onDeleteClicked( ActionEvent evt)
    {
    }

    final void onEditClicked( ActionEvent evt)
    {
    }

    final void onSettingsClicked( ActionEvent evt)
    {
    }

    /**
     * Prints the table as currently shown and filtered, using the shared title as the document
     * name.
     */
    final void onPrintClicked( ActionEvent evt)
    {
        String dateiname = wiedervorlagenTitle;
        DialogPrintPdf printDialog = new DialogPrintPdf( controller, table, dateiname, this);
        printDialog.drucken();
    }

    final void onExportCsvClicked( ActionEvent evt)
    {
        // The export name is the title, a space and the current date from TmDatum; printing and
        // PDF use the title alone.
        String dateiname = wiedervorlagenTitle + " " + TmDatum.getCurDatum( controller);
        TmExportTabelle.export( controller, table, dateiname);
    }

    final void onSavePdfClicked( ActionEvent evt)
    {
        String dateiname = wiedervorlagenTitle;
        DialogPrintPdf printDialog = new DialogPrintPdf( controller, table, dateiname, this);
        // Same dialog setup as printing, but it saves a PDF file instead of printing.
        printDialog.speichernAlsPdf();
    }

    /**
     * After the optional reload, the method clears the search text, selects the first category and
     * runs applyFilters, which also refreshes the view and the row count.
     */
    final void onRefreshClicked( ActionEvent evt)
    {
        // reload the table from the data source unless it is only held locally
        if (!DataTabelle.isLocalTabelle( controller, tableId))
        {
            ((TabellenDataCache)controller.getData()).refreshTabelle( tableId);
            // The model is given the table object returned after the reload rather than keeping
            // the one it held before.
            tableModel.setTabelle( controller.getData().getTabelle( tableId, 0));
        }
        filterField.setText("");
        // Needs at least one combo item; JComboBox throws IllegalArgumentException for index 0 on
        // an empty list.
        categoryCombo.setSelectedIndex( 0);
        applyFilters();
    }

    /**
     * Builds the filter panel and the table model. It then shows the first row count and attaches
     * the add, delete and edit listeners, the settings popup for the settings button and a second
     * popup used together with double-click handling.
     */
    private void initTable()
    {
        int arbeitsblattNr = 0;
        JButton hinzufuegenButton = addButton;
        String hinzufuegenText = controller.s( "hinzufuegen");
        JButton loeschenButton = deleteButton;
        String loeschenText = controller.s( "loeschen");
        JButton aendernButton = editButton;
        String aendernText = controller.s( "aendern");
        String einstellungsText = controller.s( "einstellungen");
        filterPanel = new PanelEinstellungListe_Filter_BenDef( controller);
        // Runs before tableModel exists: its refreshTable call returns at the null check, so this
        // pass only loads the filterId, search and category conditions into filterPanel before
        // setTabMod receives it.
        applyFilters();
        this.tableModel = TmTabelle.setTabMod( controller, tableId, arbeitsblattNr, table,
                    filterPanel);

        if (countLabel != null)
        {
            countLabel.setText( "[" + TmZahl.getZahlToString( controller, table.getRowCount())
                        + "]");
        }

        // These listeners do the real add, delete and edit work and call refreshTable when done.
        hinzufuegenButton.addActionListener( new AddButtonListener( this));
        loeschenButton.addActionListener( new DeleteButtonListener( this, tableId));
        aendernButton.addActionListener( new EditButtonListener( this));
        // Called twice with the same table and model: once bound to settingsButton, and once
        // without a button to get a JPopupMenu, which is handed to setBE_und_DoppelClick along
        // with the buttons and their texts.
        TmTabelle.initEinstPopup( controller, settingsButton, tableId,
                    arbeitsblattNr, this.tableModel, table);
        JPopupMenu popup = TmTabelle.initEinstPopup( controller, null, tableId, arbeitsblattNr, this.tableModel,
                    table);
        TmTabelle.setBE_und_DoppelClick( table, popup, hinzufuegenButton, hinzufuegenText,
                    loeschenButton, loeschenText, aendernButton, aendernText, settingsButton,
                    einstellungsText);
    }

    /**
     * Switches to the wait cursor both through the controller and on the table itself;
     * setCursorDefault undoes both steps.
     */
    @Override
    public void setCursorWait()
    {
        controller.setCursorWait();
        table.setCursor( new Cursor( Cursor.WAIT_CURSOR));
    }

    @Override
    public void setCursorDefault()
    {
        controller.setCursorDefault();
        table.setCursor( new Cursor( Cursor.DEFAULT_CURSOR));
    }

    @Override
    public boolean isFormInitialisiert()
    {
        // False while the constructor is still running, and true from its last line on.
        if (formInitialized)
        {
            return true;
        }
        return false;
    }

    @Override
    public void feldeGeaendert( int index)
    {
        // Only index 0, which the filter field and category combo both use, starts a new filter
        // pass; any other index is ignored.
        if (index == 0)
        {
            applyFilters();
        }
    }

    /**
     * Rebuilds every condition from scratch. Field 3 must equal filterId. A trimmed, non-empty
     * search text is matched over searchFieldIds. A category item that wraps a row adds the
     * condition that field 16 equals that row's id. For example, "  abc " becomes "abc" and adds
     * the search condition, while "   " trims to empty and adds none.
     */
    private void applyFilters()
    {
        // Clearing first stops conditions from earlier passes from piling up.
        filterPanel.removeAllBedingungen();
        filterPanel.addBedingung( 3, filterId);
        String suchbegriff = filterField.getText().trim();
        if (!suchbegriff.isEmpty())
        {
            filterPanel.addBedingung( searchFieldIds, suchbegriff, 6);
        }
        // The cast relies on initTexts having added only TmComboItem entries, and getObj needs a
        // selected item.
        TmComboItem item = (TmComboItem)categoryCombo.getSelectedItem();
        // An item that wraps no row adds no category condition, so all categories stay visible.
        if (item.getObj() != null)
        {
            filterPanel.addBedingung( 16, item.getObj().getId());
        }
        // Applies the new conditions to the view and updates the count label.
        refreshTable();
    }

    /**
     * Public so that the dialog callbacks and DeleteButtonListener can reload the view. It
     * refreshes the model through TmTabelle and then writes the visible row count, formatted by
     * TmZahl, in brackets.
     */
    public void refreshTable()
    {
        // Guards calls made before initTable has assigned the model, such as the first
        // applyFilters.
        if (tableModel == null)
        {
            return;
        }
        TmTabelle.refreshTabelle( tableModel, null, table);
        countLabel.setText( "[" + TmZahl.getZahlToString( controller, table.getRowCount()) + "]");
    }

    @Override
    public Dimension getDialogSize()
    {
        // Any caller gets UnsupportedOperationException.
        throw new UnsupportedOperationException( "Not supported yet.");
    }

    @Override
    public void setFocusToFilter()
    {
    }

    @Override
    public void refreshForm()
    {
    }

    @Override
    public JPanel getPanel()
    {
        return this;
    }

    @Override
    public String getPanelIconName()
    {
        return panelIconPath;
    }

    @Override
    public JPanel getDetailPanel()
    {
        // Returns a new, empty JPanel on each call.
        return new JPanel();
    }

    @Override
    public Object getCurrentEintrag()
    {
        // Always null: the panel reports no current entry.
        return null;
    }

    @Override
    public String getTitle()
    {
        return wiedervorlagenTitle;
    }

    @Override
    public void setmDialog( DialogEinstellungenDict mDialog)
    {
    }

    @Override
    public int save()
    {
        // Stores nothing and always returns 0.
        return 0;
    }

    @Override
    public String toString()
    {
        // The panel's string form is its shared localized title.
        return getTitle();
    }

}
