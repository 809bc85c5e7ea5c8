/*
 * Opens the category, subcategory, status, priority, closed-status and property lists through the
 * main window's first menu and works the dialogs they open. dialoge clicks with invokeAndWait,
 * which blocks while a modal dialog is up, so a helper thread waits for each new dialog and queues
 * the next step for it on the event thread; a step that opens a further modal dialog waits in it
 * while later steps answer it. cc and frame are shared, so rows such as Hardware or Wartet remain
 * for later tests.
 */
package galtavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import galtavel.attribute.ListItem;
import galtavel.jobs.MainFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.dto.DtoUtilsH2;
import tmtemplate.einstellungen.miListe.PE_TAB;

/** J17, J18, J19 through the lists the main window opens; modal dialogs are worked from another thread. */
class SetupListsTest{

  static AppController cc;
  static MainFrame frame;

  @BeforeAll
  static void setUp() throws Exception{
    cc = TestSupport.startServerMode();
    // The frame is built on the event thread and not shown; its menu and tabs are used directly.
    SwingUtilities.invokeAndWait(() -> frame = new MainFrame(cc, new ArrayList()));
  }

  /** Opens the list as the "listen" menu does and returns the tab's component. */
  static Container liste(String titel) throws Exception{
    // Only the direct items of the first menu are searched, by exact text.
    for(Component c : frame.getJMenuBar().getMenu(0).getMenuComponents()){
      if(c instanceof JMenuItem && titel.equals(((JMenuItem)c).getText())){
        // Any tab with this title is closed first, so the click builds a fresh list.
        SwingUtilities.invokeAndWait(() -> frame.tabClose(frame.getTabs().indexOfTab(titel)));
        SwingUtilities.invokeAndWait(((JMenuItem)c)::doClick);
        // Read after both invokeAndWait calls have returned, so the click has already selected its
        // tab.
        return (Container)frame.getTabs().getSelectedComponent();
      }
    }
    throw new AssertionError(titel);
  }

  /** Runs opener on the EDT; each step gets the next modal dialog that shows up (nested ones too). */
  @SafeVarargs
  static void dialoge(Runnable opener, Consumer<JDialog>... schritte) throws Exception{
    // Windows already present count as seen, so only dialogs opened from here on are handed to
    // steps.
    Set<Window> gesehen = new HashSet<>(Arrays.asList(Window.getWindows()));
    List<Throwable> fehler = new ArrayList<>();
    Thread t = new Thread(() -> {
      for(Consumer<JDialog> schritt : schritte){
        JDialog d = neuerDialog(gesehen);
        if(d == null){
          fehler.add(new AssertionError("no dialog"));
          return;
        }
        // Steps run on the event thread via invokeLater, since the modal dialog's own event loop
        // keeps processing queued events.
        SwingUtilities.invokeLater(() -> {
          try{
            schritt.accept(d);
          }catch(Throwable e){
            fehler.add(e);
            d.dispose();
          }
        });
      }
    });
    t.start();
    SwingUtilities.invokeAndWait(opener);
    // At most 20 s for all steps; if the thread is still waiting, the test goes on.
    t.join(20000);
    if(!fehler.isEmpty()){
      // Errors caught on the event thread would not reach JUnit otherwise, so the first one fails
      // the test here.
      fail(fehler.get(0));
    }
  }

  static JDialog neuerDialog(Set<Window> gesehen){
    for(int i = 0; i < 200; i++){
      for(Window w : Window.getWindows()){
        // gesehen.add is true only for a window not seen before and marks it at once, so each
        // dialog goes to exactly one step.
        if(w instanceof JDialog && w.isShowing() && gesehen.add(w)){
          return (JDialog)w;
        }
      }
      try{
        Thread.sleep(50);
      }catch(InterruptedException e){
        // An interruption ends the wait as if no dialog had come.
        return null;
      }
    }
    return null;
  }

  /**
   * Searches depth-first through all descendants of c, but not c itself.
   */
  static <T extends Component> List<T> alle(Container c, Class<T> type){
    List<T> liste = new ArrayList<>();
    for(Component k : c.getComponents()){
      if(type.isInstance(k)){
        liste.add(type.cast(k));
      }
      if(k instanceof Container){
        liste.addAll(alle((Container)k, type));
      }
    }
    return liste;
  }

  static AbstractButton knopf(Container c, String text){
    for(AbstractButton b : alle(c, AbstractButton.class)){
      if(text.equals(b.getText()) || text.equals(b.getToolTipText())){
        return b;
      }
    }
    throw new AssertionError(text);
  }

  static JTextField feld(Container c, int index){
    List<JTextField> felder = alle(c, JTextField.class);
    // A negative index counts from the end: -1 is the last text field, 0 the first.
    return felder.get(index < 0 ? felder.size() + index : index);
  }

  static Runnable klick(Container c, String text){
    // The button is looked up when the Runnable runs, on the event thread.
    return () -> knopf(c, text).doClick();
  }

  static JTable tabelle(Container c){
    return alle(c, JTable.class).get(0);
  }

  /** The cells as shown, a row per line. */
  static String zellen(JTable t){
    StringBuilder s = new StringBuilder();
    for(int r = 0; r < t.getRowCount(); r++){
      for(int c = 0; c < t.getColumnCount(); c++){
        s.append(t.getValueAt(r, c)).append('|');
      }
      s.append('\n');
    }
    return s.toString();
  }

  static String anzahl(Container c){
    for(JLabel l : alle(c, JLabel.class)){
      // The count label is the first label whose text starts with "[", such as "[0]".
      if(l.getText() != null && l.getText().startsWith("[")){
        return l.getText();
      }
    }
    return null;
  }

  /** The button whose icon file name contains the text. */
  static AbstractButton bild(Container c, String datei){
    for(AbstractButton b : alle(c, AbstractButton.class)){
      // An ImageIcon made from a URL has that URL as its description, so the icon's file name can
      // be matched.
      if(b.getIcon() instanceof ImageIcon && ((ImageIcon)b.getIcon()).getDescription().contains(datei)){
        return b;
      }
    }
    throw new AssertionError(datei);
  }

  static DataboxZeile suche(int nr, int feld, String wert){
    return cc.getData().getTabelle(nr, 0).suchen(feld, wert);
  }

  static void ja(JDialog d){
    // The Yes button's text is taken from UIManager, so it matches whatever language the look and
    // feel uses.
    knopf(d, UIManager.getString("OptionPane.yesButtonText")).doClick();
  }

  static void ok(JDialog d){
    knopf(d, UIManager.getString("OptionPane.okButtonText")).doClick();
  }

  @Test
  void kategorienUndSubkategorien() throws Exception{
    Container kat = liste("kategorien");
    int vorher = cc.getData().getTabelle(1420, 0).getZeilen().size();
    String[] nr = new String[1];
    dialoge(klick(kat, "kategorie"), d -> {
      // The last text field holds the suggested number, the first the name.
      nr[0] = feld(d, -1).getText();
      feld(d, 0).setText("Hardware");
      knopf(d, "speichern").doClick();
    });
    DataboxZeile hardware = suche(1420, 0, "Hardware");
    // Column 1 of the category row must hold the number the dialog suggested.
    assertEquals(nr[0], hardware.get(1));
    dialoge(klick(kat, "kategorie"), d -> {
      feld(d, 0).setText("Software");
      knopf(d, "speichern").doClick();
    });
    // The next category is suggested the previous number plus one.
    assertEquals("" + (Integer.parseInt(nr[0]) + 1), suche(1420, 0, "Software").get(1));
    JTable kt = tabelle(kat);
    assertEquals(vorher + 2, kt.getRowCount());
    SwingUtilities.invokeAndWait(() -> feld(kat, 0).setText("soft"));
    // The filter "soft" leaves one row, showing number and name.
    assertEquals(suche(1420, 0, "Software").get(1) + "|Software|\n", zellen(kt));
    SwingUtilities.invokeAndWait(() -> feld(kat, 0).setText(""));

    Container sub = liste("subkategorie");
    dialoge(klick(sub, "subkategorie"), d -> {
      // The first subcategory of Hardware is suggested number 1.
      assertEquals("1", feld(d, -1).getText());
      alle(d, JComboBox.class).get(0).setSelectedItem("Hardware");
      feld(d, 0).setText("Drucker");
      knopf(d, "speichern").doClick();
    });
    // Found by name in column 3; columns 0, 1 and 2 hold the category's id, name and number,
    // column 4 its own number.
    DataboxZeile drucker = suche(1421, 3, "Drucker");
    assertEquals("" + hardware.getId(), drucker.get(0));
    assertEquals("Hardware", drucker.get(1));
    assertEquals(nr[0], drucker.get(2));
    assertEquals("1", drucker.get(4));
    // an edit refreshes the subcategory's row: the list filtered by category drops it
    JTable st = tabelle(sub);
    SwingUtilities.invokeAndWait(() -> feld(sub, 0).setText("Hardware"));
    SwingUtilities.invokeAndWait(() -> st.setRowSelectionInterval(0, 0));
    dialoge(klick(sub, "aendern"), d -> {
      alle(d, JComboBox.class).get(0).setSelectedItem("Software");
      feld(d, 0).setText("Scanner");
      knopf(d, "speichern").doClick();
    });
    // After moving the subcategory to Software, the list filtered by "Hardware" is empty.
    assertEquals("", zellen(st));
    assertEquals("[0]", anzahl(sub));
    SwingUtilities.invokeAndWait(() -> feld(sub, 0).setText("Software"));
    // Filtered by Software, the row shows Software's number and name, number 1 and Scanner.
    assertEquals(suche(1420, 0, "Software").get(1) + "|Software|1|Scanner|\n", zellen(st));

    SwingUtilities.invokeAndWait(() -> feld(kat, 0).setText("Software"));
    SwingUtilities.invokeAndWait(() -> kt.setRowSelectionInterval(0, 0));
    // Deleting asks yes or no; the step answers with Yes.
    dialoge(klick(kat, "loeschen"), SetupListsTest::ja);
    assertEquals(null, suche(1420, 0, "Software"));
    // The filtered list is empty once the category is gone.
    assertEquals(0, kt.getRowCount());
  }

  /** An empty name and a number that is no number are refused; nothing is stored. */
  @Test
  void leererNameUndKeineNummerAbgelehnt() throws Exception{
    Container kat = liste("kategorien");
    int vorher = cc.getData().getTabelle(1420, 0).getZeilen().size();
    // The first step works the dialog; each save in it shows a modal refusal, during which the
    // first step waits while the next ok step dismisses that message.
    dialoge(klick(kat, "kategorie"), d -> {
      // A name of only blanks counts as empty.
      feld(d, 0).setText(" ");
      knopf(d, "speichern").doClick();
      feld(d, 0).setText("Netz");
      // "x1" in the number field is not a number and must be refused.
      feld(d, -1).setText("x1");
      knopf(d, "speichern").doClick();
      // Both refusals leave the dialog open; abbrechen then closes it without saving.
      assertTrue(d.isShowing());
      knopf(d, "abbrechen").doClick();
    }, SetupListsTest::ok, SetupListsTest::ok);
    assertEquals(vorher, cc.getData().getTabelle(1420, 0).getZeilen().size());
  }

  /** Statuses and priorities in their PE_TAB lists; one initial status; the closed statuses. */
  @Test
  void statusUndPrioritaeten() throws Exception{
    Container status = liste("status");
    dialoge(klick(status, "hinzufuegen"), d -> {
      feld(d, 0).setText("Wartet");
      alle(d, JCheckBox.class).get(0).setSelected(true);
      // This button opens a colour chooser, which the second step sets and confirms before save is
      // clicked here.
      knopf(d, "auswählen...").doClick();
      knopf(d, "speichern").doClick();
    }, d -> {
      alle(d, JColorChooser.class).get(0).setColor(new Color(255, 128, 0));
      ok(d);
    });
    DataboxZeile wartet = suche(1410, 0, "Wartet");
    // The colour is stored as lower-case hex: (255, 128, 0) gives "#ff8000".
    assertEquals("#ff8000", wartet.get(1));
    // The initial status is the one with "J" in column 2.
    assertEquals("Wartet", initial(1410));
    // ticking "initial" on another status clears it on "Wartet"
    JTable t = tabelle(status);
    SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
    // The status shown in row 0 is read through PE_TAB's current entry.
    String anderer = ((DataboxZeile)((PE_TAB)status).getCurrentEintrag()).get(0);
    dialoge(klick(status, "aendern"), d -> {
      alle(d, JCheckBox.class).get(0).setSelected(true);
      knopf(d, "speichern").doClick();
    });
    assertTrue(!anderer.equals("Wartet"));
    // Ticking initial on that status leaves it the only initial one.
    assertEquals(anderer, initial(1410));

    Container prio = liste("prioritaet");
    dialoge(klick(prio, "hinzufuegen"), d -> {
      feld(d, 0).setText("Dringend");
      knopf(d, "speichern").doClick();
    });
    // The new priority gets "4" in column 3.
    assertEquals("4", suche(1415, 0, "Dringend").get(3));

    Container abgeschlossen = liste("abgeschlossen");
    List<JTable> listen = alle(abgeschlossen, JTable.class);
    // The two tables are told apart by the header of their first column.
    JTable offen = listen.get(0).getColumnModel().getColumn(0).getHeaderValue().equals("nicht_abgeschlossen") ? listen.get(0) : listen.get(1);
    JTable zu = offen == listen.get(0) ? listen.get(1) : listen.get(0);
    int zeile = -1;
    for(int r = 0; r < offen.getRowCount(); r++){
      // Keeps the last row showing Wartet, or -1 if none does.
      zeile = offen.getValueAt(r, 0).toString().equals("Wartet") ? r : zeile;
    }
    int r = zeile;
    SwingUtilities.invokeAndWait(() -> offen.setRowSelectionInterval(r, r));
    // The arrow button is found by the file name of its icon.
    SwingUtilities.invokeAndWait(() -> bild(abgeschlossen, "rightarrow").doClick());
    // Column 0 of table 1411 holds the id of the moved status.
    assertNotNull(cc.getData().getTabelle(1411, 0).suchen(0, wartet.getId()));
    assertTrue(zellen(zu).contains("Wartet"));
  }

  /** A renamed default status keeps its name when the start's table setup runs again. */
  @Test
  void umbenannterStatusBleibtNachNeustart(){
    // The default status is found by the key "erstellt" in column 4, and only its name in column 0
    // is changed.
    DataboxZeile erstellt = cc.getData().getTabelle(1410, 0).suchen(4, "erstellt");
    erstellt.set(0, "Neu angelegt");
    cc.getData().updateTabelle(1410, erstellt);
    // Running the table setup again, as a start does, must keep the changed name.
    StatusTableSetup.ensureTables(cc, 1410, 0);
    assertEquals("Neu angelegt", cc.getData().getTabelle(1410, 0).suchen(4, "erstellt").get(0));
  }

  /**
   * Joins the names of all rows with "J" in column 2: one such row gives its name, none gives "",
   * two give both names run together, so an equality check proves there is exactly one.
   */
  static String initial(int nr){
    String namen = "";
    for(DataboxZeile z : cc.getData().getTabelle(nr, 0).getZeilen()){
      namen += z.get(2).equals("J") ? z.get(0) : "";
    }
    return namen;
  }

  /**
   * A choice-type property with a value, made in the properties list, and properties added and
   * ticked from a category's and a subcategory's properties dialog (a property made there lands
   * in 1430 although no properties list was built before); all stored.
   */
  @Test
  void eigenschaften() throws Exception{
    // Category and subcategory are added straight to 1420 and 1421; the subcategory points to the
    // category through its id in column 0.
    DataboxZeile kategorie = cc.newDto();
    kategorie.set(0, "Moebel");
    kategorie.set(1, "77");
    cc.getData().add(1420, kategorie);
    DataboxZeile sub = cc.newDto();
    sub.set(0, kategorie.getId());
    sub.set(1, "Moebel");
    sub.set(3, "Tische");
    cc.getData().add(1421, sub);

    Container kat = liste("kategorien");
    SwingUtilities.invokeAndWait(() -> feld(kat, 0).setText("Moebel"));
    SwingUtilities.invokeAndWait(() -> tabelle(kat).setRowSelectionInterval(0, 0));
    // The add icon opens a new-property dialog, which the second step fills and saves while the
    // first step waits; then Holz is ticked and saved.
    dialoge(klick(kat, "eigenschaften"), d -> {
      bild(d, "add").doClick();
      ankreuzen(d, "Holz");
      knopf(d, "speichern").doClick();
    }, d -> {
      feld(d, 0).setText("Holz");
      knopf(d, "speichern").doClick();
    });
    DataboxZeile holz = suche(1430, 0, "Holz");
    // A property made this way gets "0" in column 1.
    assertEquals("0", holz.get(1));
    // The 1425 link has the property id in column 4, the category id in column 0 and an empty
    // column 2.
    DataboxZeile link = suche(1425, 4, "" + holz.getId());
    assertEquals("" + kategorie.getId(), link.get(0));
    assertEquals("", link.get(2));

    Container subs = liste("subkategorie");
    SwingUtilities.invokeAndWait(() -> feld(subs, 0).setText("Moebel"));
    SwingUtilities.invokeAndWait(() -> tabelle(subs).setRowSelectionInterval(0, 0));
    dialoge(klick(subs, "eigenschaften"), d -> {
      ankreuzen(d, "Holz");
      knopf(d, "speichern").doClick();
    });
    // Exactly one link must pair Holz with the subcategory's id in column 2.
    int links = 0;
    for(DataboxZeile z : cc.getData().getTabelle(1425, 0).getZeilen()){
      links += z.get(4).equals("" + holz.getId()) && z.get(2).equals("" + sub.getId()) ? 1 : 0;
    }
    assertEquals(1, links);

    Container eig = liste("eigenschaften");
    dialoge(klick(eig, "hinzufuegen"), d -> {
      feld(d, 0).setText("Groesse");
      // Type index 4 is stored as "4" in column 1 and "auswahlfeld" in column 4.
      alle(d, JComboBox.class).get(0).setSelectedIndex(4);
      // The folder icon opens the values dialog (second step), whose add icon opens a dialog for
      // one value (third step); back in the second step the new value S shows before saving.
      bild(d, "folder").doClick();
      knopf(d, "speichern").doClick();
    }, d -> {
      bild(d, "add").doClick();
      assertEquals("S|\n", zellen(tabelle(d)));
      knopf(d, "speichern").doClick();
    }, d -> {
      feld(d, 0).setText("S");
      knopf(d, "speichern").doClick();
    });
    DataboxZeile groesse = suche(1430, 0, "Groesse");
    assertEquals("4", groesse.get(1));
    assertEquals("auswahlfeld", groesse.get(4));
    // The 1431 value row has the property id in column 0 and the value in column 2.
    assertEquals("S", suche(1431, 0, "" + groesse.getId()).get(2));
    assertTrue(zellen(tabelle(eig)).contains("Groesse"));
    for(int nr : new int[]{1425, 1430, 1431}){
      // The in-memory row counts must equal the rows DtoUtilsH2 loads from the database, so every
      // change was written there.
      assertEquals(cc.getData().getTabelle(nr, 0).getZeilen().size(), DtoUtilsH2.ladeDataboxTabelle(nr).size());
    }
  }

  static void ankreuzen(JDialog d, String text){
    // Ticks the first list item whose text matches exactly; none fails the step.
    for(ListItem item : listItems(d)){
      if(item.getText().equals(text)){
        item.setSelected(true);
        return;
      }
    }
    throw new AssertionError(text);
  }

  static List<ListItem> listItems(JDialog d){
    // The dialog's first JList; each entry is cast to ListItem.
    JList liste = alle(d, JList.class).get(0);
    List<ListItem> items = new ArrayList<>();
    for(int i = 0; i < liste.getModel().getSize(); i++){
      items.add((ListItem)liste.getModel().getElementAt(i));
    }
    return items;
  }
}
