// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

/** Settings of a PE_TAB list. */
public class PanelEinstellungListeConfig {
  String jtreeName = "";
  String jtreeIcon = "";
  int tabelleNummer;
  int tabellenVariante;
  boolean filter1Hide;
  boolean filter2Hide;
  boolean multiSelect;
  boolean buttonRefreshHide;
  boolean panelDetailHide;
  int feldNoDel = -1;
  Dimension dialogSize;

  public void setJtreeName(String name) {
    jtreeName = name;
  }

  public void setJtreeIcon(String icon) {
    jtreeIcon = icon;
  }

  public void setTabelleNummer(int nr) {
    tabelleNummer = nr;
  }

  public void setTabellenVariante(int variante) {
    tabellenVariante = variante;
  }

  public void setFilter1Hide(boolean b) {
    filter1Hide = b;
  }

  /** The list has one filter field only. */
  public void setFilter2Hide(boolean b) {
    filter2Hide = b;
  }

  public void setMultiSelect(boolean b) {
    multiSelect = b;
  }

  public void setButtonRefreshHide(boolean b) {
    buttonRefreshHide = b;
  }

  public void setPanelDetailHide(boolean b) {
    panelDetailHide = b;
  }

  /** Kept; its meaning is not known from the program's calls. */
  public void setFeldNoDel(int feld) {
    feldNoDel = feld;
  }

  public void setDialogSize(Dimension d) {
    dialogSize = d;
  }
}
