/*
 * Holds the user row accepted at login in one static field so later code can read it.
 */
package galtavel;

import tmtemplate.databox.DataboxZeile;

public class SelectedRow{
  private static DataboxZeile selected;
  
  public static DataboxZeile getSelected(){
    return selected;
  }
  
  public static void setSelected(final DataboxZeile row){
    selected = row;
  }
  
}
