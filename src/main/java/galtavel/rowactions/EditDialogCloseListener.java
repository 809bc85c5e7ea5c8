/*
 * Refreshes the table of the panel owned by the given RowEditListener on any notification and
 * ignores the passed object.
 */
package galtavel.rowactions;

import tmtemplate.einstellungen.IListener;

class EditDialogCloseListener implements IListener {

    final RowEditListener editAction;

    EditDialogCloseListener(RowEditListener editAction) {
        this.editAction = editAction;
    }

    @Override
    public void updateListener(Object o) {
        editAction.panel.refreshTable();
    }

}
