/*
 * Deletes the selected rows of the task list after a yes/no confirmation whose message lists
 * column 5 of each row. Each selected index is resolved through the panel's table model. Each
 * confirmed row is removed from data table 1450 and its open tab closed through tabOpener, then
 * the table is refreshed once.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsListener implements ActionListener {
    final JTable table;
    final TaskListPanel panel;

    DeleteRowsListener(TaskListPanel tasklistpanel, JTable jtable) {
        panel = tasklistpanel;
        table = jtable;
    }

    public void actionPerformed(ActionEvent e) {
        int selRows[] = table.getSelectedRows();
        List delRows = new ArrayList();
        String meldung = "";
        for (int i = 0; i < selRows.length; i++) {
            int row = selRows[i];
            DataboxZeile tkt = panel.tableModel.getObjNachIndex(row);
            // An index with no row behind it is skipped and left out of the message.
            if (tkt == null)
                continue;
            delRows.add(tkt);
            // Each row adds one line, so two rows give two lines, each with that row's column 5.
            meldung = meldung + "\n" + tkt.get(5);
        }

        String msg = panel.app.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // Any answer other than YES_OPTION, including closing the dialog, deletes nothing.
        if (JOptionPane.showConfirmDialog(null, msg + "\n" + meldung, panel.app.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            return;
        Iterator iterator = delRows.iterator();
        // With no rows collected the loop exits at once, and only the refresh below runs.
        do {
            if (!iterator.hasNext())
                break;
            DataboxZeile del = (DataboxZeile)iterator.next();
            // The table id is the same one TicketEditPanel adds and updates rows in.
            panel.app.getData().remove(1450, del);
            panel.tabOpener.deleteObjGui(del);
        } while (true);
        panel.refreshTable();
    }
}
