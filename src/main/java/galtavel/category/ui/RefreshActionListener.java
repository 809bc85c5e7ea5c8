package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the panel's onPdfClicked.
 */
class RefreshActionListener implements ActionListener {

    final SubkategorieListPanel panel;

    RefreshActionListener(SubkategorieListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onPdfClicked(evt);
    }
}
