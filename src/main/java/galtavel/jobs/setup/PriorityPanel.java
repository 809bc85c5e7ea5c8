package galtavel.jobs.setup;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Priority list (table 1415) for PE_TAB, the twin of numbering/StatusDetailPanel: read-only detail
 * of a row (column 0 name, column 1 colour); rows are edited in ColorEditPanel.
 */
public class PriorityPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    private JTextField jTextFieldName = new JTextField();
    private JTextField jTextFieldFarbe = new JTextField();

    public PriorityPanel(Controller controller) {
        this.controller = controller;
        setLayout(new GridLayout(2, 2, 6, 6));
        add(new JLabel(controller.s("bezeichnung") + ":"));
        add(jTextFieldName);
        add(new JLabel(controller.s("farbe") + ":"));
        add(jTextFieldFarbe);
        jTextFieldName.setEditable(false);
        jTextFieldFarbe.setEditable(false);
        config.setJtreeName(controller.s("prioritaet"));
        config.setJtreeIcon("16_16/status16.png");
        config.setTabelleNummer(1415);
        config.setTabellenVariante(0);
        config.setFilter1Hide(true);
        config.setFilter2Hide(true);
        config.setMultiSelect(false);
        config.setButtonRefreshHide(false);
        config.setPanelDetailHide(true);
        config.setFeldNoDel(0);
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
    }

    @Override
    public void showDataboxZeile(List listZeilen) {
        DataboxZeile zeile = listZeilen.isEmpty() ? null : (DataboxZeile) listZeilen.get(0);
        jTextFieldName.setText(zeile == null ? "" : zeile.get(0));
        jTextFieldFarbe.setText(zeile == null ? "" : zeile.get(1));
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new ColorEditPanel(controller);
    }

    @Override
    public JPanel getPanel() {
        return this;
    }
}
