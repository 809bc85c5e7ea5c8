// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;

/** Collects validation errors (empty / incorrect fields) and shows them in one dialog. */
public class FehlerMeldungController {

  private final Controller c;
  private final List<String> leer = new ArrayList<>();
  private final List<String> inkorrekt = new ArrayList<>();

  public FehlerMeldungController(Controller c) {
    this.c = c;
  }

  public void checkGuiStringLeer(JTextField tf, String name) {
    if (tf.getText().trim().isEmpty())
      addFehlerLeeresFeld(name);
  }

  public void checkGuiBetrag(JTextField tf, String name) {
    if (tf.getText().trim().isEmpty())
      return;
    try {
      TmBetrag.getGuiToTmbetrag(c, tf.getText());
    } catch (Exception e) {
      addFehlerInkorrektesFeld(name);
    }
  }

  /** Error if tf is empty or another row (id != eigeneId) of table nr holds the same value in field feld. */
  public void checkNummer(int nr, int feld, int eigeneId, JTextField tf) {
    String wert = tf.getText().trim();
    if (wert.isEmpty()) {
      addFehlerLeeresFeld(c.s("nummer"));
      return;
    }
    for (DataboxZeile z : c.getData().getTabelle(nr, 0).getZeilen()) {
      if (z.getId() != eigeneId && z.get(feld).trim().equals(wert)) {
        addFehlerInkorrektesFeld(c.s("nummer"));
        return;
      }
    }
  }

  public void addFehlerLeeresFeld(String name) {
    leer.add(name);
  }

  public void addFehlerInkorrektesFeld(String name) {
    inkorrekt.add(name);
  }

  public boolean istFehlerhaft() {
    return !leer.isEmpty() || !inkorrekt.isEmpty();
  }

  private String getFehlertext() {
    String text = "";
    if (!leer.isEmpty())
      text += c.s("folgende_felder_duerfen_nicht_leer_sein") + ":\n" + String.join("\n", leer) + "\n\n";
    if (!inkorrekt.isEmpty())
      text += c.s("folgende_felder_sind_inkorrekt") + ":\n" + String.join("\n", inkorrekt);
    return text.trim();
  }

  public void showFehlermeldung() {
    JOptionPane.showMessageDialog(c.getGui(), getFehlertext(), c.s("fehler"), JOptionPane.ERROR_MESSAGE);
  }
}
