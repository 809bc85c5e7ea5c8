// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.startfenster;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JWindow;

/** The splash window, shown from construction until hideStartFenster. */
public class StartFenster {

  private final JWindow fenster = new JWindow();

  public StartFenster(String version, ImagePanel bild) {
    fenster.getContentPane().add(bild, BorderLayout.CENTER);
    fenster.getContentPane().add(new JLabel(version, JLabel.RIGHT), BorderLayout.SOUTH);
    fenster.pack();
    fenster.setLocationRelativeTo(null);
    fenster.setVisible(true);
  }

  public void hideStartFenster() {
    fenster.setVisible(false);
    fenster.dispose();
  }
}
