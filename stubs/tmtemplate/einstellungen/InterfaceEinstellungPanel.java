// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen;

import java.awt.Dimension;

import javax.swing.JPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/** A list panel that DialogEinstellungenDict can host. */
public interface InterfaceEinstellungPanel {
  void refreshForm();

  JPanel getPanel();

  String getPanelIconName();

  JPanel getDetailPanel();

  Object getCurrentEintrag();

  String getTitle();

  int save();

  void setmDialog(DialogEinstellungenDict d);

  void setFocusToFilter();

  /** Most implementors throw UnsupportedOperationException. */
  Dimension getDialogSize();
}
