/*
 * Ensures the item type table has a stored column layout and sort order at the version strings
 * declared here. There is no branch on the variant, so every variant receives the same three
 * columns and the same single-field sort. Each part is replaced only when nothing is stored for
 * the table number and variant, or when the stored version string is not exactly equal to the one
 * declared here.
 */
package galtavel;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ItemTypeTableSetup {

  public static void ensureTables(AppController controller, int tabNrItemType, int variant) {
    
    TabellenColumns colsItemType = controller.getData().getTabellenSpalten()
        .getTabellenColumnNachTabNr(tabNrItemType, variant);
    final String VersionItemType = "1.11"; // wenn hier von Columns was geändert
                                           // wird, bitte auch Version von Colums
                                           // ändern !!!

    if (colsItemType == null
        || !colsItemType.getVersion().equals(VersionItemType)) {
      colsItemType = new TabellenColumns(tabNrItemType, variant,
          VersionItemType);

      // The three first arguments are 0, 3 and 4, so the column definitions skip 1 and 2.
      colsItemType.addColumn(0, "bezeichnung", 0, 400, 2, 0);
      colsItemType.addColumn(3, "nummer", 1, 200, 2, 6);
      colsItemType.addColumn(4, "typ", 2, 400, 2, 0);

      controller.getData().getTabellenSpalten().set(colsItemType);
    } // wenn falsche Version

    TabellenSortierung sortierungItemType = controller.getData()
        .getTabellenSortierungen()
        .getTabellenSortierungNachTabNr(tabNrItemType, variant);

    final String VersionSortItemType = "1.10"; // wenn hier von Sortier was
                                                 // geändert wird, bitte auch
                                                 // Version von Sortierung ändern
                                                 // !!!

    if (sortierungItemType == null
        || !sortierungItemType.getVersion().equals(VersionSortItemType)) {
      TabellenSortierungsFeld[] feldsItemType = new TabellenSortierungsFeld[1];
      // The arguments 3 and 6 repeat the first and last arguments of the "nummer" column above.
      feldsItemType[0] = new TabellenSortierungsFeld(3, 6); // nummer
      sortierungItemType = new TabellenSortierung(tabNrItemType, variant,
          VersionSortItemType, true, feldsItemType);
      controller.getData().getTabellenSortierungen()
          .set(sortierungItemType);
    } // wenn falsch Version
  }
}
