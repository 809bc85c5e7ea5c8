/*
 * Deletes the selected business partners after a yes/no confirmation. It resolves the selected
 * rows to DataboxZeile entries and lists each entry's nameColumn value in the prompt. It then
 * removes every entry from the controller's data under the given table id and refreshes the
 * panel's table.
 */
package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

/**
 * Löschen-Listener.
 */
class DeleteActionListener implements ActionListener {
    final BusinessPartnerPanel panel;
    final int                  tableId;

    DeleteActionListener(BusinessPartnerPanel panel, int tableId) {
        this.panel = panel;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[]                  pos     = panel.table.getSelectedRows();
        List<DataboxZeile>        eintraege             = new ArrayList<>();
        StringBuilder          eintraegeZumLoeschen  = new StringBuilder();
        // All rows are resolved to entries before anything is removed, so a deletion cannot shift
        // the indices of rows still to be read. A row whose lookup yields null is left out of both
        // the list and the prompt.
        for (int viewRow : pos) {
            DataboxZeile eintrag = panel.tableModel.getObjNachIndex(viewRow);
            if (eintrag != null) {
                eintraege.add(eintrag);
                eintraegeZumLoeschen.append("\n").append(eintrag.get(BusinessPartnerPanel.nameColumn));
            }
        }

        // bestätigen?
        String meldung = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // Any answer but Yes, including closing the dialog, returns without deleting. With no row
        // selected, the prompt shows only the question, and Yes removes nothing before the
        // refresh.
        if (JOptionPane.showConfirmDialog(null, meldung + "\n" + eintraegeZumLoeschen.toString(),
                                          panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION)
            != JOptionPane.YES_OPTION)
            return;
        // Aus DB löschen

        for (DataboxZeile   eintrag        : eintraege) {
            panel.controller.getData().remove(tableId, eintrag);
        }

        // Tabelle neu aufbauen

        panel.refreshTable();
    }
}
