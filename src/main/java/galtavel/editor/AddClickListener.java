/*
 * Forwards each action event unchanged to the panel's onAddClicked method, so the click handling
 * itself lives in the panel.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddClickListener implements ActionListener {

    final ReminderPanel panel;

    AddClickListener(ReminderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onAddClicked( evt);
    }

}
