/*
 * Toggles the checkbox under the mouse on each press, because the rendered checkboxes are only
 * painted and never receive clicks themselves. Items disabled through CheckList.setEnabled are
 * left unchanged.
 */
package galtavel.attribute;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

/**
 * Mouselistener, pruefen ob die checkbox angeklickt wurde, wenn ja, dann die
 * checkbox anpassen.
 * 
 */
class ToggleMouseListener extends MouseAdapter {
    final CheckList list;
    
    ToggleMouseListener(CheckList list) {
        this.list = list;
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        // locationToIndex returns -1 only for an empty list; a press below the last row maps to
        // the nearest row.
        int index = list.locationToIndex(e.getPoint());

        if (index != -1) {
            JCheckBox checkbox = (JCheckBox) list.getModel().
                    getElementAt( index );
            
            if (checkbox.isEnabled()) {
                checkbox.setSelected(
                    !checkbox.isSelected());
                list.repaint();
            }
        }
    }
} //class
