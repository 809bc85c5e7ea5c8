// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import tmtemplate.einstellungen.IListener;

public class TmListeners {

  /** Text, combo changes and check/radio clicks report f.feldeGeaendert(id) once the form is initialised. */
  public static void initListener(final TmListenersInterface f, JComponent comp, final int id) {
    if (comp instanceof JTextComponent) {
      ((JTextComponent) comp).getDocument().addDocumentListener(new DocumentListener() {
        public void insertUpdate(DocumentEvent e) { melden(f, id); }
        public void removeUpdate(DocumentEvent e) { melden(f, id); }
        public void changedUpdate(DocumentEvent e) { melden(f, id); }
      });
    } else if (comp instanceof JComboBox) {
      ((JComboBox) comp).addItemListener(e -> {
        if (e.getStateChange() == ItemEvent.SELECTED)
          melden(f, id);
      });
    } else if (comp instanceof AbstractButton) {
      // a click only: setSelected from feldeGeaendert (linked radios) must not report again
      ((AbstractButton) comp).addActionListener(e -> melden(f, id));
    }
  }

  private static void melden(TmListenersInterface f, int id) {
    if (f.isFormInitialisiert())
      f.feldeGeaendert(id);
  }

  /** Enter in a text field/area or (editable) combo -> f.feldeGeaendert(id). */
  public static void initEnterListener(final TmListenersInterface f, JComponent comp, final int id) {
    enter(comp, () -> f.feldeGeaendert(id));
  }

  /** Enter -> l.updateListener(null) (the host dialog's save). */
  public static void initEnterListener(final IListener l, JTextField tf) {
    enter(tf, () -> l.updateListener(null));
  }

  private static void enter(JComponent comp, final Runnable r) {
    Component ziel = comp instanceof JComboBox && ((JComboBox) comp).isEditable() ? ((JComboBox) comp).getEditor().getEditorComponent() : comp;
    ziel.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          r.run();
      }
    });
  }
}
