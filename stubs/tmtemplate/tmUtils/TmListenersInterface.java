// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

/** A form that TmListeners reports field changes to. */
public interface TmListenersInterface {

  boolean isFormInitialisiert();

  void feldeGeaendert(int id);
}
