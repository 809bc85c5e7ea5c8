// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.vorlagen.listeDia.interfaces;

import tmtemplate.einstellungen.InterfaceEinstellungPanel;

/** A list panel that DialogSelectAusDict can host as a picker. */
public interface InterfaceFuerDict extends InterfaceEinstellungPanel {
  void setSelectionMode(int mode);

  void setParentDialog(DialogSelectAusDict d);

  void setFocus();
}
