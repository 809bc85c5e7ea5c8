/*
 * Sets up a server-mode instance with two statuses, a second user named "Fremd" and a template
 * row, then opens the main window and takes its first tab as the task list. A daemon thread works
 * through the open windows on the event thread every 100 ms. It saves shown edit dialogs and
 * answers option panes "yes", so clicks that open modal confirmations or dialogs can return. Tests
 * create tasks and follow-ups directly in the data tables, then drive the task list, the
 * filter-preset dialog, a task's follow-up panel and the follow-up overview by clicking buttons
 * and counting table rows. The static rows and the window are shared by all tests, and each test
 * uses its own subject prefix to keep its rows apart.
 */
package galtavel.editor;

import static galtavel.TestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import galtavel.AppController;
import galtavel.SelectedRow;
import galtavel.TabellenDataCache;
import galtavel.TestSupport;
import galtavel.jobs.MainFrame;
import galtavel.rowactions.WiedervorlagenPanel;

import tmtemplate.databox.DataboxZeile;

/** J6, J8, J9 (task list), J11 (follow-ups of a task), J14 (follow-up overview), as the main window joins them. */
class TasksTest{

  static AppController cc;
  static MainFrame frame;
  static TaskListPanel liste;
  /**
   * offen and zu are status rows, fremd a second user row, vorlage a row of the template table.
   */
  static DataboxZeile offen, zu, fremd, vorlage;
  /** Texts of the option panes answered "yes" by the helper thread. */
  static final List<String> meldungen = new CopyOnWriteArrayList<>();

  @BeforeAll
  static void setUp() throws Exception{
    cc = TestSupport.startServerMode();
    offen = row(1410, 0, "offen_st");
    zu = row(1410, 0, "zu_st");
    // zu's id goes into table 1411; with the open-only box set, the zu task is the one the list
    // leaves out, as the counts in taskListFiltersRefreshesAndDeletes show.
    row(1411, 0, "" + zu.getId());
    // User row whose field 6 is "Fremd"; it serves as the other editor, the other follow-up owner
    // and the other lock holder.
    fremd = row(1401, 6, "Fremd");
    vorlage = row(1454, 0, "Vorlage");
    frame = new MainFrame(cc, null);
    // Both refreshes fill the tabs before tab 0 is cast to the task list.
    frame.refreshTickets();
    frame.refreshFollowUps();
    liste = (TaskListPanel) frame.getTabs().getComponentAt(0);
    // Modal dialogs: option panes are answered "yes", a shown follow-up dialog saves. A dialog is
    // answered on the pass after the one that first saw it, once its "shown" event has run.
    Set<Window> gesehen = new HashSet<>();
    Thread t = new Thread(() -> {
      while(true){
        // All window and component access happens on the event thread through invokeLater.
        SwingUtilities.invokeLater(() -> {
          for(Window w : Window.getWindows()){
            JOptionPane p = find(w, JOptionPane.class, c -> true);
            // Hidden windows are skipped; add returns true on the first sight, so a showing window
            // is only handled on the next pass, roughly 100 to 200 ms after it appears.
            if(!w.isShowing() || gesehen.add(w)){
              continue;
            }
            // Dropping the window from the set means that if it is shown again, it again waits one
            // pass before it is answered.
            gesehen.remove(w);
            if(w instanceof TaskEditDialog){
              ((TaskEditDialog) w).onSaveButton(null);
            }else if(p != null){
              // The message is recorded before the answer, so tests can check what was asked and
              // how often.
              meldungen.add("" + p.getMessage());
              p.setValue(JOptionPane.YES_OPTION);
            }
          }
        });
        try{
          Thread.sleep(100);
        }catch(InterruptedException e){
          return;
        }
      }
    });
    // As a daemon the thread does not keep the JVM alive, and an interrupt during the sleep ends
    // the loop.
    t.setDaemon(true);
    t.start();
  }

  /**
   * Sets a single field, adds the row to table tab and returns it, so callers can use its id.
   */
  static DataboxZeile row(int tab, int feld, String wert){
    DataboxZeile z = cc.newDto();
    z.set(feld, wert);
    cc.getData().add(tab, z);
    return z;
  }

  /**
   * Field 5 holds the subject, 11 the status id and 19 the editor's user id.
   */
  static DataboxZeile task(String betreff, DataboxZeile status, int bearbeiter){
    DataboxZeile z = cc.newDto();
    z.set(5, betreff);
    z.set(11, status.getId());
    z.set(19, bearbeiter);
    cc.getData().add(1450, z);
    return z;
  }

  /**
   * Compares the item texts; if none matches, the selection stays unchanged, and if several match,
   * the last one wins.
   */
  static void select(JComboBox c, String text){
    for(int i = 0; i < c.getItemCount(); i++){
      if(c.getItemAt(i).toString().equals(text)){
        c.setSelectedIndex(i);
      }
    }
  }

  static AbstractButton button(Container c, String text){
    // Matches the tooltip as well, for buttons found by tooltip rather than label, such as
    // refresh.
    return find(c, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText()));
  }

  static JTable table(Container c){
    return find(c, JTable.class, t -> true);
  }

  static int admin(){
    // The administrator row that TestSupport selected in table 1401.
    return SelectedRow.getSelected().getId();
  }

  /** Resets the list's filter (clear button), then sets search text and the two boxes. */
  static JTable filter(String suche, String offenNur, String eigene){
    // Clearing first keeps filters set by earlier tests from carrying over; field 1 is the search
    // text, and 10 and 11 take "J" or "N".
    button(liste, cc.s("filter_loeschen")).doClick();
    DataboxZeile p = cc.newDto();
    p.set(1, suche);
    p.set(10, offenNur);
    p.set(11, eigene);
    liste.fillFromRow(p);
    return table(liste);
  }

  @Test
  void taskListFiltersRefreshesAndDeletes(){
    task("j6 eins", offen, admin());
    task("j6 zwei", zu, admin());
    DataboxZeile drei = task("j6 drei", offen, fremd.getId());
    JTable table = filter("j6 ", "J", "J");
    // With open-only and own both on, only "j6 eins" (open, admin) matches.
    assertEquals(1, table.getRowCount());
    button(liste, cc.s("eigene_aufgaben")).doClick();
    // Turning own off adds "j6 drei", which belongs to Fremd.
    assertEquals(2, table.getRowCount());
    button(liste, cc.s("nicht_abgeschlossen")).doClick();
    // Turning open-only off also adds "j6 zwei" with status zu.
    assertEquals(3, table.getRowCount());
    select(liste.editorCombo, "Fremd");
    // Picking the editor Fremd leaves only "j6 drei".
    assertEquals(1, table.getRowCount());
    // refresh reloads and clears the search
    find(liste, AbstractButton.class, k -> cc.s("aktualisieren").equals(k.getToolTipText())).doClick();
    assertEquals("", liste.getSearchText());
    // J8: delete the selected task after the confirmation
    table = filter("j6 drei", "N", "N");
    assertEquals(1, table.getRowCount());
    table.setRowSelectionInterval(0, 0);
    // The helper thread answers the delete confirmation "yes", so the row leaves both the table
    // and table 1450.
    button(liste, cc.s("loeschen")).doClick();
    assertNull(cc.getData().getTabelle(1450, 0).getObjById(drei.getId()));
    assertEquals(0, table.getRowCount());
    // New opens a task tab
    int tabs = frame.getTabs().getTabCount();
    button(liste, cc.s("anlegen")).doClick();
    assertEquals(tabs + 1, frame.getTabs().getTabCount());
  }

  @Test
  void filterPresetsAreSavedAndApplied(){
    task("j9 eins", offen, admin());
    task("j9 zwei", zu, admin());
    filter("j9 ", "N", "J");
    select(liste.statusCombo, "zu_st");
    FilterDialog dia = new FilterDialog(cc, liste, new NullUpdateListener(liste));
    dia.nameField.setText("j9 preset");
    // The preset is saved as a row of table 1459 named by nameField, holding search (1), status id
    // (4) and the two boxes (10, 11).
    dia.savePreset();
    DataboxZeile p = cc.getData().getTabelle(1459, 0).suchen(0, "j9 preset");
    assertEquals("j9 ", p.get(1));
    assertEquals("" + zu.getId(), p.get(4));
    assertEquals("N", p.get(10));
    assertEquals("J", p.get(11));
    // A different filter is set first, so the later values can only come from applying the preset.
    filter("", "J", "J");
    dia = new FilterDialog(cc, liste, new NullUpdateListener(liste));
    select(dia.presetCombo, "j9 preset");
    dia.applyPreset();
    assertEquals("j9 ", liste.getSearchText());
    assertEquals(1, table(liste).getRowCount());
    // With status zu and open-only off, "j9 zwei" is the only match.
    assertEquals("j9 zwei", liste.tableModel.getObjNachIndex(0).get(5));
  }

  @Test
  void followUpsOfATaskKeepTheirTemplateAndRespectLocks(){
    DataboxZeile task = task("j11", offen, admin());
    ReminderPanel panel = new ReminderPanel(cc, task.getId());
    // The new follow-up references the task through its field 3.
    button(panel, cc.s("hinzufuegen")).doClick();
    assertEquals(1, table(panel).getRowCount());
    DataboxZeile wv = panel.tableModel.getObjNachIndex(0);
    assertEquals("" + task.getId(), wv.get(3));
    // the template picker sets field 16; an edit through the edit button keeps it
    TaskEditDialog dia = new TaskEditDialog(cc, -1, wv, o -> {});
    new TaskTemplateRowListener(dia).updateListener(vorlage);
    dia.onSaveButton(null);
    table(panel).setRowSelectionInterval(0, 0);
    // The edit button opens the dialog, which the helper thread saves; field 16 must still hold
    // the template id afterwards.
    button(panel, cc.s("aendern")).doClick();
    assertEquals("" + vorlage.getId(), cc.getData().getTabelle(1453, 0).getObjById(wv.getId()).get(16));
    // another owner's lock: the dialog is read-only and saving is refused
    TabellenDataCache data = (TabellenDataCache) cc.getData();
    data.removeOwnSperre(wv.getId());
    // The own lock is replaced by Fremd's, so opening the dialog shows a message naming Fremd that
    // the helper answers.
    data.addSperre(wv.getId(), "fremd", fremd.getId(), "Fremd");
    boolean[] gespeichert = {false};
    dia = new TaskEditDialog(cc, -1, wv, o -> gespeichert[0] = true);
    assertTrue(meldungen.stream().anyMatch(m -> m.contains("Fremd")));
    assertFalse(button(dia.getContentPane(), cc.s("speichern")).isEnabled());
    dia.onSaveButton(null);
    assertFalse(gespeichert[0]);
    // The lock is removed so that the delete below is not blocked by it.
    data.deleteSperre("" + wv.getId(), "fremd");
    // delete
    table(panel).setRowSelectionInterval(0, 0);
    button(panel, cc.s("loeschen")).doClick();
    assertEquals(0, table(panel).getRowCount());
  }

  @Test
  void followUpOverviewFiltersMarksDoneAndShowsTheTask(){
    DataboxZeile task = task("j14", offen, admin());
    DataboxZeile eigene = followUp(task, admin(), "J14 eigene", vorlage);
    followUp(task, fremd.getId(), "J14 fremde", null);
    WiedervorlagenPanel panel = (WiedervorlagenPanel) frame.getTabs().getComponentAt(1);
    find(panel, JTextField.class, f -> true).setText("J14");
    JTable table = table(panel);
    // Only the admin's own follow-up matches at first; the check box then adds Fremd's.
    assertEquals(1, table.getRowCount());
    find(panel, JCheckBox.class, b -> true).doClick();
    assertEquals(2, table.getRowCount());
    // The combo with other than three items is the one holding templates; picking "Vorlage" keeps
    // only the follow-up with that template.
    select(find(panel, JComboBox.class, c -> c.getItemCount() != 3), "Vorlage");
    assertEquals(1, table.getRowCount());
    table.setRowSelectionInterval(0, 0);
    button(panel, cc.s("schliessen")).doClick();
    // Closing marks the follow-up done: "J" in field 19 and the localized word for closed in field
    // 20; done rows then drop out of the table.
    assertEquals("J", eigene.get(19));
    assertEquals(cc.s("abgeschlossen"), eigene.get(20));
    assertEquals(0, table.getRowCount());
    // "show in main window" of the follow-up dialog opens the task
    int tabs = frame.getTabs().getTabCount();
    new TaskEditDialog(cc, -1, eigene, o -> {}).onOpenInMain(null);
    assertEquals(tabs + 1, frame.getTabs().getTabCount());
    // onOpenInMain adds a tab and selects the task's edit panel, whose row is the follow-up's
    // task.
    assertEquals(task.getId(), ((TicketEditPanel) frame.getTabs().getSelectedComponent()).getObj().getId());
    // after a reload one click on delete asks once
    int gefragt = meldungen.size();
    panel.reload();
    button(panel, cc.s("loeschen")).doClick();
    // Exactly one new option-pane message must appear for the single delete click.
    assertEquals(gefragt + 1, meldungen.size());
  }

  /**
   * Field 3 holds the task id, 14 the owner, 16 the template id or an empty string, and 19 "N" for
   * not done.
   */
  static DataboxZeile followUp(DataboxZeile task, int bearbeiter, String text, DataboxZeile vorlage){
    DataboxZeile z = cc.newDto();
    z.set(3, task.getId());
    z.set(5, text);
    z.set(14, bearbeiter);
    z.set(16, vorlage == null ? "" : "" + vorlage.getId());
    z.set(19, "N");
    cc.getData().add(1453, z);
    return z;
  }
}
