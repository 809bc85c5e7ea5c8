// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.tmUtils.TmZahl;

/**
 * List of the table in the detail's config: filter field, table, new/edit/delete (and refresh)
 * buttons, and the detail panel below unless hidden.
 */
public class PanelEinstellungListe extends JPanel {
  final Controller c;
  final InterfacePanelEinstellungen_Detail d;
  final PanelEinstellungListeConfig cfg;
  final JTextField filterFeld = new JTextField(15);
  final JTable table = new JTable();
  private final JLabel anzahl = new JLabel();
  private final PanelEinstellungListe_Filter_BenDef filter;
  final TabellenModell model;

  public PanelEinstellungListe(Controller c, InterfacePanelEinstellungen_Detail d) {
    super(new BorderLayout());
    this.c = c;
    this.d = d;
    cfg = d.getConfig();
    filter = new PanelEinstellungListe_Filter_BenDef(c);
    model = TmTabelle.setTabMod(c, cfg.tabelleNummer, cfg.tabellenVariante, table, filter);
    TmTabelle.setStyle(table);
    table.setSelectionMode(cfg.multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);

    JPanel oben = new JPanel(new FlowLayout(FlowLayout.LEFT));
    if (!cfg.filter1Hide) {
      oben.add(new JLabel(c.s("filterbegriff") + ":"));
      oben.add(filterFeld);
    }
    oben.add(anzahl);
    JPanel unten = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JButton neu = new JButton(c.s("hinzufuegen"));
    JButton aendern = new JButton(c.s("aendern"));
    JButton loeschen = new JButton(c.s("loeschen"));
    JButton aktualisieren = new JButton(c.s("aktualisieren"));
    unten.add(neu);
    unten.add(aendern);
    unten.add(loeschen);
    if (!cfg.buttonRefreshHide) {
      unten.add(aktualisieren);
    }
    neu.addActionListener(e -> new DialogEinstellung_Edit(c, d.getPanelEinstellung_Edit(), cfg.tabelleNummer, cfg.tabellenVariante, this::refreshTabelle, null, null));
    aendern.addActionListener(e -> {
      List<DataboxZeile> rows = getSelected();
      if (!rows.isEmpty()) {
        new DialogEinstellung_Edit(c, d.getPanelEinstellung_Edit(), cfg.tabelleNummer, cfg.tabellenVariante, this::refreshTabelle, rows.get(0), null);
      }
    });
    loeschen.addActionListener(e -> loeschen());
    aktualisieren.addActionListener(e -> refreshTabelle(null));
    TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(c, null, cfg.tabelleNummer, cfg.tabellenVariante, model, table),
        neu, c.s("hinzufuegen"), loeschen, c.s("loeschen"), aendern, c.s("aendern"), null, null);
    filterFeld.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        filtern();
      }

      public void removeUpdate(DocumentEvent e) {
        filtern();
      }

      public void changedUpdate(DocumentEvent e) {
        filtern();
      }
    });
    table.getSelectionModel().addListSelectionListener(e -> d.showDataboxZeile(getSelected()));

    JPanel mitte = new JPanel(new BorderLayout());
    mitte.add(new JScrollPane(table), BorderLayout.CENTER);
    if (!cfg.panelDetailHide) {
      mitte.add(d.getPanel(), BorderLayout.SOUTH);
    }
    add(oben, BorderLayout.NORTH);
    add(mitte, BorderLayout.CENTER);
    add(unten, BorderLayout.SOUTH);
    d.setPanelTabelle(this);
    refreshTabelle(null);
  }

  /** The filter term is searched in every column of the layout. */
  private void filtern() {
    filter.removeAllBedingungen();
    String text = filterFeld.getText().trim();
    TabellenColumns columns = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(cfg.tabelleNummer, cfg.tabellenVariante);
    if (!text.isEmpty() && columns != null) {
      List<Integer> felder = new ArrayList<>();
      for (TabellenColumns.Spalte s : columns.getSpalten()) {
        felder.add(s.feld);
      }
      filter.addBedingung(felder, text, 6);
    }
    refreshTabelle(null);
  }

  List<DataboxZeile> getSelected() {
    List<DataboxZeile> rows = new ArrayList<>();
    for (int r : table.getSelectedRows()) {
      rows.add(model.getObjNachIndex(r));
    }
    return rows;
  }

  private void loeschen() {
    List<DataboxZeile> rows = getSelected();
    if (rows.isEmpty() || JOptionPane.showConfirmDialog(this, c.s("wollen_sie_wirklich_folgende_objekte_loeschen"),
        c.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
      return;
    }
    for (DataboxZeile z : rows) {
      c.getData().remove(cfg.tabelleNummer, z);
    }
    refreshTabelle(null);
  }

  /** Re-reads the rows and selects z if given. */
  public void refreshTabelle(DataboxZeile z) {
    TmTabelle.refreshTabelle(model, z, table);
    anzahl.setText("[" + TmZahl.getZahlToString(c, table.getRowCount()) + "]");
  }
}
