/*
 * Builds and stores the default column layout and sorting for two variants of one table. Each is
 * rebuilt only when the stored object is missing or its version string differs: 1.03 for columns
 * and 1.02 for sorting. setupRecurringTaskTables runs the column step before the sorting step. The
 * row check runs only after a rebuilt column layout has been stored. Variant 0 defines the full
 * column set, and variant 1 uses a subset of six columns.
 */
package galtavel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Default column layout and sorting for variants 0 and 1 of the recurring task table.
 */
public class RecurringTaskTableSetup {

    public static void setupRecurringTaskTables(Controller controller, int tabNr, int tabVariante) {
        setupRecurringTaskColumns(controller, tabNr, tabVariante);
        setupRecurringTaskSorting(controller, tabNr, tabVariante);
    }
    
    private static void setupRecurringTaskColumns(Controller controller, int tabNr, int tabVariante) {
        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariante);
        String version = "1.03";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {
            tabellenColumns = new TabellenColumns(tabNr, tabVariante, version);
            // In variant 0 the third argument runs from 0 to 12 over createdt, nummer,
            // bezeichnung, beginn, ende, status, status#farbe, prioritaet, prioritaet#farbe,
            // kategorie, subkategorie, anzahl and letztes_abrechnungsdatum. Every other column
            // uses -1.
            if (tabVariante == 0) {
                tabellenColumns.addColumn(0, "createdt", 0, 112, 2, 1);
                tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
                tabellenColumns.addColumn(4, "nummer", 1, 70, 2, 6);
                tabellenColumns.addColumn(5, "bezeichnung", 2, 220, 2, 0);
                
                // First arguments jump from 5 to 29 and have gaps after that. The sixth argument
                // is 3 here and on letztes_abrechnungsdatum, 8 on the two #farbe columns, 6 on
                // nummer, 1 or 2 on the create and update columns, and 0 everywhere else.
                tabellenColumns.addColumn(29, "beginn", 3, 100, 2, 3);
                tabellenColumns.addColumn(30, "wochentag", -1, 100, 2, 0);
                
                tabellenColumns.addColumn(33, "ende", 4, 100, 2, 0);
                tabellenColumns.addColumn(36, "status", 5, 100, 2, 0); // Statusname
                tabellenColumns.addColumn(37, "status#farbe", 6, 100, 2, 8); // Statusfarbe
                tabellenColumns.addColumn(39, "prioritaet", 7, 100, 2, 0); // Prioname
                tabellenColumns.addColumn(40, "prioritaet#farbe", 8, 100, 2, 8); // Priofarbe

                tabellenColumns.addColumn(42, "ersteller", -1, 100, 2, 0);
                tabellenColumns.addColumn(44, "bearbeiter", -1, 100, 2, 0);
                tabellenColumns.addColumn(46, "kategorie", 9, 100, 2, 0);
                tabellenColumns.addColumn(48, "subkategorie", 10, 100, 2, 0);
                tabellenColumns.addColumn(49, "geschaetzter_aufwand", -1, 100, 2, 0);
                tabellenColumns.addColumn(50, "einheit", -1, 100, 2, 0);
                tabellenColumns.addColumn(51, "kommentar", -1, 100, 2, 0);
                
                tabellenColumns.addColumn(52, "anzahl", 11, 100, 2, 0);
                tabellenColumns.addColumn(53, "letztes_abrechnungsdatum", 12, 100, 2, 3);
                
            } else if (tabVariante == 1) {
                // Variant 1 repeats only the first six columns of variant 0, with identical arguments.
                tabellenColumns.addColumn(0, "createdt", 0, 112, 2, 1);
                tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
                tabellenColumns.addColumn(4, "nummer", 1, 70, 2, 6);
                tabellenColumns.addColumn(5, "bezeichnung", 2, 220, 2, 0);
            }
            // Both variants are stored here once their columns have been added. Any other variant
            // stores a layout with no addColumn calls under version 1.03.
            controller.getData().getTabellenSpalten().set(tabellenColumns);
            checkRecurringTaskRows(controller, tabNr, tabVariante);
        }
    }
    
    /**
     * The sorting is checked against its own version, 1.02, separately from the columns. It can
     * therefore be rebuilt while the column layout is kept, or the reverse.
     */
    private static void setupRecurringTaskSorting(Controller controller, int tabNr, int tabVariante) {
        TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariante);
        String version = "1.02";
        if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {
            final TabellenSortierungsFeld[] felder;
            if (tabVariante == 0) {
                felder = new TabellenSortierungsFeld[1];
                // (4,6) repeats the first and last arguments of the nummer column, which both
                // variants contain. Keep them in step if either changes.
                felder[0] = new TabellenSortierungsFeld(4,6);
                tabellenSortierung = new TabellenSortierung(tabNr, tabVariante, version, false, felder);
            } else if (tabVariante == 1) {
                felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(4,6);
                // Variant 1 differs from variant 0 only by passing true instead of false.
                tabellenSortierung = new TabellenSortierung(tabNr, tabVariante, version, true, felder);
            }
            controller.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }
    
    /**
     * This is reached only from the column rebuild path. getTabelle receives 0 as its second
     * argument, whatever tabVariante is.
     */
    private static void checkRecurringTaskRows(Controller controller, int tabNr, int tabVariante) {
        if (controller.getData().getTabelle(tabNr, 0).getZeilen().isEmpty()) {
        }
    }

}
