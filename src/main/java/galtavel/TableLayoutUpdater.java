/*
 * Makes sure a table has a stored column layout at version 1.11 and a stored sorting at version
 * 1.05. Either one is replaced if it is missing or carries another version.
 */
package galtavel;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class TableLayoutUpdater {
    
    public static void updateTableLayout(AppController appController, int tabNr, int tabVariante) {
        TabellenColumns tabellenColumns = appController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariante);
        String version = "1.11";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {
            // The rebuilt layout gets no columns here; only tabNr, tabVariante and version are set.
            tabellenColumns = new TabellenColumns(tabNr, tabVariante, version);
            appController.getData().getTabellenSpalten().set(tabellenColumns);
        }
        
        TabellenSortierung tabellenSortierung = appController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariante);
        // The version variable is reused, so from here on it holds the sorting version and the two
        // checks stay independent.
        version = "1.05";
        if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {
            final TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
            felder[0] = new TabellenSortierungsFeld(0,0);
            // The sorting is one field (0,0) with true as the fourth argument, the same for every
            // tabNr and tabVariante.
            tabellenSortierung = new TabellenSortierung(tabNr, tabVariante, version, true, felder);
            appController.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }
}
