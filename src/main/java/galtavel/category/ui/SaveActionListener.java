package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the panel's onDeleteClicked.
 */
class SaveActionListener implements ActionListener {

    final SubkategorieListPanel panel;

    SaveActionListener(SubkategorieListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onDeleteClicked(evt);
    }
}
