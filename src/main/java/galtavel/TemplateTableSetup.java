/*
 * Rebuilds the stored column layout and sorting for a table whenever either one is missing or
 * carries another version, columns first and sorting second.
 */
package galtavel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Builds the default column layout and sorting for variants 0 and 1, each checked against its own
 * version string.
 */
public class TemplateTableSetup {
    
    public static void setupTemplateTables(Controller controller, int tabNr, int tabVariante) {
        setupTemplateColumns(controller, tabNr, tabVariante);
        setupTemplateSorting(controller, tabNr, tabVariante);
    }
    
    private static void setupTemplateColumns(Controller controller, int tabNr, int tabVariante) {
        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariante);
        String version = "1.03";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {
            tabellenColumns = new TabellenColumns(tabNr, tabVariante, version);
            // Variant 0 has three columns, and their first and third arguments both run from 0 to
            // 2. standard is the only column with 5 as its sixth argument, and initialtext takes
            // 400.
            if (tabVariante == 0) {
                tabellenColumns.addColumn(0, "bezeichnung", 0, 220, 2, 0);
                tabellenColumns.addColumn(1, "standard", 1, 100, 2, 5);
                tabellenColumns.addColumn(2, "initialtext", 2, 400, 2, 0);
            } else if (tabVariante == 1) {
                // Variant 1 keeps only bezeichnung, with 350 in place of the 220 used in variant
                // 0.
                tabellenColumns.addColumn(0, "bezeichnung", 0, 350, 2, 0);
            }
            // This store happens only on a rebuild. A layout whose version equals 1.03 is left
            // untouched, and the row check is skipped.
            controller.getData().getTabellenSpalten().set(tabellenColumns);
            checkTableRows(controller, tabNr, tabVariante);
        }
    }
    
    private static void setupTemplateSorting(Controller controller, int tabNr, int tabVariante) {
        TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariante);
        String version = "1.02";
        // Example: a stored sorting at 1.01 is replaced with a one-field sorting, while at 1.02
        // nothing here runs. Both variants build the same field and pass false, so their results
        // differ only in tabVariante.
        if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {
            final TabellenSortierungsFeld[] felder;
            if (tabVariante == 0) {
                felder = new TabellenSortierungsFeld[1];
                // Field (0,0) repeats the first and last arguments of the bezeichnung column,
                // which both variants define.
                felder[0] = new TabellenSortierungsFeld(0,0);
                tabellenSortierung = new TabellenSortierung(tabNr, tabVariante, version, false, felder);
            } else if (tabVariante == 1) {
                felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(0,0);
                tabellenSortierung = new TabellenSortierung(tabNr, tabVariante, version, false, felder);
            }
            controller.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }
    
    /**
     * This is reached only from the column rebuild path. It passes 0, not tabVariante, as the
     * second argument to getTabelle.
     */
    private static void checkTableRows(Controller controller, int tabNr, int tabVariante) {
        if (controller.getData().getTabelle(tabNr, 0).getZeilen().isEmpty()) {
        }
    }

}
