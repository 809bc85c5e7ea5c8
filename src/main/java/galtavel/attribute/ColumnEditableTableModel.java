/*
 * Keeps the attribute table read-only: isCellEditable looks the column up in editableColumns,
 * whose single entry is false, so column 0 never becomes editable.
 */
package galtavel.attribute;

import javax.swing.table.DefaultTableModel;

class ColumnEditableTableModel extends DefaultTableModel {

   final AttributeDialog dialog;
   boolean[] editableColumns = {false};

   ColumnEditableTableModel(AttributeDialog dialog, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.dialog = dialog;
   }

   @Override
   public boolean isCellEditable(int row, int col) {
      return editableColumns[col];
   }
}
