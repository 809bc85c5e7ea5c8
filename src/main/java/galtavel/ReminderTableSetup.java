/*
 * Keeps the reminder table's stored column layout and sort order at the version strings declared
 * here, for variants 0 and 1. Both variants define the same sixteen columns, with the same first
 * arguments and names. They differ in the third argument and in several fourth arguments, and some
 * columns have -1 as the third argument in one variant and a number in the other. After a rebuild
 * the layout is stored and checkTableEmpty is called. The sort order is then checked against its
 * own version.
 */
package galtavel;

import java.util.ArrayList;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ReminderTableSetup {

  public static void ensureTables(Controller controller, int tabNrReminder, int variant) {

    TabellenColumns colsReminder = controller.getData().getTabellenSpalten()
        .getTabellenColumnNachTabNr(tabNrReminder, variant);
    final String VersionReminder = "1.04"; // wenn hier von Columns was geändert
                                           // wird, bitte auch Version von Colums
                                           // ändern !!!

    if (colsReminder == null
        || !colsReminder.getVersion().equals(VersionReminder)) {
      // This is reached when nothing is stored for this table number and variant, or when the
      // stored version string is not exactly "1.04".
      colsReminder = new TabellenColumns(tabNrReminder, variant,
          VersionReminder);

      if (variant == 0) {
        colsReminder.addColumn(0, "createdt", 8, 112, 2, 1);
        colsReminder.addColumn(0, "createtime", -1, 100, 2, 2);
        colsReminder.addColumn(2, "updatetime", -1, 100, 2, 2);
        colsReminder.addColumn(2, "updatedt", -1, 100, 2, 1);
        colsReminder.addColumn(4, "nummer", -1, 70, 2, 6);
        colsReminder.addColumn(5, "bezeichnung", -1, 220, 2, 0);
        colsReminder.addColumn(7, "ersteller", 5, 157, 2, 0);
        colsReminder.addColumn(8, "vorzulegen_am", 0, 100, 2, 3);
        colsReminder.addColumn(10, "wochentag", -1, 100, 2, 0);
        colsReminder.addColumn(12, "prioritaet", 3, 100, 2, 0);
        colsReminder.addColumn(13, "farbe#prioritaet", 4, 100, 2, 8);
        colsReminder.addColumn(15, "bearbeiter", 6, 183, 2, 0);
        colsReminder.addColumn(17, "kategorie", 7, 167, 2, 0);
        colsReminder.addColumn(18, "wiedervorlage-text", 9, 570, 2, 0);
        colsReminder.addColumn(20, "status", 1, 100, 2, 0);
        colsReminder.addColumn(21, "geschlossen_am", 2, 100, 2, 0);
      } else if (variant == 1) {
        colsReminder.addColumn(0, "createdt", -1, 112, 2, 1);
        colsReminder.addColumn(0, "createtime", -1, 100, 2, 2);
        colsReminder.addColumn(2, "updatetime", -1, 100, 2, 2);
        colsReminder.addColumn(2, "updatedt", -1, 100, 2, 1);
        colsReminder.addColumn(4, "nummer", -1, 70, 2, 6);
        colsReminder.addColumn(5, "bezeichnung", 0, 220, 2, 0);
        colsReminder.addColumn(7, "ersteller", -1, 100, 2, 0);
        colsReminder.addColumn(8, "vorzulegen_am", 1, 100, 2, 3);
        colsReminder.addColumn(10, "wochentag", -1, 100, 2, 0);
        colsReminder.addColumn(12, "prioritaet", 2, 100, 2, 0);
        colsReminder.addColumn(13, "farbe#prioritaet", 3, 100, 2, 8);
        colsReminder.addColumn(15, "bearbeiter", -1, 100, 2, 0);
        colsReminder.addColumn(17, "kategorie", 4, 100, 2, 0);
        colsReminder.addColumn(18, "wiedervorlage-text", 7, 791, 2, 0);
        colsReminder.addColumn(20, "status", 5, 167, 2, 0);
        colsReminder.addColumn(21, "geschlossen_am", 6, 152, 2, 0);
      }
     
      controller.getData().getTabellenSpalten().set(colsReminder);

      // This runs only after a rebuild, once the new layout has been stored.
      checkTableEmpty(controller, tabNrReminder, variant);
    }

    TabellenSortierung sortierungReminder = controller.getData()
        .getTabellenSortierungen()
        .getTabellenSortierungNachTabNr(tabNrReminder, variant);

    final String VersionSortReminder = "1.04"; // wenn hier von Sortier was
                                               // geändert wird, bitte auch
                                               // Version von Sortierung ändern
                                               // !!!

    if (sortierungReminder == null
        || !sortierungReminder.getVersion().equals(VersionSortReminder)) {
      // The two variants sort on different columns. Variant 0 uses 8 and 3, the first and last
      // arguments of "vorzulegen_am". Variant 1 uses 4 and 6, those of "nummer". Both pass false
      // as the fourth constructor argument.
      if (variant == 0) {
        TabellenSortierungsFeld[] feldsReminder = new TabellenSortierungsFeld[1];
        feldsReminder[0] = new TabellenSortierungsFeld(8, 3); // vorzulegen
        sortierungReminder = new TabellenSortierung(tabNrReminder, variant,
            VersionSortReminder, false, feldsReminder);
      } else if (variant == 1) {
        TabellenSortierungsFeld[] feldsReminder = new TabellenSortierungsFeld[1];
        feldsReminder[0] = new TabellenSortierungsFeld(4, 6);
        sortierungReminder = new TabellenSortierung(tabNrReminder, variant,
            VersionSortReminder, false, feldsReminder);
      }
      controller.getData().getTabellenSortierungen().set(sortierungReminder);
    } // wenn falsch Version
  }

  private static void checkTableEmpty(Controller controller, int tabNrReminder,
      int variant) {
    DataboxTabelle tabelleReminder = controller.getData()
        .getTabelle(tabNrReminder, 0);
    ArrayList<DataboxZeile> zeilenReminder = tabelleReminder.getZeilen();

    if (!zeilenReminder.isEmpty()) {
      return;
    }
  }

}
