/*
 * When the watched component is hidden, calls removeOwnSperre with the index fixed at construction
 * on the controller's data. That data must be a TabellenDataCache, or the cast fails. Other
 * component events do nothing.
 */
package galtavel.editor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import tmtemplate.Controller;
import galtavel.TabellenDataCache;

class TickComponentHiddenListener extends ComponentAdapter {

    final TaskEditDialog owner;
    final Controller controller;
    final int index;

    TickComponentHiddenListener(TaskEditDialog owner, Controller controller, int index) {
        this.owner = owner;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void componentHidden(ComponentEvent e) {
        ((TabellenDataCache) controller.getData()).removeOwnSperre(index);
    }
}
