/*
 * Ensures the subcategory table has a stored four-column layout and a two-field sort order, at the
 * version strings given here. Variants 0 and 1 receive identical definitions, each built in its
 * own branch. The column set is rebuilt and stored only when it is missing or its version string
 * differs. The sort order is handled the same way against its own version, so either one can be
 * replaced without the other.
 */
package galtavel;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class SubcategoryTableSetup {

  public static void ensureTables(AppController controller, int tabNrSubcategories, int variant) {
    TabellenColumns colsSubcategories = controller.getData()
        .getTabellenSpalten().getTabellenColumnNachTabNr(tabNrSubcategories,
            variant);
    final String VersionSubcategories = "1.11"; // wenn hier von Columns was
                                                // geändert wird, bitte auch
                                                // Version von Colums ändern
                                                // !!!

    if (colsSubcategories == null
        || !colsSubcategories.getVersion().equals(VersionSubcategories)) {
      colsSubcategories = new TabellenColumns(tabNrSubcategories, variant,
          VersionSubcategories);

      if (variant == 0) {
        // The name "nummer" occurs twice: with first argument 2 after "kategorie", and with first
        // argument 4 after "subkategorie".
        colsSubcategories.addColumn(1, "kategorie", 1, 400, 2, 0);
        colsSubcategories.addColumn(2, "nummer", 0, 150, 2, 6);
        colsSubcategories.addColumn(3, "subkategorie", 3, 400, 2, 0);
        colsSubcategories.addColumn(4, "nummer", 2, 150, 2, 6);
      } else if (variant == 1) {
        colsSubcategories.addColumn(1, "kategorie", 1, 400, 2, 0);
        colsSubcategories.addColumn(2, "nummer", 0, 150, 2, 6);
        colsSubcategories.addColumn(3, "subkategorie", 3, 400, 2, 0);
        colsSubcategories.addColumn(4, "nummer", 2, 150, 2, 6);
      }

      controller.getData().getTabellenSpalten().set(colsSubcategories);
    }

    TabellenSortierung sortierungSubcategories = controller.getData()
        .getTabellenSortierungen()
        .getTabellenSortierungNachTabNr(tabNrSubcategories, variant);

    final String VersionSortSubcategories = "1.05"; // wenn hier von Sortier was
                                                   // geändert wird, bitte auch
                                                   // Version von Sortierung
                                                   // ändern !!!

    if (sortierungSubcategories == null
        || !sortierungSubcategories.getVersion()
            .equals(VersionSortSubcategories)) {
      if (variant == 0) {
        // The array holds two sort fields in this order: (2, 6), matching the first "nummer"
        // column, then (4, 6), matching the second. Both variants pass true as the fourth
        // constructor argument.
        TabellenSortierungsFeld[] feldsSubcategories = new TabellenSortierungsFeld[2];
        feldsSubcategories[0] = new TabellenSortierungsFeld(2, 6);
        feldsSubcategories[1] = new TabellenSortierungsFeld(4, 6);
        sortierungSubcategories = new TabellenSortierung(tabNrSubcategories,
            variant, VersionSortSubcategories, true, feldsSubcategories);
      } else if (variant == 1) {
        TabellenSortierungsFeld[] feldsSubcategories = new TabellenSortierungsFeld[2];
        feldsSubcategories[0] = new TabellenSortierungsFeld(2, 6);
        feldsSubcategories[1] = new TabellenSortierungsFeld(4, 6);
        sortierungSubcategories = new TabellenSortierung(tabNrSubcategories,
            variant, VersionSortSubcategories, true, feldsSubcategories);
      }
      controller.getData().getTabellenSortierungen()
          .set(sortierungSubcategories);
    } // wenn falsch Version
  }
}
