/*
 * On each click, builds a new PartnerListPanel for the panel's controller and shows it in a
 * settings dialog, with an AddObjectListener bound to this listener as the dialog's callback.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import galtavel.address.dialog.PartnerListPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

class PartnerChooserListener implements ActionListener {

    final TickListPanel panel;

    PartnerChooserListener(TickListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // A fresh list panel is created per click rather than kept between clicks.
        PartnerListPanel partnerListPanel = new PartnerListPanel(
                panel.controller);
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(
                panel.controller, partnerListPanel,
                new AddObjectListener(this));
        dialog.setVisible(true);
    }
}
