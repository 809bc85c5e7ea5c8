// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import javax.swing.JTextField;

public class TmTextEdit {

  /** Editable look when enabled, read-only look otherwise. */
  public static void setEnabled(JTextField tf, boolean enabled) {
    tf.setEditable(enabled);
  }
}
