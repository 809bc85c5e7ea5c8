package galtavel.address.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

/**
 * Ereignisklasse für den Bearbeiten-Button
 *
 *
 */
class EditEntryListener implements ActionListener {
    final PartnerListPanel panel;

    EditEntryListener(PartnerListPanel p) {
        this.panel = p;
    }

    /**
     * Opens the edit dialog for the single selected row.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Indices der selektierten Fenster-Tabellenzeilen herausfinden
        int[] rowIndices = panel.table.getSelectedRows();

        // Selektierte Zeilen ermitteln und bei Anzahl 1 die Bearbeitung starten
        if (rowIndices.length != 1) {
            // With zero or several rows selected, the click does nothing and shows no message.
            return;
        }

        // The view row index is passed straight to the model lookup.
        DataboxZeile dbZeile = panel.tableModel.getObjNachIndex(rowIndices[0]);
        // Bearbeitungsdialog öffnen, der Callback lädt die Tabelle neu
        AddressEditDialog dlg = new AddressEditDialog(panel.controller,
                dbZeile, new EditCallbackListener(this));
        // A new dialog is built for every click. Its callback reloads the table afterwards.
        dlg.setVisible(true);
    }
}
