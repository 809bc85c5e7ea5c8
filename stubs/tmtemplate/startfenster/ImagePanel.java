// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.startfenster;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/** A panel painting one image at its size. */
public class ImagePanel extends JPanel {

  private final Image image;

  public ImagePanel(Image image) {
    this.image = image;
    setPreferredSize(new Dimension(Math.max(image.getWidth(null), 1), Math.max(image.getHeight(null), 1)));
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.drawImage(image, 0, 0, this);
  }
}
