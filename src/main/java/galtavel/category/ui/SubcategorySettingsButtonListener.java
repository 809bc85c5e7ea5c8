/*
 * Action listener that keeps the list panel it was built with and hands it each button event
 * unchanged. It holds no other state of its own.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the panel's onSettingsClicked.
 */
class SubcategorySettingsButtonListener implements ActionListener {

    final SubkategorieListPanel panel;

    SubcategorySettingsButtonListener(SubkategorieListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onSettingsClicked(evt);
    }
}
