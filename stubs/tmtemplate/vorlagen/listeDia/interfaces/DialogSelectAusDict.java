// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.vorlagen.listeDia.interfaces;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/** Modal picker around a list panel; the panel wires double-click and Enter to uebernehmen(). */
public class DialogSelectAusDict extends JDialog {
  private final InterfaceFuerDict p;
  private final IListener l;

  public DialogSelectAusDict(Controller c, InterfaceFuerDict p, IListener l) {
    super(c.getGui(), true);
    this.p = p;
    this.l = l;
    setTitle(p.getTitle());
    JButton ok = new JButton(c.s("uebernehmen"));
    JButton abbrechen = new JButton(c.s("abbrechen"));
    ok.addActionListener(e -> uebernehmen());
    abbrechen.addActionListener(e -> dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(abbrechen);
    getContentPane().add(p.getPanel(), BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    TmUtils.setEscListener(this);
    pack();
  }

  /** Hands the panel's current entry (row or List) to the listener and closes; nothing if none. */
  public void uebernehmen() {
    Object o = p.getCurrentEintrag();
    if (o != null) {
      l.updateListener(o);
      dispose();
    }
  }

  public void setDialogDimension(Dimension d) {
    setSize(d);
  }

  public void showDia() {
    TmUtils.setDialogPosition(this);
    p.setFocus();
    setVisible(true);
  }
}
