/*
 * Ties the release of one record's own Sperre to the hide event of the component it is attached
 * to; the record id and controller are fixed at construction.
 */
package galtavel.address.dialog;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import galtavel.TabellenDataCache;

import tmtemplate.Controller;

/**
 * Calls removeOwnSperre for recordId whenever the dialog is hidden, even if not closed.
 */
class DetailComponentHiddenListener extends ComponentAdapter {

    final AddressEditDialog owner;
    final Controller controller;
    final int recordId;

    DetailComponentHiddenListener(AddressEditDialog owner, Controller controller, int recordId) {
        this.owner = owner;
        this.controller = controller;
        this.recordId = recordId;
    }

    /**
     * The cast requires controller.getData() to return a TabellenDataCache, otherwise a
     * ClassCastException is thrown on each hide.
     */
    @Override
    public void componentHidden(ComponentEvent e) {
        ((TabellenDataCache) controller.getData()).removeOwnSperre(recordId);
    }

}
