/*
 * Prepares a status table: it registers the columns and sort order for variants 0 and 1 and seeds
 * two status rows keyed "erstellt" and "abgeschlossen" in field 4. Columns and sorting are each
 * rebuilt only when nothing is stored or the stored version differs from the hard-coded one.
 * Seeding runs only right after a column rebuild. TmTemplate.translateDataboxTabelle is called on
 * every call, after any seeding. New rows get numbers from a prefix setting and a counter whose
 * value is not advanced here.
 */
package galtavel;

import galtavel.jobs.setup.numbering.StatusEditPanel;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class StatusTableSetup {

    public static void ensureTables(AppController app, int tabNr, int tabVariante) {
        final TabellenColumns colStatus = app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariante);
        final String VERSION = "1.14";
        if (colStatus == null || !colStatus.getVersion().equals(VERSION)) {
            TabellenColumns tc = new TabellenColumns(tabNr, tabVariante, VERSION);
            // Both variants register the same four fields, and field 3 is added before field 2.
            if (tabVariante == 0) {
                tc.addColumn(0, "bezeichnung", 0, 200, 2,
                        0);
                tc.addColumn(1, "farbe", 1, 100,
                        2, 8);
                tc.addColumn(3, "nummer", 2, 100,
                        2, 6);
                tc.addColumn(2, "initialwert", 3, 100,
                        2, 5);
            } else if (tabVariante == 1) {
                tc.addColumn(0, "bezeichnung", 0, 200, 2,
                        0);
                tc.addColumn(1, "farbe", 1, 100,
                        2, 8);
                tc.addColumn(3, "nummer", 2, 100,
                        2, 6);
                tc.addColumn(2, "initialwert", 3, 100,
                        2, 5);
            }

            app.getData().getTabellenSpalten().set(tc);
            ensureStatusRows(app, tabNr, tabVariante);
        }


        TmTemplate.translateDataboxTabelle(app, tabNr, tabVariante, 4, 0);


        TabellenSortierung sort = app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariante);
        final String SORTVERSION = "1.07";
        // Both variants sort on field 3 with the same flag, so the two branches differ only in the
        // variant passed on.
        if (sort == null || !sort.getVersion().equals(SORTVERSION)) {
            if (tabVariante == 0) {
                final TabellenSortierungsFeld [] sortFelder = new TabellenSortierungsFeld[]{
                        new TabellenSortierungsFeld(3, 6)
                };
                sort = new TabellenSortierung(tabNr, tabVariante, SORTVERSION, true, sortFelder);
            } else if (tabVariante == 1) {
                final TabellenSortierungsFeld[] sortFelder = {new TabellenSortierungsFeld(3, 6)};
                sort = new TabellenSortierung(tabNr, tabVariante, SORTVERSION, true, sortFelder);
            }
            app.getData().getTabellenSortierungen().set(sort);
        }
    }

    private static void ensureStatusRows(AppController app, int tabNr, int tabVariante) {
        DataboxTabelle tabelleStatus = app.getData().getTabelle(tabNr, tabVariante);
        // Rows are found by their key in field 4 rather than by field 0, which is seeded empty. A
        // rerun after a version bump therefore adds only a key that is absent.
        if (tabelleStatus.suchen(4, "erstellt") == null) {
            DataboxZeile neu = app.newDto();
            neu.set(0, "");
            neu.set(1, "#ffff00");
            // At most one seeded row takes "J" in field 2: "erstellt" gets it only when no row
            // already has it, and "abgeschlossen" always gets "N".
            if (hasDefaultEntry(tabelleStatus)) {
                neu.set(2, "N");
            } else {
                neu.set(2, "J");
            }
            neu.set(3, nextNummer(app));
            neu.set(4, "erstellt");
            app.getData().add(tabNr, neu);
        }
        if (tabelleStatus.suchen(4, "abgeschlossen") == null) {
            DataboxZeile neu = app.newDto();
            neu.set(0, "");
            neu.set(1, "#66ff66");
            neu.set(2, "N");
            neu.set(3, nextNummer(app));
            neu.set(4, "abgeschlossen");
            app.getData().add(tabNr, neu);
            // The id of the row just added is read after add and stored in field 0 of a new row in
            // table 1411, unless that table already has a row holding this id.
            if (app.getData().getTabelle(1411, 0).suchen(0, neu.getId()) == null) {
                DataboxZeile closedLink = app.newDto();
                closedLink.set(0, neu.getId());
                app.getData().add(1411, closedLink);
            }
        }
    }

    private static boolean hasDefaultEntry(DataboxTabelle tabelle) {
        return (tabelle.suchen(2, "J") != null);
    }

    private static String nextNummer(AppController app) {
        // A missing prefix becomes empty; otherwise string concatenation would yield values such
        // as "null5".
        String praefix = app.getDBEinstellung(StatusEditPanel.praefixKey);
        if (praefix == null) {
            praefix = "";
        }
        // The counter is read but not written back here, and numbers in use are skipped through
        // isNummerTaken. Example: prefix "S" with counter 4 gives "S5", or "S6" if "S5" exists.
        int nr = app.getDBEinstellungInt(StatusEditPanel.nummerKey);
        nr++;
        String sNr = "" + nr;
        while (StatusEditPanel.isNummerTaken(app, praefix + sNr)) {
            nr++;
            sNr = "" + nr;
        }
        return praefix + sNr;
    }

}
