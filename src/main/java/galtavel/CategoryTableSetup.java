/*
 * Makes sure the category table has a stored column layout and sort order that match the version
 * strings declared here, for variant 0 or 1. Each part looks up what is stored for the table
 * number and variant. It builds and stores a new object only when nothing is stored or the stored
 * version differs, so columns and sorting are versioned independently. A stored layout whose
 * version already matches is kept as it is, so an edit to the columns below reaches existing data
 * only if the version string changes as well.
 */
package galtavel;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class CategoryTableSetup {
  
  public static void ensureTables(AppController controller, int tabNrCategories, int variant) {
    
    
    TabellenColumns colsCategories = 
        controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNrCategories, variant);
    final String VersionCategories = "1.11"; // wenn hier von Columns was geändert wird, bitte auch Version von Colums ändern !!!
    
    // The version is compared as an exact string, not by order, so a stored "1.10" and a stored
    // "1.12" both cause a rebuild.
    if (colsCategories==null || !colsCategories.getVersion().equals(VersionCategories)) {
      colsCategories=new TabellenColumns(tabNrCategories,variant,VersionCategories);
      
      // Both variants receive the same two columns, each defined in its own branch.
      if (variant == 0) {
        colsCategories.addColumn(0, "kategorie", 1, 400, 2, 0);
        colsCategories.addColumn(1, "nummer", 0, 150, 2, 6);
      }
      else  if (variant == 1) {
        colsCategories.addColumn(0, "kategorie", 1, 400, 2, 0);
        colsCategories.addColumn(1, "nummer", 0, 150, 2, 6);
      }
      
      controller.getData().getTabellenSpalten().set(colsCategories);
    }

    TabellenSortierung sortierungCategories = controller.getData()
        .getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNrCategories, variant);
    
    final String VersionSortCategories = "1.05"; // wenn hier von Sortier was geändert wird, bitte auch Version von Sortierung ändern !!!

    if (sortierungCategories==null || !sortierungCategories.getVersion().equals(VersionSortCategories)) {
      if (variant == 0) {
        TabellenSortierungsFeld[] feldsCategories = new TabellenSortierungsFeld[1];
        // The arguments 1 and 6 are the first and last arguments of the "nummer" column defined
        // above.
        feldsCategories[0] = new TabellenSortierungsFeld(1,6); // nummer
        sortierungCategories = new TabellenSortierung(tabNrCategories, variant, VersionSortCategories,
            true, feldsCategories);
      } else if (variant == 1) {
        TabellenSortierungsFeld[] feldsCategories = new TabellenSortierungsFeld[1];
        feldsCategories[0] = new TabellenSortierungsFeld(1,6);
        sortierungCategories = new TabellenSortierung(tabNrCategories, variant, VersionSortCategories,
            true, feldsCategories);
      }
      controller.getData().getTabellenSortierungen().set(sortierungCategories);
    } // wenn falsch Version
  }
}
