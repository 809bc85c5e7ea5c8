/*
 * Keeps the stored column layout and sort order of the comment entry table in step with the
 * version strings declared here. The column part rebuilds and stores the layout when none exists
 * or when its version differs, and then calls checkTableEmpty. The sort part runs the same check
 * on its own version, whether or not the columns were rebuilt. Variant 0 gets ten columns. Variant
 * 1 gets only the four create and update columns.
 */
package galtavel;

import java.util.ArrayList;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class CommentTableSetup {
  
  public static void ensureTables(Controller controller, int tabNrEntryValue, int variant) {
    
    TabellenColumns colsEntryValue =
        controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNrEntryValue, variant);
    final String VersionEntryValue = "1.05"; // wenn hier von Columns was geändert wird, bitte auch Version von Colums ändern !!!

    if (colsEntryValue==null || !colsEntryValue.getVersion().equals(VersionEntryValue)) {
      colsEntryValue=new TabellenColumns(tabNrEntryValue,variant,VersionEntryValue);
      
      if (variant == 0) {
          // "createdt" and "createtime" share the first argument 0, and "updatetime" and
          // "updatedt" share 2. Within each pair the last argument differs, 1 for the date entry
          // and 2 for the time entry.
          colsEntryValue.addColumn(0, "createdt", 0, 112, 2, 1);
          colsEntryValue.addColumn(0, "createtime", 1, 100, 2, 2);
          colsEntryValue.addColumn(2, "updatetime", -1, 100, 2, 2);
          colsEntryValue.addColumn(2, "updatedt", -1, 100, 2, 1);
          colsEntryValue.addColumn(6, "bearbeiter", 2, 200, 2, 0);
          colsEntryValue.addColumn(7, "kommentar", 7, 585, 2, 0);
          colsEntryValue.addColumn(8, "aufwand", 3, 87, 2, 0);
          colsEntryValue.addColumn(9, "einheit", 4, 118, 2, 0);
          colsEntryValue.addColumn(14, "status", 6, 128, 2, 0);
          colsEntryValue.addColumn(15, "farbe", 5, 57, 2, 8);
        } else if (variant == 1) {
          colsEntryValue.addColumn(0, "createdt", 0, 112, 2, 1);
          colsEntryValue.addColumn(0, "createtime", -1, 100, 2, 2);
          colsEntryValue.addColumn(2, "updatetime", -1, 100, 2, 2);
          colsEntryValue.addColumn(2, "updatedt", -1, 100, 2, 1);
        }
      
      controller.getData().getTabellenSpalten().set(colsEntryValue);

      // This runs only when the layout has just been rebuilt, and only after the new layout is
      // stored.
      checkTableEmpty(controller, tabNrEntryValue, variant);
    }

    TabellenSortierung sortierungEntryValue =
        controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNrEntryValue, variant);
    
    final String VersionSortEntryValue = "1.03"; // wenn hier von Sortier was geändert wird, bitte auch Version von Sortierung ändern !!!

    if (sortierungEntryValue==null || !sortierungEntryValue.getVersion().equals(VersionSortEntryValue)) {
      // Both variants use one sort definition, built in a single branch, with false as the fourth
      // constructor argument.
      if (variant == 0 || variant == 1) {
        TabellenSortierungsFeld[] feldsEntryValue = new TabellenSortierungsFeld[1];
        // Field 0 with 1 matches the "createdt" column's first and last arguments in both variants,
        // not "createtime", which shares field 0 with 2.
        feldsEntryValue[0] = new TabellenSortierungsFeld(0,1);
        sortierungEntryValue = new TabellenSortierung(tabNrEntryValue,variant,VersionSortEntryValue,
            false,feldsEntryValue);
      }
      controller.getData().getTabellenSortierungen().set(sortierungEntryValue);
    } // wenn falsch Version
  }
  

  private static void checkTableEmpty(Controller controller, int tabNrEntryValue, int variant) {
    DataboxTabelle tabelleEntryValue = controller.getData().getTabelle(tabNrEntryValue, 0);
    ArrayList<DataboxZeile> zeilenEntryValue = tabelleEntryValue.getZeilen();

    if (!zeilenEntryValue.isEmpty()) {
      return;
    }
  }
}
