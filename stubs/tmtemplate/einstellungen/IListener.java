// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen;

/** Receives a chosen or saved row, a List of rows, or null. */
public interface IListener {
  void updateListener(Object o);
}
