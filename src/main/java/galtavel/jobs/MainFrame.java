/*
 * Main window that shows lists, the task list, the follow-up list and each open task as tabs of
 * one JTabbedPane. The lists menu gets one item per list. Most items build their panel only on
 * first open and later reselect the tab by its title. Task tabs are TicketEditPanel instances
 * opened through openTab, found again by row id in isTicketTab and closed through schliessen,
 * which asks about unsaved changes. refreshTickets and refreshFollowUps create their tabs on first
 * call; showTicket and refreshTabelle use taskList, so refreshTickets must have run before them.
 */
package galtavel.jobs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import galtavel.AppController;
import galtavel.account.UserListPanel;
import galtavel.address.dialog.BusinessPartnerPanel;
import galtavel.connection.ConnectionSettings;
import galtavel.connection.server.UserLockPanel;
import galtavel.dialog.FollowUpTemplateDict;
import galtavel.editor.TaskListPanel;
import galtavel.editor.TicketEditPanel;
import galtavel.rowactions.WiedervorlagenPanel;
import galtavel.attribute.EigenschaftenPanel;
import galtavel.category.ui.CategoryPanel;
import galtavel.category.ui.SubkategorieListPanel;
import galtavel.chart.StatisticsChartPanel;
import galtavel.gui.statistics.CategoryChartPanel;
import galtavel.jobs.setup.PriorityPanel;
import galtavel.jobs.setup.numbering.StatusDetailPanel;
import galtavel.jobs.setup.numbering.StatusListPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Hauptfenster: hält die Aufgabenliste, die Wiedervorlagen und jede geöffnete
 * Liste bzw. Aufgabe als Reiter.
 */
public class MainFrame extends JFrame implements InterfaceOpenReiter{

  private AppController controller;
  private JTabbedPane tabs = new JTabbedPane();
  private JMenu listenMenu = new JMenu();
  /**
   * Null until refreshTickets first runs; showTicket and refreshTabelle use it without a check.
   */
  private TaskListPanel taskList;
  private WiedervorlagenPanel followUps;

  public MainFrame(AppController controller, List languages){
    this.controller = controller;
    // Registered before any panel is built, so dialogs that take controller.getGui() as owner get
    // this frame.
    controller.setGui(this);
    setTitle("GaltaVel V2.01.09");
    setIconImage(Toolkit.getDefaultToolkit().getImage(MainFrame.class.getResource("/Icon.png")));
    // Schließen beendet das Programm, damit der ShutdownHook die Sperren des Clients freigibt.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    listenMenu.setText(controller.s("listen"));
    addListe(controller.s("geschaeftspartner"), () -> new BusinessPartnerPanel(controller).getPanel());
    addListe(controller.s("benutzer_pl"), () -> new UserListPanel(controller).getPanel());
    addListe(controller.s("wiedervorlage") + " - " + controller.s("kategorien"), () -> new FollowUpTemplateDict(controller, 0).getPanel());
    // The user lock list is offered only in server mode.
    if (ConnectionSettings.isServerMode(controller)) addListe(controller.s("benutzer-sperren"), () -> new UserLockPanel(controller).getPanel());
    addListe(controller.s("kategorien"), () -> new CategoryPanel(controller).getPanel());
    addListe(controller.s("subkategorie"), () -> new SubkategorieListPanel(controller).getPanel());
    addListe(controller.s("status"), () -> new PE_TAB(controller, new StatusDetailPanel(controller), null).getPanel());
    addListe(controller.s("prioritaet"), () -> new PE_TAB(controller, new PriorityPanel(controller), null).getPanel());
    addListe(controller.s("abgeschlossen"), () -> new StatusListPanel(controller).getPanel());
    addListe(controller.s("eigenschaften"), () -> new EigenschaftenPanel(controller).getPanel());
    // The two chart panels are built once here, so their suppliers return the same instance and a
    // closed chart tab reopens with its previous state.
    StatisticsChartPanel verlauf = new StatisticsChartPanel(controller);
    addListe(StatisticsChartPanel.chartTitle, () -> verlauf);
    CategoryChartPanel aufgabenChart = new CategoryChartPanel(controller);
    addListe(CategoryChartPanel.title, () -> aufgabenChart);
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(listenMenu);
    setJMenuBar(menuBar);
    getContentPane().add(tabs, BorderLayout.CENTER);
    setSize(1400, 900);
    // 1400 by 900 is the size the window returns to when it is no longer maximized.
    setExtendedState(JFrame.MAXIMIZED_BOTH);
    setLocationRelativeTo(null);
  }

  /** Menüeintrag, der die Liste als Reiter öffnet (oder den offenen Reiter zeigt). */
  private void addListe(String titel, Supplier<JComponent> panel){
    JMenuItem item = new JMenuItem(titel);
    item.addActionListener(e -> {
      // indexOfTab finds the first tab with exactly this title; if there is none, the panel is
      // built and appended at the end, which is why the new index is the last one.
      int index = tabs.indexOfTab(titel);
      if(index < 0){
        addTab(titel, panel.get());
        index = tabs.getTabCount() - 1;
      }
      tabs.setSelectedIndex(index);
    });
    listenMenu.add(item);
  }

  /** Reiter mit Schließen-Knopf. */
  private void addTab(String titel, JComponent comp){
    tabs.addTab(titel, comp);
    // This header is displayed in place of the plain title; its label must stay the first child
    // because refreshTabName updates getComponent(0).
    JPanel kopf = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    kopf.setOpaque(false);
    JLabel label = new JLabel(titel);
    JButton schliessen = new JButton("x");
    schliessen.setBorder(null);
    schliessen.setContentAreaFilled(false);
    // The button captures the component, not the index, because indices shift as other tabs close.
    schliessen.addActionListener(e -> schliessen(comp));
    kopf.add(label);
    kopf.add(schliessen);
    tabs.setTabComponentAt(tabs.getTabCount() - 1, kopf);
  }

  /** Schließen-Knopf: ein Aufgabenreiter fragt bei ungespeicherten Änderungen nach und gibt seine Sperre frei. */
  private void schliessen(JComponent comp){
    int index = tabs.indexOfComponent(comp);
    // Panels that are not edit panels are removed at once by this frame's tabClose.
    if(!(comp instanceof InterfacePanel_Edit)){
      tabClose(index);
      return;
    }
    InterfacePanel_Edit panel = (InterfacePanel_Edit) comp;
    // Only when tabEscFragen returns false is the user asked: Yes closes only if saving succeeds,
    // No discards through tabEscClickCancel, and Cancel or closing the question keeps the tab.
    if(!panel.tabEscFragen()){
      int antw = JOptionPane.showConfirmDialog(this, panel.tabFrageMess(), panel.tabFrageTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
      if(antw == JOptionPane.YES_OPTION){
        if(!panel.tabEscClickSave()) return;
      }else if(antw == JOptionPane.NO_OPTION){
        panel.tabEscClickCancel();
      }else{
        return;
      }
    }
    // The edit panel's own tabClose does the removal, not the frame's.
    panel.tabClose(index);
  }

  public JTabbedPane getTabs(){
    return tabs;
  }

  public void refreshTickets(){
    // Created on first call and inserted at index 0, so the task list is the first tab even if
    // other tabs were opened earlier.
    if(taskList == null){
      taskList = new TaskListPanel(controller, this);
      taskList.initTable();
      tabs.insertTab(TaskListPanel.taskName, null, taskList, null, 0);
    }
    taskList.refreshTable();
  }

  public void refreshFollowUps(){
    // Das erste reload() baut die Tabelle und hängt die Knopf-Listener an.
    if(followUps == null){
      followUps = new WiedervorlagenPanel(controller, 0);
      followUps.reload();
      // Appended after the tabs that are already open.
      tabs.addTab(WiedervorlagenPanel.panelTitle, followUps);
    }
    followUps.refreshTable();
  }

  public void appendTitle(String text){
    // The text is appended with no separator.
    setTitle(getTitle() + text);
  }

  public void showTicket(int ticketId){
    // Requires refreshTickets to have created taskList first.
    taskList.openTicketById(ticketId);
  }

  @Override
  public void openTab(DataboxZeile zeile){
    // Eine schon geöffnete Aufgabe bekommt keinen zweiten Reiter: beide teilten sich eine Sperre.
    for(int i = 0; zeile != null && i < tabs.getTabCount(); i++){
      if(isTicketTab(i, zeile)){
        tabs.setSelectedIndex(i);
        return;
      }
    }
    // A null row, meaning a new task, skips the search and always gets a fresh tab titled with
    // getPanelTitelNew.
    TicketEditPanel panel = new TicketEditPanel(controller, this, zeile);
    panel.setObjToGui(zeile);
    addTab(zeile == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit(), panel);
    tabs.setSelectedComponent(panel);
  }

  @Override
  public void deleteObjGui(DataboxZeile zeile){
    // Walks from the last tab down so closing one does not shift the indices still to be checked;
    // every tab showing that task is closed.
    for(int i = tabs.getTabCount() - 1; i >= 0; i--){
      if(isTicketTab(i, zeile)){
        ((TicketEditPanel) tabs.getComponentAt(i)).tabClose(i);
      }
    }
  }

  /** Ob der Reiter an index die Aufgabe zeile bearbeitet. */
  private boolean isTicketTab(int index, DataboxZeile zeile){
    // Tabs of new tasks, whose getObj is null, never match; ids are compared with ==.
    return tabs.getComponentAt(index) instanceof TicketEditPanel panel && panel.getObj() != null && panel.getObj().getId() == zeile.getId();
  }

  @Override
  public void refreshTabelle(DataboxZeile zeile){
    // The row is ignored and the whole task list is reloaded.
    taskList.refreshTable();
  }

  @Override
  public void refreshTabName(JPanel tab, String name){
    int index = tabs.indexOfComponent(tab);
    if(index >= 0){
      tabs.setTitleAt(index, name);
      // The custom header hides the title set by setTitleAt, so its label is updated as well.
      if(tabs.getTabComponentAt(index) != null){
        ((JLabel)((JPanel)tabs.getTabComponentAt(index)).getComponent(0)).setText(name);
      }
    }
  }

  @Override
  public void tabClose(int index){
    // A negative index, as indexOfComponent returns for a component not in the pane, is ignored.
    if(index >= 0){
      tabs.remove(index);
    }
  }
}
