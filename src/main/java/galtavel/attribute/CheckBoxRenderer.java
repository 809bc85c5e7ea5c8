/*
 * Renders each checklist entry by returning the model value itself, so every value must be a
 * JCheckBox such as ListItem. Unselected rows get the look-and-feel list background; selected rows
 * keep the checkbox's own background.
 */
package galtavel.attribute;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Renderer fuer die Checkliste
 * 
 */
public class CheckBoxRenderer implements ListCellRenderer {
    final CheckList list;
    
    protected CheckBoxRenderer(CheckList list) {
        this.list = list;
    }
    
    @Override
    public Component getListCellRendererComponent(
            JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        // The cast throws ClassCastException for any model value that is not a JCheckBox.
        JCheckBox checkbox = (JCheckBox) value;
        
        if (!isSelected)
        {
            checkbox.setBackground(UIManager.getColor(
                    "List.background"));
        }
        
        return checkbox;
    }//getListCell
}//class
