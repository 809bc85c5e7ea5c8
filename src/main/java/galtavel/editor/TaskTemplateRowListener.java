package galtavel.editor;

import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class TaskTemplateRowListener implements IListener {

    final TaskEditDialog owner;

    TaskTemplateRowListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    private void showRow(DataboxZeile zeile) {
        // The id becomes the template id as a decimal string; column 0 fills the category,
        // column 2 the reminder text.
        owner.templateId = "" + zeile.getId();
        owner.categoryField.setText(zeile.get(0));
        owner.reminderTextArea.setText(zeile.get(2));
    }

    @Override
    public void updateListener(Object obj) {
        // Null and objects that are neither a row nor a list change nothing.
        if (obj == null) {
            return;
        }
        if (obj instanceof DataboxZeile) {
            // Zeile übergeben
            DataboxZeile zeile = (DataboxZeile) obj;
            // formInitialised is false only while the row is copied in.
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
