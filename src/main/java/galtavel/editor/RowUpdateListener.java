/*
 * Runs one refresh sequence on the ticket panel for an updated row. The table and the details come
 * first, then the editor panel loads its data and saves, and last the change date and time labels
 * are filled.
 */
package galtavel.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

class RowUpdateListener implements IListener {

    final DataboxZeile zeile;
    final TicketDetailPanel owner;

    RowUpdateListener(TicketDetailPanel owner, DataboxZeile zeile) {
        this.owner = owner;
        this.zeile = zeile;
    }

    @Override
    public void updateListener(Object obj) {
        // The comment list is refreshed with the passed row selected; the timestamp below comes
        // from the row given at construction.
        DataboxZeile z = (DataboxZeile) obj;

        owner.refreshTable(z);
        // editorPanel must be a TicketEditPanel for the two casts that follow to succeed, and
        // loadData runs before save.
        owner.updateDetails();

        ((TicketEditPanel) owner.editorPanel).loadData();
        ((TicketEditPanel) owner.editorPanel).save();

        // Column 2 of the stored row is kept as the raw timestamp string and then split into a GUI
        // date and a time in the controller's long time format.
        owner.changedTimestamp = this.zeile.get(2);
        owner.changedDateValue.setText(TmDatum.getGuiDatumAusTS(owner.controller, owner.changedTimestamp));
        owner.changedTimeValue.setText(TmZeit.getGuiZeitAusTS(owner.controller.getFormatTmZeitLang(), owner.changedTimestamp));
    }
}
