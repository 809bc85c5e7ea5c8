// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.gui.andere;

/** A panel that can show a wait cursor while a long action runs. */
public interface InterfaceWaitCursor {

  void setCursorWait();

  void setCursorDefault();
}
