// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.databox.tabelle;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.table.DefaultTableCellRenderer;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;

/** Helpers that join a JTable to a table of the data store. */
public class TmTabelle {

  /** Sets on t a model of the rows of (nr, var) that pass f, in the stored layout and sorting. */
  public static TabellenModell setTabMod(Controller c, int nr, int var, JTable t, PanelEinstellungListe_Filter_BenDef f) {
    TabellenModell m = new TabellenModell(c, nr, var, t, f);
    t.setAutoCreateRowSorter(true);
    t.setModel(m);
    t.setDefaultRenderer(Color.class, new DefaultTableCellRenderer() {
      @Override
      public Component getTableCellRendererComponent(JTable tab, Object v, boolean sel, boolean focus, int row, int col) {
        setBackground(null);
        super.getTableCellRendererComponent(tab, "", sel, focus, row, col);
        if (v != null) {
          setBackground((Color) v);
        }
        return this;
      }
    });
    m.refreshStruktur();
    return m;
  }

  /** Re-reads and re-filters the rows; selects sel (by id) if given. */
  public static void refreshTabelle(TabellenModell m, DataboxZeile sel, JTable t) {
    m.refresh();
    if (sel != null) {
      int i = m.getModelIndex(sel);
      int v = i < 0 ? -1 : t.convertRowIndexToView(i);
      if (v >= 0) {
        t.setRowSelectionInterval(v, v);
        t.scrollRectToVisible(t.getCellRect(v, 0, true));
      }
    }
  }

  /**
   * The table-settings popup: item 0 shows/hides columns, item 1 chooses the sorting; both are
   * stored. Clicking button (if given) opens it.
   */
  public static JPopupMenu initEinstPopup(Controller c, JButton button, int nr, int var, TabellenModell m, JTable t) {
    JPopupMenu popup = new JPopupMenu();
    JMenu spaltenMenu = new JMenu(c.s("spalten"));
    JMenu sortMenu = new JMenu(c.s("sortierung"));
    popup.add(spaltenMenu);
    popup.add(sortMenu);
    TabellenColumns columns = m.getColumns();
    List<JCheckBoxMenuItem> spaltenItems = new ArrayList<>();
    List<JRadioButtonMenuItem> sortItems = new ArrayList<>();
    ButtonGroup gruppe = new ButtonGroup();
    JCheckBoxMenuItem aufsteigend = new JCheckBoxMenuItem(c.s("aufsteigend"));
    if (columns != null) {
      for (TabellenColumns.Spalte s : columns.getSpalten()) {
        String name = TabellenModell.name(c, s);
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(name);
        item.addActionListener(e -> {
          int max = -1;
          for (TabellenColumns.Spalte x : columns.getSpalten()) {
            max = Math.max(max, x.position);
          }
          s.position = item.isSelected() ? max + 1 : -1;
          c.getData().getTabellenSpalten().set(columns);
          m.refreshStruktur();
        });
        spaltenItems.add(item);
        spaltenMenu.add(item);
        JRadioButtonMenuItem sortItem = new JRadioButtonMenuItem(name);
        sortItem.addActionListener(e -> sortieren(m, t, s.feld, s.typ, aufsteigend.isSelected()));
        gruppe.add(sortItem);
        sortItems.add(sortItem);
        sortMenu.add(sortItem);
      }
    }
    sortMenu.addSeparator();
    sortMenu.add(aufsteigend);
    aufsteigend.addActionListener(e -> {
      TabellenSortierung s = m.getSortierung();
      if (s != null && s.getFelder().length > 0) {
        sortieren(m, t, s.getFelder()[0].getFeld(), s.getFelder()[0].getTyp(), aufsteigend.isSelected());
      }
    });
    // the items show the stored state each time a menu opens (another popup may have changed it)
    spaltenMenu.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        for (int i = 0; i < spaltenItems.size(); i++) {
          spaltenItems.get(i).setSelected(columns.getSpalten().get(i).position >= 0);
        }
      }

      public void menuDeselected(MenuEvent e) {
      }

      public void menuCanceled(MenuEvent e) {
      }
    });
    sortMenu.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        TabellenSortierung s = m.getSortierung();
        gruppe.clearSelection();
        aufsteigend.setSelected(s == null || s.isAufsteigend());
        for (int i = 0; i < sortItems.size() && s != null && s.getFelder().length > 0; i++) {
          sortItems.get(i).setSelected(columns.getSpalten().get(i).feld == s.getFelder()[0].getFeld());
        }
      }

      public void menuDeselected(MenuEvent e) {
      }

      public void menuCanceled(MenuEvent e) {
      }
    });
    if (button != null) {
      button.addActionListener(e -> popup.show(button, 0, button.getHeight()));
    }
    return popup;
  }

  /** Stores the sorting of (nr, var) by one field and re-sorts the table. */
  private static void sortieren(TabellenModell m, JTable t, int feld, int typ, boolean aufsteigend) {
    TabellenSortierung alt = m.getSortierung();
    TabellenSortierung s = new TabellenSortierung(m.nr, m.var, alt == null ? "" : alt.getVersion(), aufsteigend,
        new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(feld, typ)});
    m.c.getData().getTabellenSortierungen().set(s);
    m.c.getData().getTabelle(m.nr, m.var).sortListe(s);
    m.sortieren(s);
    if (t.getRowSorter() != null) {
      t.getRowSorter().setSortKeys(null);
    }
  }

  /** Right-click menu (s1..s4 click the buttons, then the settings popup); double-click = aendern. */
  public static void setBE_und_DoppelClick(JTable t, JPopupMenu popup, JButton neu, String s1, JButton loeschen, String s2, JButton aendern, String s3, JButton einst, String s4) {
    setButtons_Event(t, popup, neu, s1, loeschen, s2, aendern, s3, einst, s4);
    setDoppelClick_Event(t, aendern);
  }

  /** Right-click menu: items s1..s4 click the buttons (a null button gives no item), then popup's items. */
  public static void setButtons_Event(JTable t, JPopupMenu popup, JButton neu, String s1, JButton loeschen, String s2, JButton aendern, String s3, JButton einst, String s4) {
    JButton[] buttons = {neu, loeschen, aendern, einst};
    String[] texte = {s1, s2, s3, s4};
    int pos = 0;
    for (int i = 0; i < buttons.length; i++) {
      if (buttons[i] != null) {
        JButton b = buttons[i];
        JMenuItem item = new JMenuItem(texte[i]);
        item.addActionListener(e -> b.doClick());
        popup.insert(item, pos++);
      }
    }
    if (pos > 0) {
      popup.insert(new JPopupMenu.Separator(), pos);
    }
    t.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        zeigen(e);
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        zeigen(e);
      }

      private void zeigen(MouseEvent e) {
        if (e.isPopupTrigger()) {
          int row = t.rowAtPoint(e.getPoint());
          if (row >= 0 && !t.isRowSelected(row)) {
            t.setRowSelectionInterval(row, row);
          }
          popup.show(t, e.getX(), e.getY());
        }
      }
    });
  }

  /** Double-click clicks button (if any); the listener is returned so it can be removed. */
  public static MouseListener setDoppelClick_Event(JTable t, JButton button) {
    return doppelClick(t, () -> {
      if (button != null) {
        button.doClick();
      }
    });
  }

  /** Double-click makes d take the current entry. */
  public static void setDoppelClick_Event(JTable t, DialogSelectAusDict d) {
    doppelClick(t, d::uebernehmen);
  }

  private static MouseListener doppelClick(JTable t, Runnable r) {
    MouseListener l = new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && t.rowAtPoint(e.getPoint()) >= 0) {
          r.run();
        }
      }
    };
    t.addMouseListener(l);
    return l;
  }

  /** Enter in the table makes d take the current entry. */
  public static void setEnterButton_Event(JTable t, DialogSelectAusDict d) {
    t.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "uebernehmen");
    t.getActionMap().put("uebernehmen", new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        d.uebernehmen();
      }
    });
  }

  /** The selected row, a List of rows if several are selected, null if none. */
  public static Object getCurrentEintrag(JTable t, TabellenModell m) {
    int[] rows = t.getSelectedRows();
    if (rows.length == 0) {
      return null;
    }
    if (rows.length == 1) {
      return m.getObjNachIndex(rows[0]);
    }
    List<DataboxZeile> liste = new ArrayList<>();
    for (int r : rows) {
      liste.add(m.getObjNachIndex(r));
    }
    return liste;
  }

  public static void selectFirstRow(JTable t, int index) {
    if (index >= 0 && index < t.getRowCount()) {
      t.setRowSelectionInterval(index, index);
      t.scrollRectToVisible(t.getCellRect(index, 0, true));
    }
  }

  /** Standard look: row height, horizontal grid lines only, table fills the view. */
  public static void setStyle(JTable t) {
    t.setRowHeight(20);
    t.setShowVerticalLines(false);
    t.setShowHorizontalLines(true);
    t.setGridColor(new Color(230, 230, 230));
    t.setFillsViewportHeight(true);
  }

  /** Header clicks no longer sort. */
  public static void disableSortierung(JTable t) {
    t.setAutoCreateRowSorter(false);
    t.setRowSorter(null);
  }
}
