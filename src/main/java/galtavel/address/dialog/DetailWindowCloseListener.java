/*
 * Frees a record's own Sperre in the controller's TabellenDataCache through the windowClosed
 * event, with the record id fixed at construction.
 */
package galtavel.address.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import galtavel.TabellenDataCache;

import tmtemplate.Controller;

/**
 * Calls removeOwnSperre for recordId once the dialog window has closed.
 */
class DetailWindowCloseListener extends WindowAdapter {

    final AddressEditDialog owner;
    final Controller controller;
    final int recordId;

    DetailWindowCloseListener(AddressEditDialog owner, Controller controller, int recordId) {
        this.owner = owner;
        this.controller = controller;
        this.recordId = recordId;
    }

    /**
     * windowClosed follows dispose, so a window that is only hidden or still being asked to close
     * does not reach this method.
     */
    @Override
    public void windowClosed(WindowEvent e) {
        ((TabellenDataCache) controller.getData()).removeOwnSperre(recordId);
    }

}
