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
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import galtavel.AppController;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;

/**
 * Hauptfenster: haelt die Aufgabenliste, die Wiedervorlagen und jede geoeffnete
 * Liste bzw. Aufgabe als Reiter.
 */
public class MainFrame extends JFrame implements InterfaceOpenReiter{

  private AppController controller;
  private JTabbedPane tabs = new JTabbedPane();
  private JMenu listenMenu = new JMenu();

  public MainFrame(AppController controller, List langis){
    this.controller = controller;
    controller.setGui(this);
    setTitle("GaltaVel V2.01.09");
    setIconImage(Toolkit.getDefaultToolkit().getImage(MainFrame.class.getResource("/Icon.png")));
    // Schliessen beendet das Programm, damit der ShutdownHook die Sperren des Clients freigibt.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    listenMenu.setText(controller.s("listen"));
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(listenMenu);
    setJMenuBar(menuBar);
    getContentPane().add(tabs, BorderLayout.CENTER);
    setSize(1200, 800);
    setLocationRelativeTo(null);
  }

  /** Menueeintrag, der die Liste als Reiter oeffnet (oder den offenen Reiter zeigt). */
  private void addListe(String titel, Supplier<JComponent> panel){
    JMenuItem item = new JMenuItem(titel);
    item.addActionListener(e -> {
      int index = tabs.indexOfTab(titel);
      if(index < 0){
        addTab(titel, panel.get());
        index = tabs.getTabCount() - 1;
      }
      tabs.setSelectedIndex(index);
    });
    listenMenu.add(item);
  }

  /** Reiter mit Schliessen-Knopf. */
  private void addTab(String titel, JComponent comp){
    tabs.addTab(titel, comp);
    JPanel kopf = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    kopf.setOpaque(false);
    JLabel label = new JLabel(titel);
    JButton schliessen = new JButton("x");
    schliessen.setBorder(null);
    schliessen.setContentAreaFilled(false);
    schliessen.addActionListener(e -> tabClose(tabs.indexOfComponent(comp)));
    kopf.add(label);
    kopf.add(schliessen);
    tabs.setTabComponentAt(tabs.getTabCount() - 1, kopf);
  }

  public JTabbedPane getTabs(){
    return tabs;
  }

  public void refreshTickets(){
  }

  public void refreshFollowUps(){
  }

  public void appendTitle(String text){
    setTitle(getTitle() + text);
  }

  public void showTicket(int ticketId){
  }

  @Override
  public void openTab(DataboxZeile zeile){
  }

  @Override
  public void deleteObjGui(DataboxZeile zeile){
  }

  @Override
  public void refreshTabelle(DataboxZeile zeile){
  }

  @Override
  public void refreshTabName(JPanel tab, String name){
    int index = tabs.indexOfComponent(tab);
    if(index >= 0){
      tabs.setTitleAt(index, name);
      if(tabs.getTabComponentAt(index) != null){
        ((JLabel)((JPanel)tabs.getTabComponentAt(index)).getComponent(0)).setText(name);
      }
    }
  }

  @Override
  public void tabClose(int index){
    if(index >= 0){
      tabs.remove(index);
    }
  }
}
