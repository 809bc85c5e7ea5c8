package galtavel.rowactions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's onAddAction; holds no state.
 */
class PanelActionForwarder implements ActionListener {

    final WiedervorlagenPanel panel;

    PanelActionForwarder(WiedervorlagenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddAction(e);
    }

}
