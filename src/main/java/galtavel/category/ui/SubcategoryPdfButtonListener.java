/*
 * Adapter that lets any action source call into SubkategorieListPanel; it keeps only the panel
 * given at construction.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the panel's onPdfClicked.
 */
class SubcategoryPdfButtonListener implements ActionListener {

    /**
     * Not null-checked, so a null panel fails only when the first event arrives.
     */
    final SubkategorieListPanel panel;

    SubcategoryPdfButtonListener(SubkategorieListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onPdfClicked(evt);
    }
}
