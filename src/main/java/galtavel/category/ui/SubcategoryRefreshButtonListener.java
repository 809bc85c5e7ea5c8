/*
 * Forwards refresh button clicks to the panel's onRefreshClicked, which clears the filter field
 * and reloads the table and the count.
 */
package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubcategoryRefreshButtonListener implements ActionListener {

  final SubkategorieListPanel panel;

  SubcategoryRefreshButtonListener(SubkategorieListPanel subkategorieListPanel) {
    this.panel = subkategorieListPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.onRefreshClicked(e);
  }
  
}
