package galtavel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Builds the default column layout and sorting for tables 0 and 1, each checked against its own
 * version string.
 */
public class TemplateTableSetup {
    
    /**
     * Columns are handled before sorting. The two steps keep separate versions, so bumping one
     * never rebuilds the other.
     */
    public static void setupTemplateTables(Controller controller, int mandant, int tabNr) {
        setupTemplateColumns(controller, mandant, tabNr);
        setupTemplateSorting(controller, mandant, tabNr);
    }
    
    private static void setupTemplateColumns(Controller controller, int mandant, int tabNr) {
        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(mandant, tabNr);
        // A missing layout, or one stored under any other version, is replaced by the one built
        // below. Raise this string whenever a column changes so existing setups pick the change
        // up.
        String version = "1.03";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {
            tabellenColumns = new TabellenColumns(mandant, tabNr, version);
            if (tabNr == 0) {
                tabellenColumns.addColumn(0, "bezeichnung", 0, 220, 2, 0);
                tabellenColumns.addColumn(1, "standard", 1, 100, 2, 5);
                tabellenColumns.addColumn(2, "initialtext", 2, 400, 2, 0);
            } else if (tabNr == 1) {
                tabellenColumns.addColumn(0, "bezeichnung", 0, 350, 2, 0);
            }
            controller.getData().getTabellenSpalten().set(tabellenColumns);
            // Reached only when the layout was just rebuilt.
            checkTableRows(controller, mandant, tabNr);
        }
    }
    
    private static void setupTemplateSorting(Controller controller, int mandant, int tabNr) {
        TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(mandant, tabNr);
        String version = "1.02";
        if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {
            final TabellenSortierungsFeld[] felder;
            if (tabNr == 0) {
                felder = new TabellenSortierungsFeld[1];
                // Field (0,0) repeats the first and last arguments of the bezeichnung column,
                // which both tables define.
                felder[0] = new TabellenSortierungsFeld(0,0);
                tabellenSortierung = new TabellenSortierung(mandant, tabNr, version, false, felder);
            } else if (tabNr == 1) {
                felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(0,0);
                tabellenSortierung = new TabellenSortierung(mandant, tabNr, version, false, felder);
            }
            controller.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }
    
    private static void checkTableRows(Controller controller, int mandant, int tabNr) {
        if (controller.getData().getTabelle(mandant, 0).getZeilen().isEmpty()) {
        }
    }

}
