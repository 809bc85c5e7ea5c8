// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormatSymbols;
import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import tmtemplate.Controller;

public class TmUtils {

  /** Integer of the trimmed text, or standard for null/""/bad. */
  public static int pars(String s, int standard) {
    try {
      return Integer.parseInt(s.trim());
    } catch (Exception e) {
      return standard;
    }
  }

  public static void setDialogPosition(JDialog dialog) {
    dialog.setLocationRelativeTo(dialog.getOwner());
  }

  /** Esc hides the dialog. */
  public static void setEscListener(final JDialog dialog) {
    dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "tmEsc");
    dialog.getRootPane().getActionMap().put("tmEsc", new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
      }
    });
  }

  /** Selects the item shown as text; an editable combo takes the text, otherwise a text not yet listed
   *  (a dictionary entry added after the combo was filled) is added and selected. */
  public static void setComboItem(String text, JComboBox cb) {
    for (int i = 0; i < cb.getItemCount(); i++) {
      if (String.valueOf(cb.getItemAt(i)).equals(text)) {
        cb.setSelectedIndex(i);
        return;
      }
    }
    if (!cb.isEditable() && text != null && !text.isEmpty())
      cb.addItem(text);
    cb.setSelectedItem(text);
  }

  /** Text of the selected (or typed) item; "" if none. */
  public static String getComboValue(JComboBox cb) {
    Object o = cb.isEditable() ? cb.getEditor().getItem() : cb.getSelectedItem();
    return o == null ? "" : o.toString();
  }

  public static void setCheckboxItem(String jn, JCheckBox box) {
    box.setSelected("J".equals(jn));
  }

  public static String getCheckboxValue(JCheckBox box) {
    return box.isSelected() ? "J" : "N";
  }

  /** Index 0 blank, index n = name of month n. */
  public static void fillComboMitMonaten(Controller c, JComboBox cb) {
    cb.removeAllItems();
    cb.addItem("");
    String[] monate = new DateFormatSymbols().getMonths();
    for (int i = 0; i < 12; i++)
      cb.addItem(monate[i]);
  }
}
