/*
 * Registers the column layout and sort order of a user table for variants 0 and 1, and seeds an
 * administrator row. Columns and sorting each carry a hard-coded version string. Each is rebuilt
 * only when nothing is stored or the stored version differs, so changing VERSION or SORTIERVERSION
 * forces the new definition onto existing data. The administrator row is checked only in the
 * branch that rebuilds the columns, after the new layout has been stored.
 */
package galtavel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public class BenutzerTableSetup {

    public static void ensureTables(AppController app, int tabNr, int tabVariante) {
        final TabellenColumns user = app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariante);
        final String VERSION = "1.01";
        // A missing layout and a version mismatch are handled the same way; a stored layout with
        // the matching version is left untouched, even if its columns differ.
        if (user == null || !user.getVersion().equals(VERSION)) {
            TabellenColumns tc = new TabellenColumns(tabNr, tabVariante, VERSION);
            // Variant 0 covers every field the administrator row fills, with fields 0 and 2 each
            // registered twice; variant 1 registers only fields 6, 8 and 11.
            if (tabVariante == 0) {
                tc.addColumn(0, "createdt", -1, 112, 2, 1);
                tc.addColumn(0, "createtime", -1, 100, 2, 2);
                tc.addColumn(2, "updatedt", -1, 100, 2, 1);
                tc.addColumn(2, "updatetime", -1, 100, 2, 2);
                tc.addColumn(4, "benutzer", 0, 145, 2, 0);
                tc.addColumn(5, "password", -1, 200, 2, 0);
                tc.addColumn(6, "anzeigename", 3, 200, 2,
                        0);
                tc.addColumn(7, "aktiv", 1, 90, 2,
                        5);
                tc.addColumn(8, "kommentar", 6, 427, 2,
                        0);
                tc.addColumn(9, "leseberechtigung", 4, 165, 2,
                        5);
                tc.addColumn(10, "schreibberechtigung", 5, 176, 2,
                        5);
                tc.addColumn(11, "nummer", 2, 119, 2, 6);
            } else if (tabVariante == 1) {
                tc.addColumn(6, "anzeigename", 0, 200, 2, 0);
                tc.addColumn(8, "kommentar", -1, 427, 2, 0);
                tc.addColumn(11, "nummer", 1, 119, 2, 6);
            }
            
            app.getData().getTabellenSpalten().set(tc);

            ensureAdminEntry(app, tabNr, tabVariante);
        }

        TabellenSortierung sortierung = app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariante);
        final String SORTIERVERSION = "1.05";
        // Sorting is versioned separately, so either can be bumped without the other; variant 0
        // sorts on field 11, variant 1 on field 6.
        if (sortierung == null || !sortierung.getVersion().equals(SORTIERVERSION)) {

            if (tabVariante == 0) {
                final TabellenSortierungsFeld[] felder = {new TabellenSortierungsFeld(11, 6)};
                sortierung = new TabellenSortierung(tabNr, tabVariante, SORTIERVERSION, false, felder);
            } else if (tabVariante == 1) {
                final TabellenSortierungsFeld[] felder = {new TabellenSortierungsFeld(6, 0)};
                sortierung = new TabellenSortierung(tabNr, tabVariante, SORTIERVERSION, true, felder);
            }
            app.getData().getTabellenSortierungen().set(sortierung);
        }
    }

    public static void ensureAdminEntry(AppController app, int tabNr, int tabVariante) {
        // The administrator row is recognised by field 11 holding "0", the value it is given
        // below, so repeated calls insert it at most once while that row exists.
        if (app.getData().getTabelle(tabNr, tabVariante).suchen(11, "0") == null) {
            final DataboxZeile neu = app.newDto();
            neu.set(0, TmTimestamp.getCurTimeStamp());
            neu.set(2, TmTimestamp.getCurTimeStamp());
            neu.set(4, app.s("administrator"));
            neu.set(5, "");
            neu.set(6, app.s("administrator"));
            neu.set(7, "J");
            neu.set(8, "");
            neu.set(9, "0");
            neu.set(10, "0");
            neu.set(11, "0");
            app.getData().add(tabNr, neu);
        }
    }

}
