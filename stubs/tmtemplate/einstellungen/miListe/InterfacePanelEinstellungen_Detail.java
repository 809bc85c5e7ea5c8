// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen.miListe;

import java.util.List;

import javax.swing.JPanel;

/** Detail part of a PE_TAB list: its settings, a view of the selected rows and the row editor. */
public interface InterfacePanelEinstellungen_Detail {
  PanelEinstellungListeConfig getConfig();

  void setPanelTabelle(PanelEinstellungListe pl);

  void showDataboxZeile(List zeilen);

  InterfacePanel_Edit getPanelEinstellung_Edit();

  JPanel getPanel();
}
