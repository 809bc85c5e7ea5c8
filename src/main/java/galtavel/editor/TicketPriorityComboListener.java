/*
 * Selects the given row in the ticket panel's priority combo box and appends it first when it is
 * missing, keeping formReady false meanwhile. Entries match by the id of each item's object, and a
 * new entry is labelled with the row's column 0. The argument must be a DataboxZeile, or the cast
 * fails.
 */
package galtavel.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmComboItem;

class TicketPriorityComboListener implements IListener {

    final TicketDetailPanel owner;

    TicketPriorityComboListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object zeile) {
        DataboxZeile z = (DataboxZeile) zeile;
        owner.formReady = false;
        boolean position_gefunden = false;
        // Entry 0 is skipped. With ids 5 and 7 at positions 1 and 2, row id 7 selects position 2,
        // while row id 9 is appended at position 3 and selected.
        for (int i = 1; i < owner.priorityCombo.getItemCount(); i++) {
            // Eintrag an der i-ten Position
            TmComboItem comboItem = (TmComboItem) owner.priorityCombo.getItemAt(i);
            if (comboItem.getObj().getId() == z.getId()) {
                owner.priorityCombo.setSelectedIndex(i);
                position_gefunden = true;
                // Schleife verlassen
                break;
            }
        }
        if (!position_gefunden) {
            // Eintrag hinzufügen
            TmComboItem neu = new TmComboItem(z, z.get(0));
            owner.priorityCombo.addItem(neu);
            owner.priorityCombo.setSelectedIndex(owner.priorityCombo.getItemCount() - 1);
        }
        owner.formReady = true;
    }

}
