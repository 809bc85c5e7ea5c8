package galtavel.category.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// Listener zum aktivieren der Eigenschaft-Schaltfläche

class RowSelectionListener implements ListSelectionListener {
    final CategoryPanel panel;

RowSelectionListener(CategoryPanel panel) {
	this.panel = panel;
}

	/**
	 * Enables the properties button only for exactly one selected row. No selection or several
	 * rows disable it.
	 */
	public void valueChanged(ListSelectionEvent evt) {
		// Eigenschaften aktivieren, wenn 1 Zeile ausgew\u00e4hlt wurde
		this.panel.propertiesButton.setEnabled(this.panel.table.getSelectedRows().length == 1 ? true : false);
	}
}
