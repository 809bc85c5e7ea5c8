/*
 * Copies a row passed to updateListener into the task dialog. The row id goes into editorId as a
 * decimal string, for example 42 becomes "42", and column 6 goes into editorField. A null argument
 * is ignored, and formInitialised is false only while the copy runs.
 */
package galtavel.editor;

import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Übernimmt eine übergebene Zeile in den Dialog.
 */
class TaskEditorRowListener implements IListener {

    final TaskEditDialog owner;

    TaskEditorRowListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    private void showRow(DataboxZeile zeile) {
        owner.editorId = "" + zeile.getId();
        owner.editorField.setText(zeile.get(6));
    }

    @Override
    public void updateListener(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof DataboxZeile) {
            // Zeile übergeben
            DataboxZeile zeile = (DataboxZeile) obj;
            owner.formInitialised = false;

            showRow(zeile);

            owner.formInitialised = true;
        } else if (obj instanceof List) {
            // Liste übergeben
            for (Object object : (List) obj) {
            }
        }
    }
}
