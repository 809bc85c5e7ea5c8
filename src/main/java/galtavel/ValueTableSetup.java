/*
 * Ensures the value table has a stored single-column layout and a matching sort order, at the
 * version strings declared here. There is no branch on the variant, so every variant gets the
 * "wert" column and a sort on it. Each part is rebuilt and stored only when nothing is stored for
 * the table number and variant, or when the stored version string is not exactly the one declared
 * here.
 */
package galtavel;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ValueTableSetup {

  public static void ensureTables(AppController controller, int tabNrValue, int variant) {

    
    TabellenColumns colsValue = controller.getData().getTabellenSpalten()
          .getTabellenColumnNachTabNr(tabNrValue, variant);
      final String VersionValue = "1.11"; // wenn hier von Columns was geändert
                                             // wird, bitte auch Version von
                                             // Colums ändern !!!

      if (colsValue == null
          || !colsValue.getVersion().equals(VersionValue)) {
        colsValue = new TabellenColumns(tabNrValue, variant,
            VersionValue);

        colsValue.addColumn(2, "wert", 0, 400, 2, 0);
        
        controller.getData().getTabellenSpalten().set(colsValue);
      }
  
      TabellenSortierung sortierungValue = controller.getData()
          .getTabellenSortierungen()
          .getTabellenSortierungNachTabNr(tabNrValue, variant);
  
      final String VersionSortValue = "1.04"; // wenn hier von Sortier was
                                                // geändert wird, bitte auch
                                                // Version von Sortierung ändern
                                                // !!!
  
      if (sortierungValue == null
          || !sortierungValue.getVersion().equals(VersionSortValue)) {
          TabellenSortierungsFeld[] feldsValue = new TabellenSortierungsFeld[1];
          // The arguments 2 and 0 repeat the first and last arguments of the "wert" column above,
          // which is the only column defined.
          feldsValue[0] = new TabellenSortierungsFeld(2, 0); // wert
          sortierungValue = new TabellenSortierung(tabNrValue,
              variant, VersionSortValue, true, feldsValue);
        controller.getData().getTabellenSortierungen()
            .set(sortierungValue);
      } // wenn falsch Version

  }
}
