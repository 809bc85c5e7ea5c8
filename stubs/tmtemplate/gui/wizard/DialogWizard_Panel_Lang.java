// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.gui.wizard;

import tmtemplate.Controller;

/** The language page of the first-start wizard: the language comes from the arguments, so it shows nothing. */
public class DialogWizard_Panel_Lang {

  public DialogWizard_Panel_Lang(Controller c) {
  }
}
