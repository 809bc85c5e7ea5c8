/*
 * Sets up the priority table: its column layout, its default rows and its sort order. When the
 * stored layout is missing or has another version, the layout is rebuilt and stored.
 * fillPriorityRows then adds whichever of the three default priorities are not yet present,
 * numbers each one through nextNummer, and flags at most one new row with "J". The translation
 * call runs on every invocation. The sort order, like the layout, is replaced only when its
 * version does not match.
 */
package galtavel;

import java.util.Arrays;
import java.util.List;

import galtavel.jobs.setup.PriorityEditPanel;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class PriorityTableSetup {
    public static void ensureTables(AppController controller, int tabNrPriorities,
            int variant) {
        TabellenColumns colsPriorities = controller.getData()
                .getTabellenSpalten().getTabellenColumnNachTabNr(
                        tabNrPriorities, variant);
        final String VersionPriorities = "1.11"; // wenn hier von Columns was
                                                 // geändert wird, bitte auch
                                                 // Version von Colums ändern
                                                 // !!!

        if (colsPriorities != null
                && colsPriorities.getVersion().equals(VersionPriorities)) {

        } else {
            // This branch runs when no layout is stored or its version differs; an existing layout
            // with the exact version is kept, and then no default rows are added either.
            colsPriorities = new TabellenColumns(tabNrPriorities, variant,
                    VersionPriorities);

            if (variant == 0) {
                colsPriorities.addColumn(0, "bezeichnung", 0, 200, 2, 0);
                colsPriorities.addColumn(1, "farbe", 1, 100, 2, 8);
                colsPriorities.addColumn(3, "nummer", 2, 100, 2, 6);
                colsPriorities.addColumn(2, "initialwert", 3, 100, 2, 5);
            } else if (variant == 1) {
                colsPriorities.addColumn(0, "bezeichnung", 0, 200, 2, 0);
                colsPriorities.addColumn(1, "farbe", 1, 100, 2, 8);
                colsPriorities.addColumn(3, "nummer", 2, 100, 2, 6);
                colsPriorities.addColumn(2, "initialwert", 3, 100, 2, 5);
            }

            controller.getData().getTabellenSpalten().set(colsPriorities);

            // Default rows are inserted only here, after a layout rebuild, so raising the column
            // version is what makes missing defaults get added again.
            fillPriorityRows(controller, tabNrPriorities, variant);
        }

        // This call runs every time, whether or not anything was rebuilt; its argument 4 is the
        // same column index that fillPriorityRows fills with the default names.
        TmTemplate.translateDataboxTabelle(controller, tabNrPriorities, variant,
                4, 0);

        TabellenSortierung sortierungPriorities = controller.getData()
                .getTabellenSortierungen()
                .getTabellenSortierungNachTabNr(tabNrPriorities, variant);
        final String VersionSortPriorities = "1.06"; // wenn hier von Sortier
                                                     // was geändert wird, bitte
                                                     // auch Version von
                                                     // Sortierung ändern !!!

        if (sortierungPriorities == null || !sortierungPriorities.getVersion()
                .equals(VersionSortPriorities)) {
            if (variant == 0) {
                TabellenSortierungsFeld[] feldsPriorities = new TabellenSortierungsFeld[1];
                feldsPriorities[0] = new TabellenSortierungsFeld(3, 6); // nummer
                sortierungPriorities = new TabellenSortierung(tabNrPriorities,
                        variant, VersionSortPriorities, true,
                        feldsPriorities);
            } else if (variant == 1) {
                TabellenSortierungsFeld[] feldsPriorities = new TabellenSortierungsFeld[1];
                feldsPriorities[0] = new TabellenSortierungsFeld(3, 6); // nummer
                sortierungPriorities = new TabellenSortierung(tabNrPriorities,
                        variant, VersionSortPriorities, true,
                        feldsPriorities);
            }
            controller.getData().getTabellenSortierungen()
                    .set(sortierungPriorities);
        } // wenn falsch Version
    }

    private static void fillPriorityRows(AppController controller,
            int tabNrPriorities, int variant) {
        List<String> defaults = Arrays.asList("niedrig", "mittel", "hoch");
        // This is computed once, before the loop, so only the rows that existed before this call
        // decide whether the new "niedrig" row gets flagged.
        boolean defaultExists = hasFlaggedRow(controller, tabNrPriorities, variant);
        DataboxTabelle tabelle = controller.getData()
                .getTabelle(tabNrPriorities, variant);
        for (String value : defaults) {
            // A null result from suchen means no row has this value in column 4. Existing rows are
            // never changed, so running this again adds only the names that are missing.
            if (tabelle.suchen(4, value) == null) {
                DataboxZeile zeile = controller.newDto();
                zeile.set(0, "");
                // "hoch" is the only default that gets a color value in column 1; the other
                // defaults get an empty string there.
                if (value.equals("hoch")) {
                    zeile.set(1, "#ff0033");
                } else {
                    zeile.set(1, "");
                }
                // Example: if no stored row has "J", the new "niedrig" row gets "J" and the others
                // get "N". If any row already has "J", every new row gets "N".
                if (!defaultExists && value.equals("niedrig")) {
                    zeile.set(2, "J");
                } else {
                    zeile.set(2, "N");
                }
                // Each new row takes its number from nextNummer, which skips numbers reported as
                // taken.
                zeile.set(3, nextNummer(controller));
                zeile.set(4, value);
                controller.getData().add(tabNrPriorities, zeile);
            }
        }
    }

    /**
     * Scans the rows of the given variant's table and returns true at the first row with "J" in
     * column 2; an empty table gives false.
     */
    private static boolean hasFlaggedRow(AppController controller,
            int tabNrPriorities, int variant) {
        DataboxTabelle tabelle = controller.getData()
                .getTabelle(tabNrPriorities, variant);
        for (DataboxZeile zeile : tabelle.getZeilen()) {
            if (zeile.get(2).equals("J")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the stored prefix to the stored counter plus one, stepping upward past taken numbers.
     * The counter setting is read here but not written back. Example: with prefix "P" and a
     * counter of 4, it tries "P5" first, then "P6" if "P5" is taken.
     */
    private static String nextNummer(AppController controller) {
        String prefix = controller
                .getDBEinstellung(PriorityEditPanel.prefixKey);
        // A missing prefix setting gives plain numbers such as "5".
        if (prefix == null) {
            prefix = "";
        }
        int index = controller
                .getDBEinstellungInt(PriorityEditPanel.numberKey) + 1;
        while (PriorityEditPanel.isNumberTaken(controller, prefix + index)) {
            index++;
        }
        return prefix + index;
    }
}
