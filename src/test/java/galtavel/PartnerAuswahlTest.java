/*
 * Builds a PartnerListPanel directly, as the task editor's partner button does, on a fresh
 * server-mode controller with no partner list opened before. A partner added through its add
 * dialog must be the only row in table 1470, show in the panel's table and be read back by a
 * restarted controller.
 */
package galtavel;

import static galtavel.ListenTest.edt;
import static galtavel.TestSupport.find;
import static galtavel.ListenTest.klickSpaeter;
import static galtavel.ListenTest.setze;
import static galtavel.ListenTest.warte;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import galtavel.address.dialog.AddressEditDialog;
import galtavel.address.dialog.PartnerListPanel;

/** A partner made in the task editor's chooser, with no partner list opened before, lands in 1470. */
class PartnerAuswahlTest{

  @Test
  void neuerPartnerAusDerAuswahlLandetIn1470() throws Exception{
    AppController cc = TestSupport.startServerMode();
    // ListenTest.knopf and ListenTest.neustart work through ListenTest.cc, so it must point at
    // this controller.
    ListenTest.cc = cc;
    // as the task editor's partner button builds it
    PartnerListPanel auswahl = new PartnerListPanel(cc);
    klickSpaeter(ListenTest.knopf(auswahl, "hinzufuegen"));
    AddressEditDialog dlg = warte(AddressEditDialog.class);
    setze(dlg, "name1Field", "Aus der Auswahl");
    edt(() -> ListenTest.knopf(dlg, "speichern").doClick());
    assertEquals(1, cc.getData().getTabelle(1470, 0).getZeilen().size());
    assertEquals(1, find(auswahl, JTable.class, t -> true).getRowCount());
    assertEquals("Aus der Auswahl", ListenTest.neustart().getData().getTabelle(1470, 0).getZeilen().get(0).get(8));
  }
}
