package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the panel's onPropertiesClicked.
 */
class HelpActionListener implements ActionListener {

    final SubkategorieListPanel panel;

    HelpActionListener(SubkategorieListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onPropertiesClicked(evt);
    }
}
