/*
 * Opens a tab for the selected task list row, but only when exactly one row is selected; with zero
 * or several selected rows it does nothing. The row is looked up through the panel's table model
 * and opened through tabOpener, with a wait cursor shown meanwhile.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class OpenRowListener implements ActionListener {
    final JTable table;
    final TaskListPanel panel;

    OpenRowListener(TaskListPanel tasklistpanel, JTable jtable) {
        panel = tasklistpanel;
        table = jtable;
    }

    public void actionPerformed(ActionEvent e) {
        int selRows[] = table.getSelectedRows();
        if (selRows.length != 1)
            return;
        DataboxZeile zeile = panel.tableModel.getObjNachIndex(selRows[0]);
        panel.setCursorWait();
        panel.tabOpener.openTab(zeile);
        panel.setCursorDefault();
    }
}
