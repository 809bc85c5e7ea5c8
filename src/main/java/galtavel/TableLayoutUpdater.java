package galtavel;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class TableLayoutUpdater {
    
    /**
     * Checks the stored columns and sorting against their own version strings and rebuilds
     * whichever is absent or outdated.
     */
    public static void updateTableLayout(AppController appController, int mandant, int tabNr) {
        TabellenColumns tabellenColumns = appController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(mandant, tabNr);
        String version = "1.11";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {
            // The rebuilt layout gets no columns here; only mandant, tabNr and version are set.
            tabellenColumns = new TabellenColumns(mandant, tabNr, version);
            appController.getData().getTabellenSpalten().set(tabellenColumns);
        }
        
        TabellenSortierung tabellenSortierung = appController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(mandant, tabNr);
        version = "1.05";
        if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {
            final TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
            felder[0] = new TabellenSortierungsFeld(0,0);
            // Unlike the template tables, this sorting passes true as its fourth argument.
            tabellenSortierung = new TabellenSortierung(mandant, tabNr, version, true, felder);
            appController.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }
}
