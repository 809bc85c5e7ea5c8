package galtavel.address.dialog;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import galtavel.TabellenDataCache;

import tmtemplate.Controller;

/**
 * Calls removeOwnSperre for index whenever the dialog is hidden, even if not closed.
 */
class DetailComponentHiddenListener extends ComponentAdapter {

    final AddressEditDialog owner;
    final Controller controller;
    final int index;

    DetailComponentHiddenListener(AddressEditDialog owner, Controller controller, int index) {
        this.owner = owner;
        this.controller = controller;
        this.index = index;
    }

    /**
     * The cast requires controller.getData() to be a TabellenDataCache; otherwise this throws
     * ClassCastException.
     */
    @Override
    public void componentHidden(ComponentEvent e) {
        ((TabellenDataCache) controller.getData()).removeOwnSperre(index);
    }

}
