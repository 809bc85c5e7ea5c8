/*
 * Copies a row passed to updateListener into the ticket panel. The row id becomes processorId as a
 * decimal string, so id 42 gives "42". Column 6 goes into processorField, and the editor panel is
 * then told of a change through feldeGeaendert(0). A null argument is ignored.
 */
package galtavel.editor;

import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Übernimmt eine übergebene Zeile in das Formular.
 */
class RowSelectionListener implements IListener {

    final TicketDetailPanel owner;

    RowSelectionListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    private void showRow(DataboxZeile zeile) {
        owner.processorId = "" + zeile.getId();
        owner.processorField.setText(zeile.get(6));
        // Änderung an das Bearbeitungsformular melden
        owner.editorPanel.feldeGeaendert(0);
    }

    @Override
    public void updateListener(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof DataboxZeile) {
            // Zeile übergeben
            DataboxZeile zeile = (DataboxZeile) obj;
            // formReady is false only while the row is being copied in, so anything that reads it
            // during showRow sees the form as not ready.
            owner.formReady = false;

            showRow(zeile);

            owner.formReady = true;
        } else if (obj instanceof List) {
            // Liste übergeben
            for (Object object : (List) obj) {
            }
        }
    }
}
