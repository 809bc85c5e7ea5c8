/*
 * Swing settings panel that shows one data table (id 1430) with a filter field, a row count and
 * buttons to add, edit, delete, refresh, print, export and save as PDF. The constructor first
 * builds the components, then sets localized texts through controller.s, then binds the table
 * model and the add, delete and edit listeners in initTable, and finally registers the filter
 * field. Text typed in the filter field reaches feldeGeaendert with index 0, which rebuilds the
 * conditions in filterListe and redraws. The static fields are shared by all instances and
 * rewritten by every constructor; DeleteRowsListener reads nameSpalte from them.
 */
package galtavel.attribute;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

public class EigenschaftenPanel extends javax.swing.JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface {

	/**
	 * Static and overwritten by each constructor with the localized title; print, export, PDF,
	 * getTitle and toString all read it.
	 */
	public static String title;
	protected Controller controller;
	private boolean formInitialized = false;//false, solange die einzelnen Komponenten noch geladen werden
	/**
	 * Id of the displayed data table; initConstants sets it again to the same value.
	 */
	public static int tabellenId = 1430;
	/**
	 * Column that holds an entry's name; DeleteRowsListener reads it to build its confirmation
	 * text.
	 */
	public static int nameSpalte;
	public static int kategorieSpalte;
	public static String iconName;
	/**
	 * Columns searched by the filter, namely 0, 1 and 3, the name column, column 1 and the
	 * category column.
	 */
	private List filterSpalten;
	/**
	 * Condition list that the table model is built with; applyFilter replaces its conditions.
	 */
	private PanelEinstellungListe_Filter_BenDef filterListe;
	/**
	 * Package-private so the row listeners can turn selected row indexes into row objects.
	 */
	TabellenModell tableModel;
	/** Creates new form EigenschaftenPanel */
	public EigenschaftenPanel(Controller controller) {
		// Components must exist before the init steps below use them, and controller must be set
		// before initConstants calls controller.s.
		initComponents();

		this.controller = controller;
		initConstants();
		initTexts();
		initTable();
		initListeners();
		// Set only after all init steps, so isFormInitialisiert reports false while the
		// constructor is still running.
		formInitialized = true;

	}

	private void initConstants() {
		title = controller.s("eigenschaften");
		tabellenId = 1430;
		nameSpalte = 0;
		kategorieSpalte = 3;
		iconName = "16_16/eigenschaft_16.png";
		// The ints are autoboxed to Integer; Arrays.asList gives a fixed-size list.
		filterSpalten = Arrays.asList(new Integer[]{nameSpalte, 1,kategorieSpalte});
	}

	private void initTexts() {
		addButton.setText(controller.s("hinzufuegen"));
		editButton.setToolTipText(controller.s("aendern"));
		deleteButton.setToolTipText(controller.s("loeschen"));
		// The leading spaces widen the gap between the label and the PDF button on its left.
		filterLabel.setText("   " + controller.s("filterbegriff") + ":");
		// Replaces the placeholder text set in initComponents, so the filter starts out empty.
		filterField.setText("");
		printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
		exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
		pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
		settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
	}

	private void initListeners() {
		TmListeners.initListener(this, this.filterField, 0);
		table.getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		// Creates every component with placeholder texts and a placeholder model; initTexts and
		// initTable later replace these texts and bind the real table.
		buttonGroup = new javax.swing.ButtonGroup();
		buttonPanel = new javax.swing.JPanel();
		addButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		editButton = new javax.swing.JButton();
		tableScrollPane = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		countLabel = new javax.swing.JLabel();
		settingsButton = new javax.swing.JButton();
		filterLabel = new javax.swing.JLabel();
		filterField = new javax.swing.JTextField();
		printButton = new javax.swing.JButton();
		exportButton = new javax.swing.JButton();
		pdfButton = new javax.swing.JButton();
		refreshButton = new javax.swing.JButton();

		addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.setToolTipText("");
		addButton.setName("");
		// Each button receives a forwarding listener to its on...Clicked method here; add, edit
		// and delete get a second listener in initTable, and both run on each click.
		addButton.addActionListener(new PanelAddButtonListener(this));

		deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new PanelDeleteButtonListener(this));

		editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setToolTipText("");
		editButton.addActionListener(new PanelEditButtonListener(this));

		// Placeholder 4x4 model with generic headers; initTable then passes the table to
		// TmTabelle.setTabMod.
		table.setModel(new javax.swing.table.DefaultTableModel(
			new Object [][] {
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null}
			},
			new String [] {
				"Title 1", "Title 2", "Title 3", "Title 4"
			}
		));
		table.setRowHeight(20);
		tableScrollPane.setViewportView(table);

		countLabel.setText("[0]");

		settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
		settingsButton.setToolTipText("");
		settingsButton.addActionListener(new SettingsButtonListener(this));

		filterLabel.setText("Filter:");

		filterField.setText("jTextField1");

		printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new java.awt.Dimension(57, 33));
		printButton.setMinimumSize(new java.awt.Dimension(57, 33));
		printButton.setPreferredSize(new java.awt.Dimension(57, 33));
		printButton.addActionListener(new PrintButtonListener(this));

		exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		exportButton.addActionListener(new ExportButtonListener(this));

		pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);
		pdfButton.addActionListener(new PdfButtonListener(this));

		refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
		refreshButton.addActionListener(new RefreshButtonListener(this));

		// Button row above the scroll pane. The scroll pane and the gap before countLabel both
		// stretch, so extra width widens the table and pushes countLabel and settingsButton to the
		// right edge.
		javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
			buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
					.addGroup(buttonPanelLayout.createSequentialGroup()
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
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(countLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))).addContainerGap())
		);
		// Vertically there is a 14-pixel top gap, then the button row, then the scroll pane, which
		// starts at 187 pixels and takes any extra height.
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
				.addGap(14, 14, 14)
				.addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
						.addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(settingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
						.addGroup(buttonPanelLayout.createSequentialGroup()
							.addGap(9, 9, 9)
							.addComponent(countLabel)))
					.addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
						.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGroup(buttonPanelLayout.createSequentialGroup()
							.addGap(5, 5, 5)
							.addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(filterLabel)
								.addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
						.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
					.addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
				.addContainerGap())
		);

		// The outer layout lets buttonPanel fill this panel in both directions.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
	}

    final void onAddClicked(ActionEvent evt) {
	}

    final void onDeleteClicked(ActionEvent evt) {
    }

    final void onEditClicked(ActionEvent evt) {
    }

    final void onSettingsClicked(ActionEvent evt) {
    }

    /**
     * The dialog receives the table, the shared title and this panel, which implements
     * InterfaceWaitCursor.
     */
    final void onPrintClicked(ActionEvent evt) {
		final String titleText = this.title;
		DialogPrintPdf dp = new DialogPrintPdf(controller, this.table, titleText, this);
		dp.drucken();
    }

    final void onExportClicked(ActionEvent evt) {
        final String titleText = this.title;
        // The file name is the title, a space, and the current date as formatted by TmDatum; a
        // title T gives "T " followed by that date.
        final String fileName = titleText + " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, this.table, fileName);

    }

    final void onPdfClicked(ActionEvent evt) {
		final String titleText = this.title;
		DialogPrintPdf dp = new DialogPrintPdf(controller, table, titleText, this);
		dp.speichernAlsPdf();
    }

    /**
     * Empties the filter field, then redraws the table and updates the count.
     */
    final void onRefreshClicked(ActionEvent evt) {
		this.filterField.setText("");
        refreshTable();
    }

    /**
     * Redraws through TmTabelle and writes the visible row count, formatted by TmZahl, into
     * countLabel as "[n]"; with 12 rows it shows the formatted 12 in brackets.
     */
    final void refreshTable(){
		TmTabelle.refreshTabelle(tableModel,null, table);
		this.countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }
	/**
	 * Builds the table model on data index 0 with filterListe, shows the first row count, and
	 * wires the add, delete, edit and settings behaviour; it runs once, from the constructor.
	 */
	private void initTable() {//wird im Constructor aufgerufen
		int datenIndex=0;
		final int tabId = tabellenId;
		final JTable tabelle = this.table;
		final JButton bErzeugen = this.addButton;
		final String titelErzeugen = controller.s("hinzufuegen");
		final JButton bEntfernen = this.deleteButton;
		final String titelEntfernen = controller.s("loeschen");
		final JButton bAendern = this.editButton;
		final String titelAendern = controller.s("aendern");
		final JButton bEinstellungen = this.settingsButton;
		final String titelEinstellungen = controller.s("einstellungen");
		final JLabel footerLabel = this.countLabel;

		filterListe = new PanelEinstellungListe_Filter_BenDef(controller);
		// The model is built with filterListe, so the conditions applyFilter sets take effect on
		// the next refresh.
		tableModel = TmTabelle.setTabMod(controller, tabId, datenIndex, tabelle, filterListe);
		if (footerLabel != null) {
			final int rowCount = tabelle.getRowCount();
			final String zahlString = TmZahl.getZahlToString(controller, rowCount);
			footerLabel.setText("[" + zahlString + "]");
		}
		bErzeugen.addActionListener(new AddDialogListener(this));

		// The delete listener uses the same table id as the model, so removals hit the displayed
		// data.
		bEntfernen.addActionListener(new DeleteRowsListener(this, tabId));
		bAendern.addActionListener(new EditRowListener(this));
		// Attaches the settings popup to the settings button.
		TmTabelle.initEinstPopup(controller, bEinstellungen, tabId, datenIndex, tableModel, tabelle);
		// A second popup, created without a button, goes to setBE_und_DoppelClick along with the
		// add, delete, edit and settings buttons and their localized titles.
		TmTabelle.setBE_und_DoppelClick(tabelle, TmTabelle.initEinstPopup(controller, null, tabId, datenIndex, tableModel, tabelle),
				bErzeugen, titelErzeugen, bEntfernen, titelEntfernen, bAendern, titelAendern, bEinstellungen, titelEinstellungen);

	}


	/**
	 * Setzt die Filterbedingung fuer die Tabelle aus dem Text des Filterfelds.
	 * Ist das Filterfeld leer, wird nicht gefiltert.
	 */
	private void applyFilter() {
		// Old conditions are dropped first, so the result depends only on the current text; an
		// empty field leaves no condition and every row passes.
		filterListe.removeAllBedingungen();
		// Trimming turns a field holding only spaces into the empty case, and " abc " into "abc".
		final String suchBegriff = filterField.getText().trim();
		final int vergleichsmodus = 6;
		if (!suchBegriff.isEmpty()){
			// Adds one condition that matches the term against all three filterSpalten columns,
			// with compare mode 6 passed through unchanged.
			this.filterListe.addBedingung(this.filterSpalten, suchBegriff, vergleichsmodus);
		}
		this.updateTableView();
	}

	/**
	 * Setzt den Mauszeiger auf 'Hourglas'
	 */
	@Override
	public void setCursorWait() {
		// Both the controller and the table get the wait cursor; setCursorDefault resets both.
		controller.setCursorWait();
		table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * Setzt den Mauszeiger auf 'Default'
	 */
	@Override
	public void setCursorDefault() {
		controller.setCursorDefault();
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * true, wenn alle benoetigten Dialogkomponenten initialisiert worden sind.
	 *
	 * @return true oder false
	 */
	@Override
	public boolean isFormInitialisiert() {
		// False until the constructor has finished all init steps.
		if (formInitialized) {
			return true;
		}

		return false;
	}

	/**
	 * Only index 0, the index initListeners registered the filter field under, triggers filtering;
	 * any other index is ignored.
	 */
	public void feldeGeaendert(int feldIndex) {
		if (feldIndex == 0) {//TEXTFELD
			applyFilter();
		}
	}

	/**
	 * aktualisiert die Tabellenanzeige
	 */
	public void updateTableView() {
		// Same redraw as refreshTable, plus a null check on countLabel; DeleteRowsListener and
		// applyFilter call it.
		TmTabelle.refreshTabelle(tableModel, null, table);
		if (countLabel != null) {
			countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
		}
	}

    @Override
    public void refreshForm() {
        // Delegates to refreshTable, which leaves the filter field untouched.
        refreshTable();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public String getPanelIconName() {
		// Returns the shared icon path that initConstants set.
		return iconName;
    }

    @Override
    public void setFocusToFilter() {
    }

    @Override
    public void setmDialog(DialogEinstellungenDict mDialog) {
    }

    @Override
    public int save() {//0=ok
		// Returns 0, meaning ok; deletions are already written to the controller's data when they
		// happen.
		return 0;
    }

    @Override
    public JPanel getDetailPanel() {
        // A new empty panel on each call.
        return new JPanel();
    }

    @Override
    public Dimension getDialogSize() {
		throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object getCurrentEintrag() {
        // Always null; this panel exposes no current entry.
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Returns the title, so lists that show this panel display its localized name.
        return getTitle();
    }

	// Variables declaration
	private javax.swing.JButton addButton;
	private javax.swing.ButtonGroup buttonGroup;
	private javax.swing.JPanel buttonPanel;
	private javax.swing.JLabel countLabel;
	private javax.swing.JButton deleteButton;
	private javax.swing.JButton editButton;
	private javax.swing.JLabel filterLabel;
	private javax.swing.JTextField filterField;
	private javax.swing.JButton exportButton;
	private javax.swing.JButton pdfButton;
	private javax.swing.JButton printButton;
	private javax.swing.JButton refreshButton;
	private javax.swing.JScrollPane tableScrollPane;
	private javax.swing.JButton settingsButton;
	/**
	 * Package-private so the row listeners can read the selection.
	 */
	javax.swing.JTable table;
	// End of variables declaration


}
