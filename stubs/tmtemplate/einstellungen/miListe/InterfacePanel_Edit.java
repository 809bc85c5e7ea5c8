// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

/** Edit form of one row, shown by DialogEinstellung_Edit. */
public interface InterfacePanel_Edit extends TmListenersInterface {
  String getPanelTitelEdit();

  String getPanelTitelNew();

  void setObjToGui(DataboxZeile z);

  void setGuiToObj(DataboxZeile z);

  boolean sindEingabenKorrekt();

  JPanel getPanel();

  boolean tabEscFragen();

  String tabFrageTitle();

  String tabFrageMess();

  boolean tabEscClickSave();

  void tabEscClickCancel();

  void tabClose(int index);

  DataboxZeile getObj();

  void setEnterKeyListener(IListener l);
}
