/*
 * Puts the third column value of a received row into the dialog's rechtsformCombo.
 */
package galtavel.address.dialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class RechtsformComboListener implements IListener {

    final AddressEditDialog owner;

    RechtsformComboListener(AddressEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object o) {
        DataboxZeile dbRow = (DataboxZeile) o;
        // formInitialisiert is false only while the combo is set from code and is set true again
        // afterwards; if setComboItem throws, it stays false.
        owner.formInitialisiert = false;
        TmUtils.setComboItem(dbRow.get(2), owner.rechtsformCombo);
        owner.formInitialisiert = true;
    }

}
