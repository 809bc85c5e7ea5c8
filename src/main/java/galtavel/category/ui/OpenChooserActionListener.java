package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the panel's onEditClicked.
 */
class OpenChooserActionListener implements ActionListener {

    final SubkategorieListPanel panel;

    OpenChooserActionListener(SubkategorieListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onEditClicked(evt);
    }
}
