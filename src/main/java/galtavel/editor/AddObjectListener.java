/*
 * Adds a link row to table 1471 that pairs the owner panel's current id with the id of the row
 * passed in. If such a link already exists, it shows an error and adds nothing. In both cases the
 * panel's filter is reloaded afterwards.
 */
package galtavel.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class AddObjectListener implements IListener {

    AddObjectListener(PartnerChooserListener parent) {
        this.owner = parent;
    }

    @Override
    public void updateListener(Object object) {
        DataboxZeile linkRow = (DataboxZeile) object;

        boolean exists = false;
        for (DataboxZeile existingLink : owner.panel.controller.getData().getTabelle(1471, 0).getZeilen()) {
            // Column 0 holds the current id and column 1 the linked id, both stored as text, so
            // each id is turned into a string with + "" before comparing.
            if (existingLink.get(0).equals(owner.panel.currentId + "") && existingLink.get(1).equals(linkRow.getId() + "")) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            DataboxZeile row = owner.panel.controller.newDto();
            row.set(0, owner.panel.currentId);
            row.set(1, linkRow.getId());
            owner.panel.controller.getData().add(1471, row);
        } else {
            owner.panel.controller.showFehler(owner.panel.controller.s("das_objekt_ist_bereits_hinzugefuegt."));
        }
        owner.panel.reloadFilter();
    }

    final PartnerChooserListener owner;
}
