/*
 * Drives the main window's task tabs through their widgets, as a user would, against one
 * controller and data cache started once in setUp. setUp seeds dictionary rows, a user and a
 * partner, builds the MainFrame and loads the task list. Each test then adds its own task with
 * task(), opens it with open() and closes it with schliessen(), so tabs and locks do not carry
 * over to the next test. Private widgets are reached by field name through feld(). A modal dialog
 * has to be answered by arming imDialog, antworte or waehle before the click that opens it,
 * because that click blocks the calling thread until the dialog closes.
 */
package galtavel.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import galtavel.AppController;
import galtavel.TestSupport;
import galtavel.TabellenDataCache;
import galtavel.jobs.MainFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmComboItem;
import tmtemplate.tmUtils.TmTimestamp;

/** J7, J10, J12, J13 and J19's category choice: task tabs opened by the main window as the task list does. */
class TicketTabTest{

  static AppController cc;
  static TabellenDataCache cache;
  static MainFrame frame;
  /**
   * Seed rows shared by the tests; the subcategory rows point to their category through the
   * category id kept as text in field 0.
   */
  static DataboxZeile status, statusPick, prio, prioPick, katA, subA, subB, user, partner;

  @BeforeAll
  static void setUp() throws Exception{
    cc = TestSupport.startServerMode();
    cache = (TabellenDataCache) cc.getData();
    // Arguments come in pairs of field index and value, so this row gets "St offen" in field 0 and
    // "J" in field 2; the pick rows set only field 0.
    status = row(1410, 0, "St offen", 2, "J");
    statusPick = row(1410, 0, "St pick");
    prio = row(1415, 0, "Pr normal", 2, "J");
    prioPick = row(1415, 0, "Pr pick");
    katA = row(1420, 0, "Kat A", 1, "1");
    DataboxZeile katB = row(1420, 0, "Kat B", 1, "2");
    subA = row(1421, 0, "" + katA.getId(), 3, "Sub A1");
    subB = row(1421, 0, "" + katB.getId(), 3, "Sub B1");
    // Field 6 holds the name that the processor picker later writes into processorField.
    user = row(1401, 4, "pick", 6, "Pick User", 7, "J");
    partner = row(1470, 4, "P1", 5, "0", 8, "Muster");
    frame = new MainFrame(cc, null);
    frame.refreshTickets();
  }

  /**
   * The row's id comes from newDto, and adding it to table tab makes it findable by id afterwards;
   * an odd argument count fails on the missing value, and a non-Integer index or non-String value
   * fails its cast.
   */
  static DataboxZeile row(int tab, Object... werte){
    DataboxZeile z = cc.newDto();
    for(int i = 0; i < werte.length; i += 2){
      z.set((Integer) werte[i], (String) werte[i + 1]);
    }
    cc.getData().add(tab, z);
    return z;
  }

  /**
   * Task rows in table 1450 keep "T-" plus the subject in field 4 and the subject in field 5, the
   * same fields the first test reads back.
   */
  static DataboxZeile task(String betreff){
    return row(1450, 4, "T-" + betreff, 5, betreff);
  }

  /**
   * openTab selects the tab it opens or reuses, so the selected component is that task's editor;
   * null opens a new task.
   */
  static TicketEditPanel open(DataboxZeile z){
    frame.openTab(z);
    return (TicketEditPanel) frame.getTabs().getSelectedComponent();
  }

  @SuppressWarnings("unchecked")
  static <T> T feld(Object o, String name) throws Exception{
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return (T) f.get(o);
  }

  static <T extends Component> T find(Component c, Class<T> type, Predicate<T> p){
    return TestSupport.find(c, type, p);
  }

  static <T extends Component> T find(Component c, Class<T> type){
    return find(c, type, x -> true);
  }

  /** Runs the action on the EDT once a modal dialog shows (it blocks the clicking thread) and has entered its loop. */
  static void imDialog(Consumer<JDialog> aktion){
    // Polls every 50 ms, up to 200 times (about ten seconds), for the first showing JDialog; if
    // none appears, the thread ends without acting.
    Thread t = new Thread(() -> {
      for(int i = 0; i < 200; i++){
        for(Window w : Window.getWindows()){
          if(w instanceof JDialog && w.isShowing()){
            try{
              // The 300 ms pause gives the dialog's modal loop time to start, so closing it from
              // the action is not lost.
              Thread.sleep(300);
              // invokeAndWait runs the action on the EDT; an exception there is rethrown on this
              // helper thread, not on the test thread.
              SwingUtilities.invokeAndWait(() -> aktion.accept((JDialog) w));
            }catch(Exception e){
              throw new RuntimeException(e);
            }
            return;
          }
        }
        try{ Thread.sleep(50); }catch(InterruptedException e){ return; }
      }
    });
    // A daemon thread cannot keep the JVM alive when no dialog ever shows.
    t.setDaemon(true);
    t.start();
  }

  static void antworte(int wert){
    // Setting the JOptionPane's value closes its dialog, and the blocked show call returns that
    // answer.
    imDialog(d -> find(d, JOptionPane.class).setValue(wert));
  }

  /** In a list dialog: selects the row showing text, then clicks "uebernehmen" (or the button given). */
  static void waehle(String text, String knopf){
    imDialog(d -> {
      JTable t = find(d, JTable.class);
      for(int r = 0; r < t.getRowCount(); r++){
        for(int c = 0; c < t.getColumnCount(); c++){
          // Cells are compared as text, so a null cell reads "null"; each match replaces the
          // selection, so the last matching row is the one taken.
          if(text.equals("" + t.getValueAt(r, c))){
            t.setRowSelectionInterval(r, r);
          }
        }
      }
      find(d, JButton.class, b -> knopf.equals(b.getText())).doClick();
    });
  }

  /**
   * Every item is cast to TmComboItem, and items without an object are skipped; with no match the
   * selection stays as it was, and with duplicate ids the last one wins.
   */
  static void select(JComboBox<?> combo, DataboxZeile z){
    for(int i = 0; i < combo.getItemCount(); i++){
      TmComboItem item = (TmComboItem) combo.getItemAt(i);
      if(item.getObj() != null && item.getObj().getId() == z.getId()){
        combo.setSelectedIndex(i);
      }
    }
  }

  static DataboxZeile stored(DataboxZeile z){
    // Reads the task back from table 1450, variant 0, so the assertions check the stored values
    // rather than the widgets.
    return cc.getData().getTabelle(1450, 0).getObjById(z.getId());
  }

  static void schliessen(TicketEditPanel tab){
    // The tab header is a JPanel whose second child is the close button, so the close takes the
    // user's path, save prompt included; a tab no longer in the pane gives index -1, and
    // getTabComponentAt then throws.
    JTabbedPane tabs = frame.getTabs();
    ((JButton) ((JPanel) tabs.getTabComponentAt(tabs.indexOfComponent(tab))).getComponent(1)).doClick();
  }

  static double betrag(String db){
    return TmBetrag.parseDbToTmbetrag_OhneException(db).toDouble();
  }

  @Test
  void newTaskIsSavedLockedAndClosingAsksAndReleasesTheLock() throws Exception{
    // open(null) starts a new task whose number is already filled in.
    TicketEditPanel tab = open(null);
    TicketDetailPanel detail = find(tab, TicketDetailPanel.class);
    String nummer = detail.getNumber();
    assertFalse(nummer.isEmpty());
    JTextField betreff = feld(detail, "subjectField");
    betreff.setText("Neue Aufgabe");
    select(detail.statusCombo, status);
    select(detail.priorityCombo, prio);
    find(find(tab, DescriptionPanel.class), JTextArea.class).setText("Beschreibung");
    ((JTextField) feld(find(tab, EffortPanel.class), "estimateField")).setText("3");
    ((JButton) feld(tab, "saveButton")).doClick();

    DataboxZeile z = stored(tab.getObj());
    assertEquals(nummer, z.get(4));
    assertEquals("Neue Aufgabe", z.get(5));
    assertEquals("" + status.getId(), z.get(11));
    assertEquals("" + prio.getId(), z.get(14));
    assertEquals("Beschreibung", z.get(6));
    // The estimate typed as "3" is expected back in field 23 as 180, sixty times the input.
    assertEquals(180, betrag(z.get(23)), 0.001);
    // Saving a new task leaves it locked by this client.
    assertTrue(cache.isOwnSperre(cache.getSperre("" + z.getId())));
    assertEquals("Neue Aufgabe", frame.getTabs().getTitleAt(frame.getTabs().indexOfComponent(tab)));

    betreff.setText("Geaendert");
    // YES is armed before the close click because the unsaved-change prompt blocks it; YES saves
    // "Geaendert", then the tab closes and releases the lock.
    antworte(JOptionPane.YES_OPTION);
    schliessen(tab);
    assertEquals("Geaendert", stored(z).get(5));
    assertEquals(-1, frame.getTabs().indexOfComponent(tab));
    assertNull(cache.getSperre("" + z.getId()));
  }

  @Test
  void aTaskOpenedAgainGetsNoSecondTabAndItsTabSaves() throws Exception{
    DataboxZeile z = task("Zweimal");
    TicketEditPanel tab = open(z);
    int tabs = frame.getTabs().getTabCount();
    // Moving to tab 0 first shows that showTicket reselects the existing tab, rather than the tab
    // simply staying selected.
    frame.getTabs().setSelectedIndex(0);
    frame.showTicket(z.getId());
    assertEquals(tab, frame.getTabs().getSelectedComponent());
    assertEquals(tabs, frame.getTabs().getTabCount());
    ((JTextField) feld(find(tab, TicketDetailPanel.class), "subjectField")).setText("Einmal");
    ((JButton) feld(tab, "saveButton")).doClick();
    assertEquals("Einmal", stored(z).get(5));
    schliessen(tab);
  }

  @Test
  void categoryChoiceOffersItsSubcategoriesAndIsSaved() throws Exception{
    DataboxZeile z = task("Kategorie");
    TicketEditPanel tab = open(z);
    // The category combo is recognised by its content: more than two items, with "Kat A" as item
    // 1.
    JComboBox<?> kat = find(tab, JComboBox.class, c -> c.getItemCount() > 2 && "Kat A".equals("" + c.getItemAt(1)));
    // The subcategory combo is taken as the fourth child of the same parent, so this lookup
    // depends on that layout.
    JComboBox<?> sub = (JComboBox<?>) kat.getParent().getComponent(3);
    select(kat, katA);
    // Under Kat A only two items remain, and Sub B1, which belongs to Kat B, must not be one of
    // them.
    assertEquals(2, sub.getItemCount());
    select(sub, subA);
    // This is the static find(String, JComboBox) overload, which compares item texts, not the
    // component search.
    assertFalse(find(subB.get(3), sub));
    ((JButton) feld(tab, "saveButton")).doClick();
    // Fields 7 to 10 hold the category id, category name, subcategory id and subcategory name.
    assertEquals("" + katA.getId(), stored(z).get(7));
    assertEquals("Kat A", stored(z).get(8));
    assertEquals("" + subA.getId(), stored(z).get(9));
    assertEquals("Sub A1", stored(z).get(10));
    schliessen(tab);

    // Reopening after the close rebuilds both combos from the stored row.
    tab = open(z);
    kat = find(tab, JComboBox.class, c -> c.getItemCount() > 2 && "Kat A".equals("" + c.getItemAt(1)));
    assertEquals("Kat A", "" + kat.getSelectedItem());
    assertEquals("Sub A1", "" + ((JComboBox<?>) kat.getParent().getComponent(3)).getSelectedItem());
    schliessen(tab);
  }

  /**
   * True when any item's text equals text; an empty combo gives false.
   */
  static boolean find(String text, JComboBox<?> combo){
    for(int i = 0; i < combo.getItemCount(); i++){
      if(text.equals("" + combo.getItemAt(i))) return true;
    }
    return false;
  }

  /**
   * einheit is an index into the unit combo, not an amount.
   */
  static void kommentar(TicketDetailPanel detail, String text, String aufwand, int einheit) throws Exception{
    ((JTextArea) feld(detail, "commentArea")).setText(text);
    ((JTextField) feld(detail, "effortField")).setText(aufwand);
    ((JComboBox<?>) feld(detail, "unitCombo")).setSelectedIndex(einheit);
    ((JButton) feld(detail, "addCommentButton")).doClick();
  }

  /**
   * Rows are read from the model by view index, which matches only while the view order equals the
   * model order; field 7 of a comment row holds its text.
   */
  static void markiere(TicketDetailPanel detail, String text) throws Exception{
    TabellenModell model = feld(detail, "tableModel");
    for(int r = 0; r < detail.ticketTable.getRowCount(); r++){
      if(model.getObjNachIndex(r).get(7).equals(text)){
        detail.ticketTable.setRowSelectionInterval(r, r);
      }
    }
  }

  @Test
  void commentsAddEditDeleteAndTheEffortTotalsFollow() throws Exception{
    DataboxZeile z = task("Aufwand");
    TicketEditPanel tab = open(z);
    TicketDetailPanel detail = find(tab, TicketDetailPanel.class);
    kommentar(detail, "c1", "2", 1);
    kommentar(detail, "c2", "30", 0);
    assertEquals(2, detail.ticketTable.getRowCount());
    // The totals fit unit 1 as hours and unit 0 as minutes: 2 × 60 + 30 = 150 in field 28, and 150
    // / 60 = 2.5 in field 29.
    assertEquals(150, betrag(stored(z).get(28)), 0.001);
    assertEquals(2.5, betrag(stored(z).get(29)), 0.001);

    markiere(detail, "c1");
    // The edit dialog is armed before the edit click, and save() is called on the dialog directly.
    imDialog(d -> {
      TimeEntryDialog dlg = (TimeEntryDialog) d;
      find(dlg, JTextArea.class).setText("c1 neu");
      find(dlg, JTextField.class).setText("15");
      find(dlg, JComboBox.class).setSelectedIndex(0);
      dlg.save();
    });
    detail.editButton.doClick();
    // c1 is now 15 minutes, so 15 + 30 = 45, and 45 / 60 = 0.75.
    assertEquals(45, betrag(stored(z).get(28)), 0.001);
    assertEquals(0.75, betrag(stored(z).get(29)), 0.001);
    // Exactly one comment carries the new text, so the edit replaced the row instead of adding
    // one.
    assertEquals(1, cache.findZeilen(1452, 7, "c1 neu").size());

    markiere(detail, "c2");
    antworte(JOptionPane.YES_OPTION);
    detail.deleteButton.doClick();
    assertEquals(1, detail.ticketTable.getRowCount());
    // Only c1's 15 minutes remain after c2 is deleted.
    assertEquals(15, betrag(stored(z).get(28)), 0.001);
    schliessen(tab);
  }

  @Test
  void partnersAreLinkedEditedAndUnlinked() throws Exception{
    DataboxZeile z = task("Partner");
    TicketEditPanel tab = open(z);
    TickListPanel partners = find(tab, TickListPanel.class);
    // Armed before the newButton click: selects P1 in the list dialog and takes it over.
    waehle("P1", cc.s("uebernehmen"));
    ((JButton) feld(partners, "newButton")).doClick();
    assertEquals(1, partners.table.getRowCount());
    assertEquals(partner.getId(), partners.tableModel.getObjNachIndex(0).getId());

    partners.table.setRowSelectionInterval(0, 0);
    imDialog(d -> {
      // The field showing "Muster" is the partner's field 8, so the edit changes the partner
      // record itself in table 1470.
      find(d, JTextField.class, f -> "Muster".equals(f.getText())).setText("Muster2");
      find(d, JButton.class, b -> cc.s("speichern").equals(b.getText())).doClick();
    });
    ((JButton) feld(partners, "editButton")).doClick();
    assertEquals("Muster2", cc.getData().getTabelle(1470, 0).getObjById(partner.getId()).get(8));

    partners.table.setRowSelectionInterval(0, 0);
    antworte(JOptionPane.YES_OPTION);
    ((JButton) feld(partners, "deleteButton")).doClick();
    assertEquals(0, partners.table.getRowCount());
    // Unlinking removes only the link, and the partner row stays.
    assertNotNull(cc.getData().getTabelle(1470, 0).getObjById(partner.getId()));
    schliessen(tab);
  }

  @Test
  void summaryShowsTheTaskItsPartnersAndComments() throws Exception{
    DataboxZeile z = task("Zusammenfassung");
    // The link row pairs the task id in field 0 with the partner id in field 1; the comment row
    // has the task id in field 4 and its text in field 7.
    row(1471, 0, "" + z.getId(), 1, "" + partner.getId());
    row(1452, 4, "" + z.getId(), 7, "erster Kommentar");
    TicketEditPanel tab = open(z);
    JTabbedPane reiter = feld(tab, "tabbedPane");
    reiter.setSelectedIndex(reiter.getTabCount() - 1);
    // An empty invokeAndWait waits until the EDT has handled the events queued by the tab switch
    // before the HTML is read; it works only because the test runs off the EDT.
    SwingUtilities.invokeAndWait(() -> { });
    String html = find(tab, JEditorPane.class).getText();
    assertTrue(html.contains("Zusammenfassung"));
    assertTrue(html.contains("P1"));
    assertTrue(html.contains("erster Kommentar"));
    schliessen(tab);
  }

  @Test
  void pickersFillTheirOwnCombos() throws Exception{
    DataboxZeile z = task("Auswahl");
    TicketEditPanel tab = open(z);
    TicketDetailPanel detail = find(tab, TicketDetailPanel.class);
    // The priority is saved before the status is picked, to show that one picker leaves the other
    // combo alone.
    Object prioVorher = detail.priorityCombo.getSelectedItem();
    waehle("St pick", cc.s("uebernehmen"));
    ((JButton) feld(detail, "statusFolderButton")).doClick();
    assertEquals(statusPick, ((TmComboItem) detail.statusCombo.getSelectedItem()).getObj());
    assertEquals(prioVorher, detail.priorityCombo.getSelectedItem());

    Object statusVorher = detail.statusCombo.getSelectedItem();
    waehle("Pr pick", cc.s("uebernehmen"));
    ((JButton) feld(detail, "priorityFolderButton")).doClick();
    assertEquals(prioPick, ((TmComboItem) detail.priorityCombo.getSelectedItem()).getObj());
    assertEquals(statusVorher, detail.statusCombo.getSelectedItem());

    // The processor picker writes the user's name into the text field, and the priority picked
    // earlier stays.
    waehle("Pick User", cc.s("uebernehmen"));
    ((JButton) feld(detail, "processorFolderButton")).doClick();
    assertEquals("Pick User", detail.processorField.getText());
    assertEquals(prioPick, ((TmComboItem) detail.priorityCombo.getSelectedItem()).getObj());
    ((JButton) feld(tab, "saveButton")).doClick();
    // The saved task keeps the processor's user id in field 19 and the picked status in field 11.
    assertEquals("" + user.getId(), stored(z).get(19));
    assertEquals("" + statusPick.getId(), stored(z).get(11));
    schliessen(tab);
  }

  @Test
  void anotherOwnersLockMakesTheTabReadOnlyUntilTheLockIsFree() throws Exception{
    DataboxZeile z = task("Gesperrt");
    // A comment made under another owner, used to check that its edit and delete buttons are off.
    row(1452, 0, TmTimestamp.getCurTimeStamp(), 4, "" + z.getId(), 7, "fremd kommentiert");
    cache.addSperre(z.getId(), "fremd", 4711, "Fremder");
    // Opening a task locked by someone else shows a message, acknowledged here with OK.
    antworte(JOptionPane.OK_OPTION);
    TicketEditPanel tab = open(z);
    TicketDetailPanel detail = find(tab, TicketDetailPanel.class);
    JTextField betreff = feld(detail, "subjectField");
    JButton sperre = feld(tab, "lockButton");
    assertFalse(betreff.isEditable());
    assertTrue(sperre.isVisible());
    markiere(detail, "fremd kommentiert");
    assertFalse(detail.editButton.isEnabled() || detail.deleteButton.isEnabled());
    assertFalse(((JComboBox<?>) feld(feld(detail, "extraPropertiesController"), "categoryCombo")).isEnabled());
    assertFalse(cache.isOwnSperre(cache.getSperre("" + z.getId())));

    cache.deleteSperre("" + z.getId(), "fremd");
    // With the other owner's lock gone, the lock button takes the lock for this client and hides
    // itself.
    sperre.doClick();
    assertTrue(betreff.isEditable());
    assertFalse(sperre.isVisible());
    // Saving stays disabled until something changes.
    assertFalse(((JButton) feld(tab, "saveButton")).isEnabled());
    assertTrue(detail.deleteButton.isEnabled());
    assertTrue(cache.isOwnSperre(cache.getSperre("" + z.getId())));
    betreff.setText("Frei");
    ((JButton) feld(tab, "saveButton")).doClick();
    assertEquals("Frei", stored(z).get(5));
    // saving on close under another owner's lock writes nothing and keeps the tab
    cache.removeOwnSperre(z.getId());
    cache.addSperre(z.getId(), "fremd", 4711, "Fremder");
    betreff.setText("Fremd");
    // The first watcher answers YES to the save prompt and, from inside the EDT action, arms a
    // second one that acknowledges the message that follows.
    imDialog(d -> { find(d, JOptionPane.class).setValue(JOptionPane.YES_OPTION); antworte(JOptionPane.OK_OPTION); });
    schliessen(tab);
    assertEquals("Frei", stored(z).get(5));
    assertTrue(frame.getTabs().indexOfComponent(tab) >= 0);
    cache.deleteSperre("" + z.getId(), "fremd");
    // NO discards the change so the close goes through; afterwards the task holds no lock.
    antworte(JOptionPane.NO_OPTION);
    schliessen(tab);
    assertNull(cache.getSperre("" + z.getId()));
  }
}
