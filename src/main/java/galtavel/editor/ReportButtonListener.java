package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportButtonListener implements ActionListener {

    final TickListPanel panel;

    ReportButtonListener(TickListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Forwards the event to TickListPanel.handleDelete.
        panel.handleDelete( evt);
    }

}
