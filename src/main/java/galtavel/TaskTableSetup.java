/*
 * Keeps the task entry table's stored column layout and sort order at the version strings declared
 * here. Variant 0 defines twenty columns. Variant 1 defines only the four create and update
 * columns plus "nummer" and "bezeichnung". A rebuilt layout is stored, and then checkTableEmpty is
 * called. The sort order is checked separately against its own version, and when it is replaced,
 * both variants sort on the "nummer" column.
 */
package galtavel;

import java.util.ArrayList;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class TaskTableSetup {
  
  public static void ensureTables(Controller controller, int tabNrEntry, int variant) {
    
    TabellenColumns colsEntry =
        controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNrEntry, variant);
    final String VersionEntry = "1.04"; // wenn hier von Columns was geändert wird, bitte auch Version von Colums ändern !!!

    // The version is compared as an exact string, so any stored value other than "1.04", higher or
    // lower, triggers a rebuild.
    if (colsEntry==null || !colsEntry.getVersion().equals(VersionEntry)) {
      colsEntry=new TabellenColumns(tabNrEntry,variant,VersionEntry);
      
      if (variant == 0) {
        colsEntry.addColumn(0, "createdt", 0, 112, 2, 1);
        colsEntry.addColumn(0, "createtime", 1, 100, 2, 2);
        colsEntry.addColumn(2, "updatetime", -1, 100, 2, 2);
        colsEntry.addColumn(2, "updatedt", -1, 100, 2, 1);
        colsEntry.addColumn(4, "nummer", 2, 70, 2, 6);
        colsEntry.addColumn(5, "betreff", 3, 450, 2, 0);
        colsEntry.addColumn(8, "kategorie", 8, 142, 2, 0);
        colsEntry.addColumn(10, "subkategorie", 9, 158, 2, 0);
        colsEntry.addColumn(12, "status", 5, 153, 2, 0);
        // "farbe#status" and "farbe#prioritaet" take the first arguments 13 and 16, one above
        // those of "status" (12) and "prioritaet" (15). They end in 8, like the "farbe" columns of
        // the other tables set up here.
        colsEntry.addColumn(13, "farbe#status", 4, 29, 2, 8);
        colsEntry.addColumn(15, "prioritaet", 7, 174, 2, 0);
        colsEntry.addColumn(16, "farbe#prioritaet", 6, 29, 2, 8);
        colsEntry.addColumn(18, "ersteller", -1, 220, 2, 0);
        colsEntry.addColumn(20, "bearbeiter", -1, 220, 2, 0);
        // The six effort columns all end in 7 and have -1 as the third argument; they differ only
        // in their first argument and in the part of the name after "#".
        colsEntry.addColumn(23, "geschaetzter_aufwand#minuten", -1, 220, 2, 7);
        colsEntry.addColumn(24, "geschaetzter_aufwand#stunden", -1, 220, 2, 7);
        colsEntry.addColumn(25, "geschaetzter_aufwand#tage", -1, 220, 2, 7);
        colsEntry.addColumn(28, "tatsaechlicher_aufwand#minuten", -1, 220, 2, 7);
        colsEntry.addColumn(29, "tatsaechlicher_aufwand#stunden", -1, 220, 2, 7);
        colsEntry.addColumn(30, "tatsaechlicher_aufwand#tage", -1, 220, 2, 7);
      }
      else if (variant == 1) {
        colsEntry.addColumn(0, "createdt", 0, 112, 2, 1);
        colsEntry.addColumn(0, "createtime", -1, 100, 2, 2);
        colsEntry.addColumn(2, "updatetime", -1, 100, 2, 2);
        colsEntry.addColumn(2, "updatedt", -1, 100, 2, 1);
        colsEntry.addColumn(4, "nummer", 1, 70, 2, 6);
        colsEntry.addColumn(5, "bezeichnung", 2, 220, 2, 0);
      }
      
      controller.getData().getTabellenSpalten().set(colsEntry);

      checkTableEmpty(controller, tabNrEntry, variant);
    }

    TabellenSortierung sortierungEntry =
        controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNrEntry, variant);
    
    final String VersionSortEntry = "1.02"; // wenn hier von Sortier was geändert wird, bitte auch Version von Sortierung ändern !!!

    if (sortierungEntry==null || !sortierungEntry.getVersion().equals(VersionSortEntry)) {
      // Both variants sort on 4 and 6, the first and last arguments of "nummer". Variant 0 passes
      // false as the fourth constructor argument and variant 1 passes true.
      if (variant == 0) {
        TabellenSortierungsFeld[] feldsEntry = new TabellenSortierungsFeld[1];
        feldsEntry[0] = new TabellenSortierungsFeld(4,6); // nummer
        sortierungEntry = new TabellenSortierung(tabNrEntry,variant,VersionSortEntry,
            false,feldsEntry);
      }
      else if (variant == 1) {
        TabellenSortierungsFeld[] feldsEntry = new TabellenSortierungsFeld[1];
        feldsEntry[0] = new TabellenSortierungsFeld(4,6);
        sortierungEntry = new TabellenSortierung(tabNrEntry,variant,VersionSortEntry,
            true,feldsEntry);
      }
      controller.getData().getTabellenSortierungen().set(sortierungEntry);
      
    } // wenn falsch Version
  }

  private static void checkTableEmpty(Controller controller, int tabNrEntry, int variant) {
    DataboxTabelle tabelleEntry = controller.getData().getTabelle(tabNrEntry, 0);
    ArrayList<DataboxZeile> zeilenEntry = tabelleEntry.getZeilen();

    if (!zeilenEntry.isEmpty()) {
      return;
    }
  }
}
