/*
 * Tabbed edit panel for one row of table 1450, with detail, reminder, partner, effort, description
 * and summary tabs plus save and lock buttons. setObjToGui must run after construction, since it
 * creates the tabs that save, setGuiToObj and getPanelTitelEdit use. An existing row may only be
 * written under this user's lock from TabellenDataCache; without it the tabs are read-only and
 * onLock can retry. feldeGeaendert enables saving. save validates, copies the tabs into the row,
 * adds or updates it, then refreshes the list and tab title.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import galtavel.TabellenDataCache;
import galtavel.connection.ConnectionSettings;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmLog;

public class TicketEditPanel extends JPanel
	implements InterfacePanel_Edit, TmListenersInterface {
    private Controller controller;
    private DataboxZeile row;
    private boolean initialized = false;
    private TicketDetailPanel detailTab;
    private ReminderPanel reminderTab;
    private TickListPanel partnerTab;
    private EffortPanel effortTab;
    private DescriptionPanel descriptionTab;
    private TicketSummaryTab summaryTab;
	private InterfaceOpenReiter tabOpener;
	/**
	 * Every add and update here uses this table id, and DeleteRowsListener removes rows from the
	 * same id.
	 */
	private int tableId = 1450;
	private int helperId = 0;
	/**
	 * The tabs are built with this id; for a new row it is reserved in setObjToGui and copied onto
	 * the row by setGuiToObj, so a new row gets the id its tabs already use.
	 */
	private int currentRowId = 0;
	/**
	 * The last lock row created or fetched for this row, which after setObjToGui can belong to
	 * another user; a non-null value makes tabClose remove the lock.
	 */
	private DataboxZeile lockedRow = null;

	public TicketEditPanel(Controller controller,
							InterfaceOpenReiter tabOpener, DataboxZeile row) {
		initComponents();
		this.controller = controller;
		this.tabOpener = tabOpener;
		this.row = row;
		applyButtonTexts();
		afterInit();

		// Outside server mode the row passed in is replaced by the cached row with the same id, so
		// edits act on the cache's object.
		if (!ConnectionSettings.isServerMode(controller)){
			if (this.row!=null){
                this.row = ((TabellenDataCache) controller.getData()).getZeile(tableId, this.row.getId());

                ((TabellenDataCache) controller.getData()).findZeilen(1452, 4, "" + this.row.getId());
			}
		}

		TmLog.log("PanelTickets_Edit created.");
		// Set to true although the tabs do not exist yet; setObjToGui clears the flag again while
		// it builds them.
		initialized = true;
	}

	@Override
	public String getPanelTitelEdit() {
		// Takes the subject from the detail tab, so it needs setObjToGui to have run.
		return detailTab.getSubject();
	}

	@Override
	public String getPanelTitelNew() {
		return controller.s("neue_aufgabe");
	}

	private void applyButtonTexts(){
		saveButton.setText(controller.s("speichern"));
	}

	public void setObjToGui(DataboxZeile row){
		// Cleared while the tabs are built and filled, so change events they send back through
		// this listener are not taken as user edits.
		initialized = false;
		// The parameter decides between new and existing here, while the tabs below are built with
		// the field this.row.
		if (row == null){
			currentRowId = controller.newDto().getId();

			// A new row can be saved at once, without any field change.
			saveButton.setEnabled(true);
		} else {
			currentRowId = row.getId();
		}

		detailTab = new TicketDetailPanel(controller, this, this.row, currentRowId);
		// The order of adding is fixed: onTabFocus treats index 0 as the detail tab, and the
		// summary tab takes the detail, partner and effort tabs, so those must exist before it.
		tabbedPane.add(TicketDetailPanel.generalTitle, detailTab);

		reminderTab = new ReminderPanel(controller, currentRowId);
		tabbedPane.add(ReminderPanel.wiedervorlagenTitle, reminderTab);

		partnerTab = new TickListPanel(controller, this, this.row, currentRowId, this);
		tabbedPane.add(TickListPanel.partnerTitle, partnerTab);

		effortTab = new EffortPanel(controller, this, this.row,	currentRowId, this);
		tabbedPane.add(EffortPanel.title, effortTab);

		descriptionTab = new DescriptionPanel(controller, this,	this.row, currentRowId, this);
		tabbedPane.add(DescriptionPanel.title, descriptionTab);

		summaryTab = new TicketSummaryTab(controller, currentRowId, detailTab, partnerTab, effortTab);
		tabbedPane.add(TicketSummaryTab.summaryTitle, summaryTab);

		if (row==null) {
			lockButton.setVisible(false);
		} else{
			// Sperre anlegen; gehoert sie einem anderen Benutzer, nur lesend anzeigen
			lockedRow = ((TabellenDataCache) controller.getData()).createOwnSperre(row.getId());
			// The lock button stays visible only when another user holds the lock, so the user can
			// retry through onLock.
			if (((TabellenDataCache) controller.getData()).isOwnSperre(lockedRow)){
				lockButton.setVisible(false);
			} else {

				// Read-only applies to the detail, effort and description tabs; the message shows
				// column 4 of the lock row as the user holding it.
				setReadOnly(true);

				JOptionPane.showMessageDialog(controller.getGui(),
						"<html>"+ controller.s("benutzer")+": <b>"+lockedRow.get(4)+"</b></html>",
						controller.s("objekt_ist_gesperrt"), JOptionPane.INFORMATION_MESSAGE);
			}
		}

		initialized = true;
	}

	@Override
	public void setGuiToObj(DataboxZeile row) {
		// A currentRowId of 0 leaves the DTO's own id; only the detail, effort and description
		// tabs write into the row.
		if (currentRowId!=0) row.setId(currentRowId);

		detailTab.writeToRow(row);
		effortTab.saveRow(row);
		descriptionTab.saveRow(row);
	}

	@Override
	public boolean sindEingabenKorrekt() {
		// The tabs are checked in turn, and the first one that fails is brought to the front so
		// the user sees the invalid input.
		if (!detailTab.isInputValid()) {
			tabbedPane.setSelectedComponent(detailTab);
			return false;
		}
		if (!effortTab.validateInput()) {
			tabbedPane.setSelectedComponent(effortTab);
			return false;
		}
		FehlerMeldungController fehlerM = new FehlerMeldungController(controller);
		if (fehlerM.istFehlerhaft()) {
			fehlerM.showFehlermeldung();
			return false;
		}
		return true;
	}


	private void afterInit() {
	}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        tabbedPane = new JTabbedPane();
        saveButton = new JButton();
        lockButton = new JButton();

        tabbedPane.addFocusListener(new TabFocusListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.setEnabled(false);
        saveButton.addActionListener(new SaveActionListener(this));

        lockButton.setIcon(new ImageIcon(getClass().getResource("/lock_24.png"))); // NOI18N
        lockButton.setToolTipText("");
        lockButton.addActionListener(new LockActionListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lockButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(428, Short.MAX_VALUE))
            .addComponent(tabbedPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(saveButton)
                    .addComponent(lockButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
        );
    }



	//************************** Eigene Methoden *******************************
    void onSaveClick(ActionEvent evt) {
		save();
    }

    final void onLock(ActionEvent evt) {
    		// Retries the lock; on success the button hides, outside server mode the row is
    		// reloaded from the cache, and the tabs become editable and are refilled.
    		lockedRow = ((TabellenDataCache) controller.getData()).createOwnSperre(row.getId());
    		if (((TabellenDataCache) controller.getData()).isOwnSperre(lockedRow)){
    			lockButton.setVisible(false);

        		if (!ConnectionSettings.isServerMode(controller)){
        			if (row!=null){
        				// Refilling from the cached row makes the tabs show what the cache holds
        				// now, not the values from when the panel opened.
        				row = ((TabellenDataCache) controller.getData()).getZeile(tableId, row.getId());
        			}
        		}

	    		setReadOnly(false);

		        // Refilling the tabs is no change of the user's, so it must not enable save.
		        initialized = false;
		        detailTab.showRow(row);
		        effortTab.loadRow(row);
		        descriptionTab.loadRow(row);
		        initialized = true;
    		} else {
    			JOptionPane.showMessageDialog(controller.getGui(),
    					"<html>"+ controller.s("benutzer")+": <b>"+lockedRow.get(4)+"</b></html>",
    					controller.s("objekt_ist_gesperrt"), JOptionPane.INFORMATION_MESSAGE);
    		}

    }

    void onTabFocus(FocusEvent evt) {
    	// Index 0 is the detail tab because setObjToGui adds it first.
    	if (tabbedPane.getSelectedIndex() == 0){
			detailTab.focusTable();
		}
	}


	public void save() {
		// A new row skips the lock checks; an existing row is written only if a lock for it exists
		// in the cache and belongs to this user.
		if (row != null) {
			lockedRow = ((TabellenDataCache) controller.getData()).getSperre(""+row.getId());

			if (lockedRow==null){
				controller.showFehler(controller.s("ihre_aenderungen_koennen_nicht_gespeichert_werden._administrator_hat_ihre_sperre_geloescht._bitte_versuchen_sie_es_erneut."));
				return;
			}

			if (!((TabellenDataCache) controller.getData()).isOwnSperre(lockedRow)){
				JOptionPane.showMessageDialog(controller.getGui(),
						"<html>"+ controller.s("benutzer")+": <b>"+lockedRow.get(4)+"</b></html>",
						controller.s("objekt_ist_gesperrt"), JOptionPane.INFORMATION_MESSAGE);

				return;
			}
		}

		if (!sindEingabenKorrekt()) {
			return;
		}

		controller.setCursorWait();
		if(row == null){
			//................neu schreiben......................
			DataboxZeile newRow = controller.newDto();
			// setGuiToObj gives the new DTO currentRowId when it is non-zero; for example, a
			// reserved id 57 becomes the stored row's id even if newDto chose another.
			setGuiToObj(newRow);
			controller.getData().add(tableId, newRow);
			// From now on the panel edits the stored row, so later saves update it, and the lock
			// taken next guards further edits.
			row = newRow;

			lockedRow = ((TabellenDataCache) controller.getData()).createOwnSperre(row.getId());
		}else{
			//...................aendern..........................
			setGuiToObj(row);
			controller.getData().updateTabelle(tableId, row);
		}

		// Disabling save marks the panel as unchanged, which is the state tabEscFragen reports.
		tabOpener.refreshTabelle(null);
		tabOpener.refreshTabName(this, getPanelTitelEdit());
		saveButton.setEnabled(false);
		controller.setCursorDefault();
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public boolean tabEscFragen() {
		// True while the save button is disabled, that is, no field change since loading or the
		// last save; a new row starts with the button enabled.
		return !saveButton.isEnabled();
	}
	@Override
	public String tabFrageTitle() {
		return  controller.s("bestaetigung");
	}
	@Override
	public String tabFrageMess(){
		return controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
	}
	@Override
	public boolean tabEscClickSave() {
		// As in save(): an existing row is written only under the own lock. Else save() names the
		// reason, writes nothing, and the tab stays open.
		if (row != null) {
			DataboxZeile sperre = ((TabellenDataCache) controller.getData()).getSperre(""+row.getId());
			if (sperre == null || !((TabellenDataCache) controller.getData()).isOwnSperre(sperre)) {
				save();
				return false;
			}
		}
		if(sindEingabenKorrekt()){

			boolean isSaved = false;
			// Unlike save(), the added row is not kept in row and no lock is taken for it.
			if(row == null){
				//................neu schreiben......................
				DataboxZeile newRow = controller.newDto();
				setGuiToObj(newRow);
				controller.getData().add(tableId, newRow);

				isSaved = true;
			}else{
				//...................aendern..........................
				setGuiToObj(row);
				controller.getData().updateTabelle(tableId, row);

				isSaved = true;
			}

			if(isSaved){
				tabOpener.refreshTabelle(null);
				saveButton.setEnabled(false);
				// Returns true only after a row has been added or updated.
				return true;
			}
		}
		return false;
	}
	@Override
	public void tabEscClickCancel() {}

	@Override
	public void feldeGeaendert(int feldId) {
		if(feldId == 0){
			// Id 0 marks an edit and enables save; id 10 renames the tab to the current subject;
			// other ids do nothing.
			saveButton.setEnabled(true);
		}else if (feldId == 10) {
                if (tabOpener!=null){
                    tabOpener.refreshTabName(getPanel(), getPanelTitelEdit());
                }
		}

	}

	/** Gibt zurueck, ob das Formular vollstaendig - also mit der richtigen Tabelle
    und Zeile - initialisiert wurde und somit beim ItemListener Werte gefuellt
    werden duerfen. */
	@Override
	public boolean isFormInitialisiert() {
		return initialized;
	}
	@Override
	public void tabClose(int index) {
        // The tab closes first, then the lock is removed by row id; a new row that was never saved
        // has no lockedRow, so nothing is removed.
        tabOpener.tabClose(index);
        //Beendet Bearbeitung
        if (lockedRow!=null){
            ((TabellenDataCache) controller.getData()).removeOwnSperre(row.getId());
        }
	}

	@Override
	public DataboxZeile getObj() {
		return row;
	}

	@Override
	public void setEnterKeyListener(IListener enterKeyListener) {
	}

	public void loadData() {
		// Only the effort tab is recalculated, and this needs the tabs that setObjToGui creates.
		effortTab.recalculate();
	}

private void setReadOnly(boolean readOnly){
		// Only these three tabs switch; the reminder, partner and summary tabs are left as they
		// are.
		detailTab.setReadOnly(readOnly);
		effortTab.setReadOnly(readOnly);
		descriptionTab.setReadOnly(readOnly);
}

public void refreshDetailTab() {
	detailTab.focusTable();
}

    private JButton saveButton;
    private JButton lockButton;
    private JTabbedPane tabbedPane;

}
