/*
 * After the watched window has closed, calls removeOwnSperre with the constructor's index on the
 * controller's data, cast to TabellenDataCache. windowClosed fires once the window is disposed,
 * not when closing is only requested.
 */
package galtavel.editor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import tmtemplate.Controller;
import galtavel.TabellenDataCache;

class TickWindowCloseListener extends WindowAdapter {

    final TaskEditDialog owner;
    final Controller controller;
    final int index;

    TickWindowCloseListener(TaskEditDialog owner, Controller controller, int index) {
        this.owner = owner;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        ((TabellenDataCache) controller.getData()).removeOwnSperre(index);
    }
}
