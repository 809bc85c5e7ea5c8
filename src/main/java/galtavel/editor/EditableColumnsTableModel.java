/*
 * DefaultTableModel that looks up each column's editability in editableColumns; the array starts
 * as four false entries, so no cell is editable until an entry is changed.
 */
package galtavel.editor;

import javax.swing.table.DefaultTableModel;

class EditableColumnsTableModel extends DefaultTableModel {

    final TickListPanel panel;
    boolean[] editableColumns = new boolean[] { false, false, false, false };

    EditableColumnsTableModel(TickListPanel panel, Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return editableColumns[columnIndex];
    }

}
