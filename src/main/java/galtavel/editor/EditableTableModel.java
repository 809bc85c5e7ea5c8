/*
 * A table model over the given data and column titles where editability is set per column: the
 * answer for any cell is the editableColumns flag of its column, the same for every row. By
 * default all four flags are false, so no cell can be edited.
 */
package galtavel.editor;

import javax.swing.table.DefaultTableModel;

/**
 * Tabellenmodell, dessen Spaltenbearbeitung individuell gesteuert wird.
 */
class EditableTableModel extends DefaultTableModel {

    final TicketDetailPanel owner;
    boolean[] editableColumns = {false, false, false, false};

    EditableTableModel(TicketDetailPanel owner, Object[][] daten, Object[] titel) {
        super(daten, titel);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // The column index is used directly as an array index, so it must be below the length of
        // editableColumns, which is 4 by default.
        return editableColumns[column];
    }
}
