// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextEdit;

/** Detail of a dictionary table (legal forms, countries): the value is field 2. */
public class PE_TAB_Dict_Combo_Detail implements InterfacePanelEinstellungen_Detail {
  private final Controller c;
  private final String titel;
  private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
  private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  private final JTextField wert = new JTextField(25);

  public PE_TAB_Dict_Combo_Detail(Controller c, String titel, int nr, int var, Object extra) {
    this.c = c;
    this.titel = titel;
    config.setJtreeName(titel);
    config.setTabelleNummer(nr);
    config.setTabellenVariante(var);
    TmTextEdit.setEnabled(wert, false);
    panel.add(new JLabel(titel + ":"));
    panel.add(wert);
  }

  @Override
  public PanelEinstellungListeConfig getConfig() {
    return config;
  }

  @Override
  public void setPanelTabelle(PanelEinstellungListe pl) {
  }

  @Override
  public void showDataboxZeile(List zeilen) {
    wert.setText(zeilen.isEmpty() ? "" : ((DataboxZeile) zeilen.get(0)).get(2));
  }

  @Override
  public InterfacePanel_Edit getPanelEinstellung_Edit() {
    return new Edit();
  }

  @Override
  public JPanel getPanel() {
    return panel;
  }

  /** Edit form: one text field for field 2. */
  private class Edit extends JPanel implements InterfacePanel_Edit {
    private final JTextField feld = new JTextField(25);
    private DataboxZeile zeile;

    Edit() {
      super(new FlowLayout(FlowLayout.LEFT));
      add(new JLabel(titel + ":"));
      add(feld);
    }

    public String getPanelTitelEdit() {
      return titel;
    }

    public String getPanelTitelNew() {
      return titel;
    }

    public void setObjToGui(DataboxZeile z) {
      zeile = z;
      feld.setText(z == null ? "" : z.get(2));
    }

    public void setGuiToObj(DataboxZeile z) {
      z.set(2, feld.getText().trim());
    }

    public boolean sindEingabenKorrekt() {
      FehlerMeldungController f = new FehlerMeldungController(c);
      f.checkGuiStringLeer(feld, titel);
      if (f.istFehlerhaft()) {
        f.showFehlermeldung();
        return false;
      }
      return true;
    }

    public JPanel getPanel() {
      return this;
    }

    public boolean tabEscFragen() {
      return false;
    }

    public String tabFrageTitle() {
      return "";
    }

    public String tabFrageMess() {
      return "";
    }

    public boolean tabEscClickSave() {
      return false;
    }

    public void tabEscClickCancel() {
    }

    public void tabClose(int index) {
    }

    public DataboxZeile getObj() {
      return zeile;
    }

    public void setEnterKeyListener(IListener l) {
      TmListeners.initEnterListener(l, feld);
    }

    public boolean isFormInitialisiert() {
      return true;
    }

    public void feldeGeaendert(int id) {
    }
  }
}
