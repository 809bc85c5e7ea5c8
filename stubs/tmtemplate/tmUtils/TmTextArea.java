// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.awt.KeyboardFocusManager;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class TmTextArea {

  public static void setEnabled(JTextArea ta, boolean enabled) {
    ta.setEditable(enabled);
    ta.setBackground(UIManager.getColor(enabled ? "TextArea.background" : "TextArea.inactiveBackground"));
  }

  /** Tab / Shift-Tab move the focus instead of inserting a tab. */
  public static void turnOffTabs(JTextArea ta) {
    ta.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
    ta.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
  }

  public static void setFont(JTextArea ta) {
    ta.setFont(UIManager.getFont("Label.font"));
  }
}
