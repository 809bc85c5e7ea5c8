/*
 * Drives the main window as a user would, on one server-mode controller and one shown MainFrame
 * shared by every test, so rows added by one test stay for the next. Buttons that open modal
 * dialogs are clicked with invokeLater, and the test thread then polls the showing windows for the
 * dialog or message pane it expects and works it through invokeAndWait. Partners, users and
 * templates are created, edited and deleted through their lists, locks are read back from
 * TabellenDataCache, and neustart builds a second controller on the same data directory to check
 * what was actually stored.
 */
package galtavel;

import static galtavel.TestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import galtavel.account.AccountDialog;
import galtavel.address.dialog.AddressEditDialog;
import galtavel.dialog.ItemEditDialog;
import galtavel.editor.TaskListPanel;
import galtavel.jobs.MainFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/** J16, J20, J21, J22 opened from the main window's menu as a user does, and the list functions of J8 on its task list. */
class ListenTest{

  /**
   * Also assigned by PartnerAuswahlTest before it calls knopf, because knopf turns keys into texts
   * through this field.
   */
  static AppController cc;
  static MainFrame frame;

  @BeforeAll
  static void setUp() throws Exception{
    cc = TestSupport.startServerMode();
    // The frame is built and shown on the event thread; invokeAndWait makes setUp return only once
    // it is visible.
    edt(() -> {
      frame = new MainFrame(cc, null);
      frame.refreshTickets();
      frame.setVisible(true);
    });
  }

  // ---------------------------------------------------------------- helpers

  static void edt(Runnable r) throws Exception{
    // Blocks until r has run on the event thread; an empty Runnable therefore waits for every
    // event queued before it.
    SwingUtilities.invokeAndWait(r);
  }

  /** Clicks a button later on the event thread, so a modal dialog it opens does not block the test. */
  static void klickSpaeter(AbstractButton b){
    // doClick on the test thread would block in the modal dialog's event loop; queued with
    // invokeLater, only the event thread waits there while the test keeps running.
    SwingUtilities.invokeLater(b::doClick);
  }

  /**
   * Polls every 50 ms, up to 200 times (about 10 s), and fails with the type's simple name if
   * nothing turns up.
   */
  static <T> T warte(Class<T> type, Predicate<T> ok) throws Exception{
    for(int i = 0; i < 200; i++){
      for(Window w : Window.getWindows()){
        // Dialogs closed with setVisible(false) stay in Window.getWindows, so only showing windows
        // are searched, which keeps a dialog from an earlier step from being returned again.
        T t = w.isShowing() ? find(w, type, ok) : null;
        if(t != null){
          return t;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("nicht erschienen: " + type.getSimpleName());
  }

  static <T> T warte(Class<T> type) throws Exception{
    return warte(type, t -> true);
  }

  /** Waits for a message or question, answers it and returns its text. */
  static String antworte(int antwort) throws Exception{
    JOptionPane pane = warte(JOptionPane.class);
    String text = String.valueOf(pane.getMessage());
    // Setting the value on the pane makes the dialog built around it close, which lets the blocked
    // call that showed it return that answer.
    edt(() -> pane.setValue(antwort));
    return text;
  }

  /** Waits for the file chooser and picks file there. */
  static void waehleDatei(File file) throws Exception{
    JFileChooser fc = warte(JFileChooser.class);
    edt(() -> {
      fc.setSelectedFile(file);
      fc.approveSelection();
    });
    // Waits up to about 10 s for the chosen file to get content, as the export writes it after
    // approveSelection.
    for(int i = 0; i < 200 && file.length() == 0; i++){
      Thread.sleep(50);
    }
    // Two empty round trips through the event thread let the events queued by the export, and
    // those queued by them, run before the caller reads the file.
    edt(() -> {});
    edt(() -> {});
  }

  /** The button whose text or tooltip is the text of key. */
  static AbstractButton knopf(Container c, String key){
    // cc.s turns the key into the shown text; matching the tooltip too finds buttons that carry
    // only an icon.
    String text = cc.s(key);
    AbstractButton b = find(c, AbstractButton.class, x -> text.equals(x.getText()) || text.equals(x.getToolTipText()));
    assertNotNull(b, key);
    return b;
  }

  @SuppressWarnings("unchecked")
  static <T> T feld(Object o, String name){
    try{
      Field f = o.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return (T)f.get(o);
    }catch(ReflectiveOperationException e){
      throw new AssertionError(e);
    }
  }

  /** Opens the list afresh through the "listen" menu of the main window. */
  static JComponent oeffne(String titel) throws Exception{
    JComponent[] tab = new JComponent[1];
    edt(() -> {
      // An open tab with this title is removed first, so the menu click builds the list anew
      // instead of finding it open.
      if(frame.getTabs().indexOfTab(titel) >= 0){
        frame.getTabs().remove(frame.getTabs().indexOfTab(titel));
      }
      // Only the first menu of the bar is searched, for an item whose text equals the title
      // exactly.
      find(frame.getJMenuBar().getMenu(0), JMenuItem.class, i -> titel.equals(i.getText())).doClick();
      // The returned component is whatever tab the click left selected.
      tab[0] = (JComponent)frame.getTabs().getSelectedComponent();
    });
    return tab[0];
  }

  static void waehleZeile(JTable table, String text) throws Exception{
    edt(() -> {
      // Selects the first row in which any cell's string form equals text; if none does, the
      // AssertionError surfaces through invokeAndWait and fails the test.
      for(int r = 0; r < table.getRowCount(); r++){
        for(int c = 0; c < table.getColumnCount(); c++){
          if(text.equals(String.valueOf(table.getValueAt(r, c)))){
            table.setRowSelectionInterval(r, r);
            return;
          }
        }
      }
      throw new AssertionError("keine Zeile " + text);
    });
  }

  /** The program started again on the same data directory. */
  static AppController neustart() throws Exception{
    // A second controller with the same name and version reads the same data directory, so
    // assertions on it see what was stored, not only the rows held by cc.
    AppController neu = new AppController("tm09_tick", "V2.01.09");
    GaltaVel.initTables(neu);
    TestSupport.checkDemoExpiry(neu);
    return neu;
  }

  static void setze(Object dialog, String feld, String text) throws Exception{
    // The field is looked up by its declared name and changed on the event thread.
    edt(() -> ((JTextField)feld(dialog, feld)).setText(text));
  }

  static DataboxZeile partner(String name, String nummer){
    // Column 4 gets the number and column 8 the name; the row goes straight into table 1470
    // without any dialog.
    DataboxZeile z = cc.newDto();
    z.set(4, nummer);
    z.set(8, name);
    cc.getData().add(1470, z);
    return z;
  }

  // ---------------------------------------------------------------- J16

  @Test
  void partnerAnlegenAendernLoeschen() throws Exception{
    // The list is opened afresh from the menu, and its row count is taken before anything is
    // added.
    JComponent liste = oeffne(cc.s("geschaeftspartner"));
    JTable table = find(liste, JTable.class, t -> true);
    int vorher = table.getRowCount();
    klickSpaeter(knopf(liste, "hinzufuegen"));
    AddressEditDialog dlg = warte(AddressEditDialog.class);
    // The add dialog fills in a number of its own; the saved row must keep exactly that number in
    // column 4.
    String nummer = ((JTextField)feld(dlg, "nummerField")).getText();
    assertFalse(nummer.isEmpty());
    setze(dlg, "name1Field", "Huber");
    // legal form and country from their lists; a legal form added after the dialog opened can be taken
    DataboxZeile kg = cc.newDto();
    kg.set(2, "KG");
    cc.getData().add(1472, kg);
    // The folder button opens a chooser for the legal form; the KG row was added to table 1472
    // after the partner dialog opened, and must still be offered there.
    klickSpaeter(feld(dlg, "rechtsformFolderButton"));
    DialogEinstellungenDict dict = warte(DialogEinstellungenDict.class);
    waehleZeile(find(dict, JTable.class, t -> true), "KG");
    edt(() -> knopf(dict, "uebernehmen").doClick());
    klickSpaeter(feld(dlg, "landFolderButton"));
    // The second chooser is told apart from the first, which may still be showing.
    DialogEinstellungenDict laender = warte(DialogEinstellungenDict.class, d -> d != dict);
    JTable landTable = find(laender, JTable.class, t -> true);
    waehleZeile(landTable, cc.s("schweiz"));
    edt(() -> knopf(laender, "uebernehmen").doClick());
    assertEquals(cc.s("schweiz"), ((JComboBox<?>)feld(dlg, "landCombo")).getSelectedItem().toString());
    edt(() -> knopf(dlg, "speichern").doClick());
    // The new row is found by name in column 8; columns 12 and 20 must hold the legal form and
    // country that were chosen.
    DataboxZeile neu = cc.getData().getTabelle(1470, 0).suchen(8, "Huber");
    assertEquals(nummer, neu.get(4));
    assertEquals("KG", neu.get(12));
    assertEquals(cc.s("schweiz"), neu.get(20));
    // The open list shows the new row without being reopened.
    assertEquals(vorher + 1, table.getRowCount());
    // The lower-case filter "hub" must leave exactly the Huber row.
    edt(() -> ((JTextField)feld(liste, "filterField")).setText("hub"));
    assertEquals(1, table.getRowCount());
    edt(() -> ((JTextField)feld(liste, "filterField")).setText(""));

    // edit with lock, released when the dialog closes
    waehleZeile(table, "Huber");
    klickSpaeter(knopf(liste, "aendern"));
    AddressEditDialog edit = warte(AddressEditDialog.class, d -> d != dlg);
    // While the edit dialog is open, a lock keyed by the row id as text exists.
    assertNotNull(((TabellenDataCache)cc.getData()).getSperre("" + neu.getId()));
    setze(edit, "name1Field", "Huber-Meier");
    edt(() -> knopf(edit, "speichern").doClick());
    // Lets the events of closing the dialog run before the lock is checked again.
    edt(() -> {});
    assertNull(((TabellenDataCache)cc.getData()).getSperre("" + neu.getId()));
    // The renamed partner is read back through a restarted controller by its number.
    assertEquals("Huber-Meier", neustart().getData().getTabelle(1470, 0).suchen(4, nummer).get(8));

    waehleZeile(table, "Huber-Meier");
    klickSpaeter(knopf(liste, "loeschen"));
    antworte(JOptionPane.YES_OPTION);
    // The deletion finishes after the answer, so the row count is polled for up to about 5 s.
    for(int i = 0; i < 100 && table.getRowCount() > vorher; i++){
      Thread.sleep(50);
    }
    assertEquals(vorher, table.getRowCount());
    // After a restart the number finds no row, so the delete reached the stored data.
    assertNull(neustart().getData().getTabelle(1470, 0).suchen(4, nummer));
  }

  @Test
  void doppelteNummerWirdAbgelehnt() throws Exception{
    // A partner with number P-77 already exists in the shared data.
    partner("Erster", "P-77");
    klickSpaeter(knopf(oeffne(cc.s("geschaeftspartner")), "hinzufuegen"));
    AddressEditDialog dlg = warte(AddressEditDialog.class);
    setze(dlg, "nummerField", "P-77");
    setze(dlg, "name1Field", "Zweiter");
    // Saving shows a modal refusal, so the click is queued instead of made directly.
    klickSpaeter(knopf(dlg, "speichern"));
    // The refusal message must name the number field by its shown text.
    assertTrue(antworte(JOptionPane.OK_OPTION).contains(cc.s("nummer")));
    // After the refusal the dialog stays open and nothing is saved.
    assertTrue(dlg.isShowing());
    // Hiding the dialog keeps warte in later tests from finding it.
    edt(() -> dlg.setVisible(false));
    assertNull(cc.getData().getTabelle(1470, 0).suchen(8, "Zweiter"));
  }

  @Test
  void fremdeSperreMachtPartnerNurLesbar() throws Exception{
    DataboxZeile z = partner("Gesperrt", "P-88");
    ((TabellenDataCache)cc.getData()).addSperre(z.getId(), "anderer-client", 42, "Bob");
    // Opening the dialog shows a modal message about the lock first, so it is built on the event
    // thread with invokeLater.
    SwingUtilities.invokeLater(() -> new AddressEditDialog(cc, z, o -> {}).setVisible(true));
    assertTrue(antworte(JOptionPane.OK_OPTION).contains("Bob"));
    // The dialog for this row is the one showing number P-88.
    AddressEditDialog dlg = warte(AddressEditDialog.class, d -> ((JTextField)feld(d, "nummerField")).getText().equals("P-88"));
    assertFalse(knopf(dlg, "speichern").isEnabled());
    // The name field must be either not editable or disabled.
    assertFalse(((JTextField)feld(dlg, "name1Field")).isEditable() && ((JTextField)feld(dlg, "name1Field")).isEnabled());
    edt(() -> dlg.setVisible(false));
    // the foreign lock stays
    assertEquals("anderer-client", ((TabellenDataCache)cc.getData()).getSperre("" + z.getId()).get(1));
  }

  // ---------------------------------------------------------------- J8 list functions of the task list

  @Test
  void aufgabenlisteAlsPdfUndCsv() throws Exception{
    // Column 5 holds the subject and column 19 the id of SelectedRow.getSelected(); the CSV check
    // later expects a header and this one row.
    DataboxZeile z = cc.newDto();
    z.set(5, "Zeta");
    z.set(19, SelectedRow.getSelected().getId());
    cc.getData().add(1450, z);
    edt(frame::refreshTickets);
    // The first tab of the main window holds the task list.
    JComponent liste = (JComponent)frame.getTabs().getComponentAt(0);
    File dir = Files.createTempDirectory("export").toFile();
    klickSpaeter(knopf(liste, "tabelle_als_pdf-datei_abspeichern"));
    File pdf = new File(dir, "liste.pdf");
    waehleDatei(pdf);
    // A PDF file begins with "%PDF"; ISO-8859-1 maps every byte to one char, so binary content
    // decodes without errors.
    assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    klickSpaeter(knopf(liste, "tabelle_in_csv-format_exportieren"));
    File csv = new File(dir, "liste.csv");
    waehleDatei(csv);
    List<String> zeilen = Files.readAllLines(csv.toPath());
    // Exactly a header line with the subject column and one line for the Zeta task.
    assertEquals(2, zeilen.size());
    assertTrue(zeilen.get(0).contains(cc.s("betreff")) && zeilen.get(1).contains("Zeta"));
  }

  @Test
  void versteckteSpalteBleibtNachNeustartVersteckt() throws Exception{
    JComponent liste = (JComponent)frame.getTabs().getComponentAt(0);
    JTable table = find(liste, JTable.class, t -> true);
    String name = cc.s("kategorie");
    assertTrue(hatSpalte(table, name));
    edt(() -> {
      frame.getTabs().setSelectedIndex(0);
      knopf(liste, "tabelleneinstellungen").doClick();
      // The settings button opens a popup, which then heads the selected menu path; its first
      // component is taken as the columns submenu.
      JPopupMenu popup = (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
      JMenu spalten = (JMenu)popup.getComponent(0);
      spalten.setSelected(true);
      find(spalten, JCheckBoxMenuItem.class, i -> name.equals(i.getText())).doClick();
      // Clearing the selected path closes the popup and its submenu.
      MenuSelectionManager.defaultManager().clearSelectedPath();
    });
    assertFalse(hatSpalte(table, name));
    // A task list built on a restarted controller must take the hidden column from stored
    // settings, while keeping the others.
    TaskListPanel nachNeustart = new TaskListPanel(neustart(), frame);
    nachNeustart.initTable();
    assertFalse(hatSpalte(find(nachNeustart, JTable.class, t -> true), name));
    assertTrue(hatSpalte(find(nachNeustart, JTable.class, t -> true), cc.s("betreff")));
  }

  /**
   * Looks at the columns of the view by shown name, so a column hidden from the table does not
   * match.
   */
  static boolean hatSpalte(JTable table, String name){
    for(int c = 0; c < table.getColumnCount(); c++){
      if(name.equals(table.getColumnName(c))){
        return true;
      }
    }
    return false;
  }

  // ---------------------------------------------------------------- J20

  @Test
  void benutzerAnlegenAendernLoeschen() throws Exception{
    // The users list is opened from the menu by its shown title.
    JComponent liste = oeffne(cc.s("benutzer_pl"));
    JTable table = find(liste, JTable.class, t -> true);
    klickSpaeter(knopf(liste, "hinzufuegen"));
    AccountDialog dlg = warte(AccountDialog.class);
    String nummer = ((JTextField)feld(dlg, "nummerField")).getText();
    setze(dlg, "benutzerField", "anna");
    // The password field is set on the event thread like the other fields.
    edt(() -> ((JPasswordField)feld(dlg, "passwordField")).setText("geheim"));
    setze(dlg, "displayNameField", "Anna A.");
    // a click on one read right moves the write right along
    edt(() -> ((AbstractButton)feld(dlg, "readAssignedRadio")).doClick());
    edt(() -> knopf(dlg, "speichern").doClick());
    // The user row is found by name in column 4; the number prefilled by the dialog must land in
    // column 11.
    DataboxZeile anna = cc.getData().getTabelle(1401, 0).suchen(4, "anna");
    assertEquals(nummer, anna.get(11));
    assertEquals("J", anna.get(7));
    assertEquals("N", anna.get(10));

    waehleZeile(table, "anna");
    klickSpaeter(knopf(liste, "aendern"));
    AccountDialog edit = warte(AccountDialog.class, d -> d != dlg);
    // The edit dialog fills in the stored password in plain text.
    assertEquals("geheim", new String(((JPasswordField)feld(edit, "passwordField")).getPassword()));
    setze(edit, "displayNameField", "Anna B.");
    edt(() -> ((JCheckBox)feld(edit, "activeCheckBox")).setSelected(false));
    edt(() -> knopf(edit, "speichern").doClick());
    DataboxZeile gespeichert = neustart().getData().getTabelle(1401, 0).suchen(4, "anna");
    assertEquals("Anna B.", gespeichert.get(6));
    // Unticking active turns column 7 to "N", the value that, as LoginTest shows, makes a row fail
    // to log in.
    assertEquals("N", gespeichert.get(7));

    waehleZeile(table, "anna");
    klickSpaeter(knopf(liste, "loeschen"));
    antworte(JOptionPane.YES_OPTION);
    // Polls the in-memory table for up to about 5 s until the deletion has removed the row.
    for(int i = 0; i < 100 && cc.getData().getTabelle(1401, 0).suchen(4, "anna") != null; i++){
      Thread.sleep(50);
    }
    assertNull(neustart().getData().getTabelle(1401, 0).suchen(4, "anna"));
  }

  // ---------------------------------------------------------------- J21

  @Test
  void wiedervorlageVorlagenMitEinemStandard() throws Exception{
    // The list title is two shown texts joined by " - ".
    JComponent liste = oeffne(cc.s("wiedervorlage") + " - " + cc.s("kategorien"));
    JTable table = find(liste, JTable.class, t -> true);
    for(String name : new String[]{"Rueckruf", "Angebot"}){
      klickSpaeter(knopf(liste, "hinzufuegen"));
      // The new dialog is the one with an empty designation.
      ItemEditDialog dlg = warte(ItemEditDialog.class, d -> ((JTextField)feld(d, "designationField")).getText().isEmpty());
      setze(dlg, "designationField", name);
      // Both templates are saved as default, yet only the last keeps "J" in column 1, so saving
      // one default takes it from the other.
      edt(() -> ((JCheckBox)feld(dlg, "defaultCheckBox")).setSelected(true));
      edt(() -> knopf(dlg, "speichern").doClick());
    }
    assertEquals(2, table.getRowCount());
    assertEquals("N", cc.getData().getTabelle(1454, 0).suchen(0, "Rueckruf").get(1));
    assertEquals("J", cc.getData().getTabelle(1454, 0).suchen(0, "Angebot").get(1));

    waehleZeile(table, "Rueckruf");
    klickSpaeter(knopf(liste, "aendern"));
    ItemEditDialog edit = warte(ItemEditDialog.class, d -> ((JTextField)feld(d, "designationField")).getText().equals("Rueckruf"));
    edt(() -> ((javax.swing.JTextArea)feld(edit, "textArea")).setText("Bitte zurueckrufen"));
    edt(() -> knopf(edit, "speichern").doClick());
    // Column 2 holds the text, read back after a restart.
    assertEquals("Bitte zurueckrufen", neustart().getData().getTabelle(1454, 0).suchen(0, "Rueckruf").get(2));

    // an empty name is refused
    klickSpaeter(knopf(liste, "hinzufuegen"));
    // A new dialog, other than the edit dialog, with an empty designation.
    ItemEditDialog leer = warte(ItemEditDialog.class, d -> d != edit && ((JTextField)feld(d, "designationField")).getText().isEmpty());
    klickSpaeter(knopf(leer, "speichern"));
    assertTrue(antworte(JOptionPane.OK_OPTION).contains(cc.s("bezeichnung")));
    edt(() -> leer.setVisible(false));
    // The refused template adds no row; the table still holds the two saved ones.
    assertEquals(2, cc.getData().getTabelle(1454, 0).getZeilen().size());

    waehleZeile(table, "Angebot");
    klickSpaeter(knopf(liste, "loeschen"));
    antworte(JOptionPane.YES_OPTION);
    // Waits up to about 5 s for the list to drop to one row.
    for(int i = 0; i < 100 && table.getRowCount() > 1; i++){
      Thread.sleep(50);
    }
    assertNull(neustart().getData().getTabelle(1454, 0).suchen(0, "Angebot"));
  }

  // ---------------------------------------------------------------- J22

  @Test
  void sperreAnzeigenUndEntfernen() throws Exception{
    ((TabellenDataCache)cc.getData()).addSperre(4711, "client-x", 1, "Carla");
    // The lock added above, for row id 4711 and user Carla, must show up in the locks list.
    JComponent liste = oeffne(cc.s("benutzer-sperren"));
    JTable table = find(liste, JTable.class, t -> true);
    waehleZeile(table, "Carla");
    // Column 4 of the locks list shows the locked row's id.
    assertEquals("4711", table.getValueAt(table.getSelectedRow(), 4));
    // The delete button is taken from the list's field of that name.
    klickSpaeter(feld(liste, "deleteButton"));
    antworte(JOptionPane.YES_OPTION);
    // The removal is polled for up to about 5 s.
    for(int i = 0; i < 100 && ((TabellenDataCache)cc.getData()).getSperre("4711") != null; i++){
      Thread.sleep(50);
    }
    assertNull(((TabellenDataCache)cc.getData()).getSperre("4711"));
  }
}
