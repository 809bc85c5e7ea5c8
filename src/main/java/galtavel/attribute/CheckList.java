package galtavel.attribute;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Checkliste, damit in der liste ausgewaehlt werden kann.
 * 
 */
public class CheckList extends JList {

    public CheckList() {
        setCellRenderer(new CheckBoxRenderer(this));
        addMouseListener(new ToggleMouseListener(this));
        // This selection is only the highlight; the tick state lives in each ListItem, so several
        // items can be ticked.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Alle Checkboxen aktiv bzw. inaktiv setzen.
     * @param activ neuer zustand der checkboxen
     */
    @Override
    public void setEnabled(boolean activ) {
        // Does not call super.setEnabled; only the items change, and disabled items ignore clicks.
        int i;
        int count = getModel().getSize();
        
        for (i=0; i <count; i++) {
            ((ListItem)getModel().getElementAt(i))
                    .setEnabled(activ);
        }
        
        repaint();
    }

    /**
     * Alle eingestellten Items ermitteln. 
     * @return die ausgewaehlten items
     */
    public List selectedItems() {
        // Returns ListItem objects in list order; empty when nothing is ticked.
        int i;
        List erg = new ArrayList();
        int count = getModel().getSize();
        
        for (i=0; i <count; i++) {
            if (((ListItem)getModel().getElementAt(i)).isSelected()) {
                erg.add(getModel().getElementAt(i));
            }
        }

        return erg;
    }//selectedItems
} //class
