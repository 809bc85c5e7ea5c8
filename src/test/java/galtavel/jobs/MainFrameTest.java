/*
 * Builds a MainFrame on a fresh controller and checks that it becomes the controller's GUI and
 * keeps the task list and the follow-ups as its first two tabs. It also checks that the connection
 * description appears in the title and that each list opens only once however often its menu item
 * is clicked. Opening a task with null yields a TicketEditPanel.
 */
package galtavel.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.jupiter.api.Test;

import galtavel.AppController;
import galtavel.TestSupport;
import galtavel.connection.ConnectionSettings;
import galtavel.editor.TaskListPanel;
import galtavel.editor.TicketEditPanel;
import galtavel.rowactions.WiedervorlagenPanel;

/** J3: the main window is the controller's GUI, hosts the task list, the follow-ups, every list and task tabs. */
class MainFrameTest{

  @Test
  void mainWindowHostsTheProgramsPanels() throws Exception{
    AppController cc = TestSupport.startServerMode();
    MainFrame frame = new MainFrame(cc, null);
    // The constructor registers the frame itself; no setGui call is made here.
    assertSame(frame, cc.getGui());
    frame.refreshTickets();
    frame.refreshFollowUps();
    assertTrue(frame.getTabs().getComponentAt(0) instanceof TaskListPanel);
    assertTrue(frame.getTabs().getComponentAt(1) instanceof WiedervorlagenPanel);
    frame.appendTitle(ConnectionSettings.describeConnection(cc));
    assertTrue(frame.getTitle().contains(cc.s("servermodus")));

    JMenu listen = frame.getJMenuBar().getMenu(0);
    for(int i = 0; i < listen.getItemCount(); i++){
      // Each item is clicked twice, yet the final count allows one tab per item, so a second click
      // must reuse the list already open.
      listen.getItem(i).doClick();
      listen.getItem(i).doClick();
    }
    // The 2 counts the task list and follow-up tabs.
    assertEquals(2 + listen.getItemCount(), frame.getTabs().getTabCount());

    frame.openTab(null);
    assertTrue(frame.getTabs().getSelectedComponent() instanceof TicketEditPanel);
    assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
  }
}
