// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.tmUtils.TmUtils;

/** Modal dialog around a list panel; "choose" hands the current entry to the listener. */
public class DialogEinstellungenDict extends JDialog {

  public DialogEinstellungenDict(Controller c, InterfaceEinstellungPanel p, IListener l) {
    super(c.getGui(), true);
    p.setmDialog(this);
    setTitle(p.getTitle());
    URL icon = p.getPanelIconName() == null ? null : getClass().getResource("/" + p.getPanelIconName());
    if (icon != null) {
      setIconImage(new ImageIcon(icon).getImage());
    }
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    if (l != null) {
      JButton waehlen = new JButton(c.s("uebernehmen"));
      waehlen.addActionListener(e -> {
        Object o = p.getCurrentEintrag();
        if (o != null) {
          l.updateListener(o);
          dispose();
        }
      });
      buttons.add(waehlen);
    }
    JButton schliessen = new JButton(c.s("schliessen"));
    schliessen.addActionListener(e -> dispose());
    buttons.add(schliessen);
    getContentPane().add(p.getPanel(), BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    Dimension size = null;
    try {
      size = p.getDialogSize();
    } catch (UnsupportedOperationException e) {
      // most panels give no size
    }
    setSize(size != null ? size : new Dimension(800, 600));
    TmUtils.setEscListener(this);
    TmUtils.setDialogPosition(this);
  }
}
