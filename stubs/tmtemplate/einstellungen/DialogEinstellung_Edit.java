// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmUtils;

/** Modal dialog that edits row z (null: a new row) of table nr in p and saves it through Data. */
public class DialogEinstellung_Edit extends JDialog {
  private final Controller c;
  private final InterfacePanel_Edit p;
  private final int nr;
  private final TabellenRefreshListener l;
  private final DataboxZeile z;

  public DialogEinstellung_Edit(Controller c, InterfacePanel_Edit p, int nr, int var, TabellenRefreshListener l, DataboxZeile z, Object extra) {
    super(c.getGui(), true);
    this.c = c;
    this.p = p;
    this.nr = nr;
    this.l = l;
    this.z = z;
    String titel = z == null ? p.getPanelTitelNew() : p.getPanelTitelEdit();
    setTitle(titel == null || titel.isEmpty() ? c.s(z == null ? "hinzufuegen" : "aendern") : titel);
    p.setObjToGui(z);
    p.setEnterKeyListener(o -> speichern());
    JButton save = new JButton(c.s("speichern"));
    JButton cancel = new JButton(c.s("abbrechen"));
    save.addActionListener(e -> speichern());
    cancel.addActionListener(e -> dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(save);
    buttons.add(cancel);
    getContentPane().add(p.getPanel(), BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    TmUtils.setEscListener(this);
    pack();
    TmUtils.setDialogPosition(this);
    setVisible(true);
  }

  private void speichern() {
    if (!p.sindEingabenKorrekt()) {
      return;
    }
    DataboxZeile row = z;
    if (row == null) {
      row = c.newDto();
      p.setGuiToObj(row);
      c.getData().add(nr, row);
    } else {
      p.setGuiToObj(row);
      c.getData().updateTabelle(nr, row);
    }
    if (l != null) {
      l.refreshTabelle(row);
    }
    dispose();
  }
}
