/*
 * Deletes the rows selected in the panel's table from data table tableId, but only after a yes/no
 * confirmation that lists them, and then refreshes the view.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteButtonListener implements ActionListener {

    final int tableId;
    final ReminderPanel panel;

    DeleteButtonListener(ReminderPanel panel, int tableId) {
        this.panel = panel;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selRows = panel.table.getSelectedRows();
        List<DataboxZeile> zeilen = new ArrayList();
        String mTxt = "";
        for (int i = 0; i < selRows.length; i++) {
            int selRow = selRows[i];
            // Selected view indexes are mapped to row objects through the panel's table model;
            // null results are skipped, and each kept row adds its displayColumn value on a new
            // line of the confirmation text.
            DataboxZeile obj = panel.tableModel.getObjNachIndex( selRow);
            if (obj != null) {
                zeilen.add( obj);
                mTxt += "\n" + obj.get( panel.displayColumn);
            }
        }
        String text = panel.controller.s( "wollen_sie_wirklich_folgende_objekte_loeschen");
        // Any answer other than Yes, including closing the dialog, returns before anything is
        // removed.
        if (JOptionPane.showConfirmDialog( null, text + "\n" + mTxt, panel.controller.s( "bestaetigung"),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // Rows are collected before the dialog and removed after it, so the same rows that were
        // listed are the ones deleted.
        for (DataboxZeile zeile : zeilen) {
            panel.controller.getData().remove( tableId, zeile);
        }
        panel.refreshTable();
    }

}
