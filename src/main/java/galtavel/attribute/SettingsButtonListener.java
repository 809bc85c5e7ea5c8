/*
 * Forwards settings button clicks to EigenschaftenPanel.onSettingsClicked; initTable separately
 * attaches the settings popup to that button.
 */
package galtavel.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {

    final EigenschaftenPanel adaptee;

    SettingsButtonListener(final EigenschaftenPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.onSettingsClicked(e);
    }

}
