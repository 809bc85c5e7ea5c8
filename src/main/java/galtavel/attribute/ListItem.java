/*
 * Checkbox list entry that shows value.toString() as its text and keeps an int id, which
 * PropertiesDialog matches against table row ids.
 */
package galtavel.attribute;

import javax.swing.JCheckBox;

/**
 * Einzelne items für die checkliste
 * 
 */
public class ListItem extends JCheckBox {

    private Object value;
    private int id;

    public ListItem(Object value, int id) {
        this.value = value;
        this.id = id;
        // A null value throws NullPointerException here.
        setText(value.toString());
    }

    public int getId(){
        return id;
    }
}
