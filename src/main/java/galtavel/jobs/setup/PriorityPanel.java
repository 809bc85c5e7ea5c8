package galtavel.jobs.setup;

import galtavel.jobs.setup.numbering.StatusDetailPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Priority list (table 1415) for PE_TAB: the list of numbering/StatusDetailPanel on the
 * priorities; rows are edited in PriorityEditPanel.
 */
public class PriorityPanel extends StatusDetailPanel {

    private Controller controller;

    public PriorityPanel(Controller controller) {
        super(controller);
        this.controller = controller;
        getConfig().setJtreeName(controller.s("prioritaet"));
        getConfig().setTabelleNummer(1415);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new PriorityEditPanel(controller);
    }
}
