/*
 * Selects the given row in the ticket panel's status combo box and appends it first when it is
 * missing, keeping formReady false meanwhile. Entries match by the id of each item's object, and a
 * new entry is labelled with column 0. The argument must be a DataboxZeile, or the cast fails.
 */
package galtavel.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmComboItem;

class TicketStatusComboListener implements IListener {

    final TicketDetailPanel owner;

    TicketStatusComboListener(TicketDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object zeile) {
        DataboxZeile z = (DataboxZeile) zeile;
        owner.formReady = false;
        boolean position_gefunden = false;
        // Entry 0 is never compared. With ids 2 and 4 at positions 1 and 2, row id 4 selects
        // position 2, while row id 6 is added at position 3 and selected.
        for (int i = 1; i < owner.statusCombo.getItemCount(); i++) {
            // Eintrag an der i-ten Position
            TmComboItem comboItem = (TmComboItem) owner.statusCombo.getItemAt(i);
            if (comboItem.getObj().getId() == z.getId()) {
                owner.statusCombo.setSelectedIndex(i);
                position_gefunden = true;
                // Schleife verlassen
                break;
            }
        }
        if (!position_gefunden) {
            // Eintrag hinzufügen
            TmComboItem neu = new TmComboItem(z, z.get(0));
            owner.statusCombo.addItem(neu);
            owner.statusCombo.setSelectedIndex(owner.statusCombo.getItemCount() - 1);
        }
        owner.formReady = true;
    }

}
