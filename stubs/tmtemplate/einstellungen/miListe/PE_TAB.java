// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;

/** The list of a detail's table, hosted by DialogEinstellungenDict. */
public class PE_TAB extends PanelEinstellungListe implements InterfaceEinstellungPanel {

  public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail d, Object extra) {
    super(c, d);
  }

  @Override
  public void refreshForm() {
    refreshTabelle(null);
  }

  @Override
  public JPanel getPanel() {
    return this;
  }

  @Override
  public String getPanelIconName() {
    return cfg.jtreeIcon;
  }

  @Override
  public JPanel getDetailPanel() {
    return d.getPanel();
  }

  @Override
  public Object getCurrentEintrag() {
    return TmTabelle.getCurrentEintrag(table, model);
  }

  @Override
  public String getTitle() {
    return cfg.jtreeName;
  }

  @Override
  public int save() {
    return 0;
  }

  @Override
  public void setmDialog(DialogEinstellungenDict dialog) {
  }

  @Override
  public void setFocusToFilter() {
    filterFeld.requestFocus();
  }

  @Override
  public Dimension getDialogSize() {
    return cfg.dialogSize;
  }
}
