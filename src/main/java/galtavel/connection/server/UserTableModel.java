/*
 * Table model for the lock list that keeps every cell read-only through a per-column flag array
 * and holds a reference to its panel.
 */
package galtavel.connection.server;

import javax.swing.table.DefaultTableModel;

class UserTableModel extends DefaultTableModel {
    
    boolean[] editableColumns = new boolean[] {false, false, false, false, false};
    final UserLockPanel panel;

    UserTableModel(UserLockPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.panel = panel;        
    }
    
    @Override
    public boolean isCellEditable(int row, int col) {
        // The array has exactly five flags, one per column, so a column index of 5 or more throws
        // ArrayIndexOutOfBoundsException.
        return editableColumns [col];
    }
    
}
