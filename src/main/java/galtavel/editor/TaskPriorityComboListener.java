/*
 * Selects the given row in the dialog's priority combo box and adds it first when it is missing,
 * keeping formInitialised false meanwhile. Entries are matched by the id of each item's object,
 * and a new entry is labelled with the row's column 0. The argument must be a DataboxZeile, or the
 * cast fails.
 */
package galtavel.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmComboItem;

class TaskPriorityComboListener implements IListener {

    final TaskEditDialog owner;

    TaskPriorityComboListener(TaskEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile z = (DataboxZeile) obj;
        owner.formInitialised = false;
        boolean position_gefunden = false;
        // The loop starts at 1, so entry 0 is never compared. With ids 5 and 7 at positions 1 and
        // 2, row id 7 selects position 2, while row id 9 is appended at position 3 and selected.
        for (int i = 1; i < owner.priorityComboBox.getItemCount(); i++) {
            // Eintrag an der i-ten Position
            TmComboItem comboItem = (TmComboItem) owner.priorityComboBox.getItemAt(i);
            if (comboItem.getObj().getId() == z.getId()) {
                owner.priorityComboBox.setSelectedIndex(i);
                position_gefunden = true;
                // Schleife verlassen
                break;
            }
        }
        if (!position_gefunden) {
            // Eintrag hinzufügen
            TmComboItem neu = new TmComboItem(z, z.get(0));
            owner.priorityComboBox.addItem(neu);
            owner.priorityComboBox.setSelectedIndex(owner.priorityComboBox.getItemCount() - 1);
        }
        owner.formInitialised = true;
    }
}
