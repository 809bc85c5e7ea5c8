/*
 * Removes the rows selected in the panel's table from the controller's data, under a fixed table
 * id, after a yes/no dialog that lists their names. It then redraws the table and its row count.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsListener implements ActionListener {

    final EigenschaftenPanel panel;
    /**
     * Table id passed to the data store's remove; EigenschaftenPanel supplies the same id it built
     * its table model with.
     */
    final int tableId;

    DeleteRowsListener(final EigenschaftenPanel panel, final int tableId) {
        this.panel = panel;
        this.tableId = tableId;
    }
    
	@Override
    public void actionPerformed(ActionEvent evt) {
        // With nothing selected the array is empty, the dialog still appears without names, and
        // answering yes removes nothing.
        int[] geloeschteZeilen = panel.table.getSelectedRows();

        List<DataboxZeile> contentObjekteZuloeschen = new ArrayList<>();
        String msgObjekteLoeschen = "";
        for (int i = 0; i < geloeschteZeilen.length; i++) {
            final int objZeilenIndex = geloeschteZeilen[i];
            final DataboxZeile obj = panel.tableModel.getObjNachIndex(objZeilenIndex);
            // Indexes that map to no object are skipped, so they are neither listed nor removed.
            if (obj != null) {
                contentObjekteZuloeschen.add(obj);
                // Each name gets its own line; two rows named A and B give "\nA\nB".
                msgObjekteLoeschen += "\n" + obj.get(EigenschaftenPanel.nameSpalte);
            }
        }
        String msgWollenSie = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        String msg = msgWollenSie + "\n" + msgObjekteLoeschen;

        String titel = panel.controller.s("bestaetigung");
        int returnVal = JOptionPane.showConfirmDialog(null, msg, //fragt, ob die Eintraege wirklich geloescht werden sollen
                titel, JOptionPane.YES_NO_OPTION);
        // Any answer but yes cancels without removing anything, including closing the dialog,
        // which yields CLOSED_OPTION.
        if (returnVal != JOptionPane.YES_OPTION) {
            return;
        }
        // Removal works on the objects collected before the dialog, not on row indexes, which
        // would shift as rows disappear.
        Iterator<DataboxZeile> it = contentObjekteZuloeschen.iterator();
        while (it.hasNext()) {
            DataboxZeile zuLoeschen = it.next();
            panel.controller.getData().remove(tableId, zuLoeschen);
        }
        panel.updateTableView();

    }
}
