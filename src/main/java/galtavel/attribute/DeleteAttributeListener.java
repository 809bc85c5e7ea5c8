package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

/**
 * Collects the selected rows, skipping null rows, and lists column 2 of each. Nothing is removed
 * unless the user answers Yes. With no selection the question still appears with no entries
 * listed. Rows are removed from AttributeDialog.valueTableId.
 */
class DeleteAttributeListener implements ActionListener {

   final AttributeDialog owner;

   DeleteAttributeListener(AttributeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      int[] selectedRows = owner.table.getSelectedRows();
      List liste = new ArrayList();
      DataboxZeile z = null;
      int row;
      String meldung = "";

      for (int i = 0; i < selectedRows.length; i++) {
         row = selectedRows[i];
         z = owner.tableModel.getObjNachIndex(row);
         if (z != null) {
            liste.add(z);
            meldung += "\n" + z.get(2);
         }
      }

      meldung = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + meldung;
      if (JOptionPane.showConfirmDialog(null, meldung, owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
         //wieder abbrechen
         return;
      }

      for (DataboxZeile gew : (List<DataboxZeile>) liste) {
         owner.controller.getData().remove(AttributeDialog.valueTableId, gew);
      }

      owner.refreshTable();
   }
}
