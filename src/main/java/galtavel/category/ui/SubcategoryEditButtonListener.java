/*
 * Adapter that lets any action source call into SubkategorieListPanel; it keeps only the panel
 * given at construction.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the panel's onEditClicked.
 */
class SubcategoryEditButtonListener implements ActionListener {

    /**
     * Not null-checked, so a null panel fails only when the first event arrives.
     */
    final SubkategorieListPanel panel;

    SubcategoryEditButtonListener(SubkategorieListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onEditClicked(evt);
    }
}
