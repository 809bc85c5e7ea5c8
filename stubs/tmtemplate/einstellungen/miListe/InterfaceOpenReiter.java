// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;

/** The main window with its tabs. */
public interface InterfaceOpenReiter {
  void openTab(DataboxZeile z);

  void deleteObjGui(DataboxZeile z);

  void refreshTabelle(DataboxZeile z);

  void refreshTabName(JPanel tab, String name);

  void tabClose(int index);
}
