/*
 * Builds and stores the default column layout and sorting for three variants of one table. Each
 * part is rebuilt only when the stored object is missing or carries a different version string.
 * setupContactTables runs the column step first and the sorting step second. Each step looks up
 * its stored object by tabNr and tabVariante through controller.getData() and compares versions.
 * On a mismatch it builds a fresh object and passes it to the matching set method. Columns and
 * sorting carry separate versions, 1.07 and 1.02, so bumping one rebuilds only that part.
 */
package galtavel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Default column layout and sorting for variants 0, 1 and 100 of the contact table.
 */
public class ContactTableSetup {
    
    /**
     * The two steps do not depend on each other, so a current column layout does not stop the
     * sorting from being rebuilt, and the reverse. When both stored versions already match, a call
     * performs only the two lookups and the two version comparisons.
     */
    public static void setupContactTables(Controller controller, int tabNr, int tabVariante) {
        setupContactColumns(controller, tabNr, tabVariante);
        setupContactSorting(controller, tabNr, tabVariante);
    }
    
    /**
     * If a rebuild is needed, a new TabellenColumns is filled with one addColumn call per column
     * for the chosen variant. A variant other than 0, 1 or 100 matches no branch, so a layout with
     * no addColumn calls is stored under version 1.07. Because its version then matches, later
     * calls do not rebuild it.
     */
    private static void setupContactColumns(Controller controller, int tabNr, int tabVariante) {
        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariante);
        // A missing layout, or one stored under another version, is rebuilt from the calls below
        // and replaces it. Bump this whenever any column of any of the three variants changes.
        String version = "1.07";
        // Example: a stored layout with version 1.06 fails equals and is replaced. One with 1.07
        // is kept as it is, and none of the addColumn calls below run. The comparison is exact
        // string equality, so 1.07 and 1.070 count as different.
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {
            tabellenColumns = new TabellenColumns(tabNr, tabVariante, version);
            if (tabVariante == 0) {
                // Here createdt takes -1 as its third argument and nummer takes 0, unlike the
                // recurring task table. The fifth argument is 2 for every column in all three
                // variants.
                tabellenColumns.addColumn(0, "createdt", -1, 112, 2, 1);
                // createdt and createtime both use 0 as their first argument, and updatetime and
                // updatedt both use 2, so the first argument is not unique per column. The sixth
                // argument is 1 on the two dt columns and 2 on the two time columns.
                tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
                // nummer is the only column with 6 as its sixth argument, and every column after
                // it passes 0. First arguments jump from 4 to 6 here, so no call uses 5.
                tabellenColumns.addColumn(4, "nummer", 0, 100, 2, 6);
                // In variant 0 the third argument runs 0 to 7 over nummer, typ, anrede, name1,
                // name2, firmenname, rechtsform and notiz. Every other column uses -1.
                tabellenColumns.addColumn(6, "typ", 1, 200, 2, 0);
                tabellenColumns.addColumn(7, "anrede", 2, 133, 2, 0);
                tabellenColumns.addColumn(8, "name1", 3, 132, 2, 0);
                tabellenColumns.addColumn(9, "name2", 4, 153, 2, 0);
                tabellenColumns.addColumn(10, "name3", -1, 200, 2, 0);
                tabellenColumns.addColumn(11, "firmenname", 5, 172, 2, 0);
                tabellenColumns.addColumn(12, "rechtsform", 6, 168, 2, 0);
                tabellenColumns.addColumn(13, "empfaenger1", -1, 200, 2, 0);
                tabellenColumns.addColumn(14, "empfaenger2", -1, 200, 2, 0);
                tabellenColumns.addColumn(15, "strasse", -1, 200, 2, 0);
                tabellenColumns.addColumn(16, "hausnummer", -1, 200, 2, 0);
                tabellenColumns.addColumn(17, "plz", -1, 200, 2, 0);
                tabellenColumns.addColumn(18, "ort", -1, 200, 2, 0);
                tabellenColumns.addColumn(19, "bundesland", -1, 200, 2, 0);
                tabellenColumns.addColumn(20, "land", -1, 200, 2, 0);
                tabellenColumns.addColumn(21, "adresse", -1, 200, 2, 0);
                // These six columns take a seventh argument, true, and a name built from
                // controller.s plus a suffix 1 to 3. controller.s is called only on the rebuild
                // path, so these names are computed when the layout is rebuilt, not on later calls
                // with a matching version.
                tabellenColumns.addColumn(22, controller.s("telefon") + " 1", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(23, controller.s("telefon") + " 2", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(24, controller.s("telefon") + " 3", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(25, controller.s("e-mail") + " 1", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(26, controller.s("e-mail") + " 2", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(27, controller.s("e-mail") + " 3", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(28, "fax", -1, 200, 2, 0);
                tabellenColumns.addColumn(29, "kontaktdaten", -1, 200, 2, 0);
                tabellenColumns.addColumn(30, "zusatzfeld_1", -1, 200, 2, 0);
                tabellenColumns.addColumn(31, "zusatzfeld_2", -1, 200, 2, 0);
                tabellenColumns.addColumn(32, "zusatzfeld_3", -1, 200, 2, 0);
                tabellenColumns.addColumn(33, "zusatzfeld_4", -1, 200, 2, 0);
                tabellenColumns.addColumn(34, "zusatzfeld_5", -1, 200, 2, 0);
                tabellenColumns.addColumn(35, "zusatzfeld_6", -1, 200, 2, 0);
                tabellenColumns.addColumn(36, "zusatzfeld_7", -1, 200, 2, 0);
                tabellenColumns.addColumn(37, "zusatzfeld_8", -1, 200, 2, 0);
                tabellenColumns.addColumn(38, "zusatzfeld_9", -1, 200, 2, 0);
                tabellenColumns.addColumn(39, "zusatzfeld_10", -1, 200, 2, 0);

                // notiz is the last column and the only one with 571 as its fourth argument.
                // Before it, the first arguments run without gaps from 6 to 40.
                tabellenColumns.addColumn(40, "notiz", 7, 571, 2, 0);
            } else if (tabVariante == 1) {
                // Variant 1 keeps the same columns and widths as variant 0 but fewer non-negative
                // third arguments: nummer 0, anrede 1, name1 2, name2 3, firmenname 4. typ,
                // rechtsform and notiz drop to -1.
                tabellenColumns.addColumn(0, "createdt", -1, 112, 2, 1);
                tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
                tabellenColumns.addColumn(4, "nummer", 0, 100, 2, 6);
                tabellenColumns.addColumn(6, "typ", -1, 200, 2, 0);
                tabellenColumns.addColumn(7, "anrede", 1, 133, 2, 0);
                tabellenColumns.addColumn(8, "name1", 2, 132, 2, 0);
                tabellenColumns.addColumn(9, "name2", 3, 153, 2, 0);
                tabellenColumns.addColumn(10, "name3", -1, 200, 2, 0);
                tabellenColumns.addColumn(11, "firmenname", 4, 172, 2, 0);
                tabellenColumns.addColumn(12, "rechtsform", -1, 168, 2, 0);
                tabellenColumns.addColumn(13, "empfaenger1", -1, 200, 2, 0);
                tabellenColumns.addColumn(14, "empfaenger2", -1, 200, 2, 0);
                tabellenColumns.addColumn(15, "strasse", -1, 200, 2, 0);
                tabellenColumns.addColumn(16, "hausnummer", -1, 200, 2, 0);
                tabellenColumns.addColumn(17, "plz", -1, 200, 2, 0);
                tabellenColumns.addColumn(18, "ort", -1, 200, 2, 0);
                tabellenColumns.addColumn(19, "bundesland", -1, 200, 2, 0);
                tabellenColumns.addColumn(20, "land", -1, 200, 2, 0);
                tabellenColumns.addColumn(21, "adresse", -1, 200, 2, 0);
                tabellenColumns.addColumn(22, controller.s("telefon") + " 1", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(23, controller.s("telefon") + " 2", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(24, controller.s("telefon") + " 3", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(25, controller.s("e-mail") + " 1", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(26, controller.s("e-mail") + " 2", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(27, controller.s("e-mail") + " 3", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(28, "fax", -1, 200, 2, 0);
                tabellenColumns.addColumn(29, "kontaktdaten", -1, 200, 2, 0);
                tabellenColumns.addColumn(30, "zusatzfeld_1", -1, 200, 2, 0);
                tabellenColumns.addColumn(31, "zusatzfeld_2", -1, 200, 2, 0);
                tabellenColumns.addColumn(32, "zusatzfeld_3", -1, 200, 2, 0);
                tabellenColumns.addColumn(33, "zusatzfeld_4", -1, 200, 2, 0);
                tabellenColumns.addColumn(34, "zusatzfeld_5", -1, 200, 2, 0);
                tabellenColumns.addColumn(35, "zusatzfeld_6", -1, 200, 2, 0);
                tabellenColumns.addColumn(36, "zusatzfeld_7", -1, 200, 2, 0);
                tabellenColumns.addColumn(37, "zusatzfeld_8", -1, 200, 2, 0);
                tabellenColumns.addColumn(38, "zusatzfeld_9", -1, 200, 2, 0);
                tabellenColumns.addColumn(39, "zusatzfeld_10", -1, 200, 2, 0);

                tabellenColumns.addColumn(40, "notiz", -1, 571, 2, 0);
                
            } else if (tabVariante == 100) {
                // Variant 100 matches variant 0 up to firmenname, with third arguments 0 to 5. Like
                // variant 1, it gives rechtsform and notiz -1.
                tabellenColumns.addColumn(0, "createdt", -1, 112, 2, 1);
                tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
                tabellenColumns.addColumn(4, "nummer", 0, 100, 2, 6);
                tabellenColumns.addColumn(6, "typ", 1, 200, 2, 0);
                tabellenColumns.addColumn(7, "anrede", 2, 133, 2, 0);
                tabellenColumns.addColumn(8, "name1", 3, 132, 2, 0);
                tabellenColumns.addColumn(9, "name2", 4, 153, 2, 0);
                tabellenColumns.addColumn(10, "name3", -1, 200, 2, 0);
                tabellenColumns.addColumn(11, "firmenname", 5, 172, 2, 0);
                tabellenColumns.addColumn(12, "rechtsform", -1, 168, 2, 0);
                tabellenColumns.addColumn(13, "empfaenger1", -1, 200, 2, 0);
                tabellenColumns.addColumn(14, "empfaenger2", -1, 200, 2, 0);
                tabellenColumns.addColumn(15, "strasse", -1, 200, 2, 0);
                tabellenColumns.addColumn(16, "hausnummer", -1, 200, 2, 0);
                tabellenColumns.addColumn(17, "plz", -1, 200, 2, 0);
                tabellenColumns.addColumn(18, "ort", -1, 200, 2, 0);
                tabellenColumns.addColumn(19, "bundesland", -1, 200, 2, 0);
                tabellenColumns.addColumn(20, "land", -1, 200, 2, 0);
                tabellenColumns.addColumn(21, "adresse", -1, 200, 2, 0);
                tabellenColumns.addColumn(22, controller.s("telefon") + " 1", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(23, controller.s("telefon") + " 2", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(24, controller.s("telefon") + " 3", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(25, controller.s("e-mail") + " 1", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(26, controller.s("e-mail") + " 2", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(27, controller.s("e-mail") + " 3", -1, 200, 2, 0, true);
                tabellenColumns.addColumn(28, "fax", -1, 200, 2, 0);
                tabellenColumns.addColumn(29, "kontaktdaten", -1, 200, 2, 0);
                tabellenColumns.addColumn(30, "zusatzfeld_1", -1, 200, 2, 0);
                tabellenColumns.addColumn(31, "zusatzfeld_2", -1, 200, 2, 0);
                tabellenColumns.addColumn(32, "zusatzfeld_3", -1, 200, 2, 0);
                tabellenColumns.addColumn(33, "zusatzfeld_4", -1, 200, 2, 0);
                tabellenColumns.addColumn(34, "zusatzfeld_5", -1, 200, 2, 0);
                tabellenColumns.addColumn(35, "zusatzfeld_6", -1, 200, 2, 0);
                tabellenColumns.addColumn(36, "zusatzfeld_7", -1, 200, 2, 0);
                tabellenColumns.addColumn(37, "zusatzfeld_8", -1, 200, 2, 0);
                tabellenColumns.addColumn(38, "zusatzfeld_9", -1, 200, 2, 0);
                tabellenColumns.addColumn(39, "zusatzfeld_10", -1, 200, 2, 0);

                tabellenColumns.addColumn(40, "notiz", -1, 571, 2, 0);
                
            }
            // Stored only after every addColumn call for the chosen variant has run.
            controller.getData().getTabellenSpalten().set(tabellenColumns);
            // This runs only after a rebuilt layout has been stored. A layout kept because its
            // version matched never reaches this call.
            checkContactRows(controller, tabNr, tabVariante);
        }
    }
    
    /**
     * Builds a one-field sorting for each of the three variants, which differ only in the fourth
     * TabellenSortierung argument. If the stored sorting already carries version 1.02, nothing is
     * built or stored.
     */
    private static void setupContactSorting(Controller controller, int tabNr, int tabVariante) {
        TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariante);
        // Any change to the fields or flags below also needs this string changed, because a stored
        // sorting with an equal version is never rebuilt.
        String version = "1.02";
        if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {
            // Each branch assigns this final array exactly once and creates its own one-element
            // array, so no two variants share an array.
            final TabellenSortierungsFeld[] felder;
            if (tabVariante == 0) {
                felder = new TabellenSortierungsFeld[1];
                // (4,6) repeats the first and last arguments of nummer, which has those values in
                // all three variants. Keep them in step if either changes.
                felder[0] = new TabellenSortierungsFeld(4,6);
                // Changing this flag alone does not reach sortings that are already stored until
                // the version string above also changes.
                tabellenSortierung = new TabellenSortierung(tabNr, tabVariante, version, false, felder);
            } else if (tabVariante == 1) {
                felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(4,6);
                // Only variant 1 passes true; variants 0 and 100 pass false.
                tabellenSortierung = new TabellenSortierung(tabNr, tabVariante, version, true, felder);
            } else if (tabVariante == 100) {
                felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(4,6);
                tabellenSortierung = new TabellenSortierung(tabNr, tabVariante, version, false, felder);
            }
            controller.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }

    /**
     * This is reached only from the rebuild path of setupContactColumns. It passes 0, not
     * tabVariante, as the second argument to getTabelle, whichever variant was rebuilt.
     */
    private static void checkContactRows(Controller controller, int tabNr, int tabVariante) {
        if (controller.getData().getTabelle(tabNr, 0).getZeilen().isEmpty()) {
        }
    }
}
