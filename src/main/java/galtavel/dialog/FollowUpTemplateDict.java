package galtavel.dialog;

import java.util.Arrays;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * List of the follow-up templates (table 1454: 0 name, 1 default J/N, 2 initial text) with a
 * free-text filter. Add and edit open ItemEditDialog; as a picker a double click or Enter chooses.
 */
public class FollowUpTemplateDict extends TableListPanel implements InterfaceFuerDict {

    public static int tableKey = 1454;

    public FollowUpTemplateDict(Controller controller, int mode) {
        super(controller, controller.s("wiedervorlage") + " - " + controller.s("kategorien"), tableKey, mode, Arrays.asList(0, 2), 0);
    }

    @Override
    protected void openDialog(DataboxZeile row) {
        new ItemEditDialog(controller, row, o -> refreshTable()).setVisible(true);
    }

    @Override
    public void setFocus() {
        TmTabelle.selectFirstRow(table, 0);
        table.requestFocus();
    }

    @Override
    public void setParentDialog(DialogSelectAusDict dialog) {
        // In the picker a double click or Enter chooses the row instead of editing it.
        table.removeMouseListener(doubleClickListener);
        TmTabelle.setDoppelClick_Event(table, dialog);
        TmTabelle.setEnterButton_Event(table, dialog);
    }

    @Override
    public void setSelectionMode(int selectionMode) {
        table.setSelectionMode(selectionMode);
    }
}
