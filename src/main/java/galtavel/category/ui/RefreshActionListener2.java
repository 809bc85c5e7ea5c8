package galtavel.category.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the refresh button click to onRefreshClicked, which also clears the filter text.
 */
class RefreshActionListener2 implements ActionListener {

  final SubkategorieListPanel panel;

  RefreshActionListener2(SubkategorieListPanel subkategorieListPanel) {
    this.panel = subkategorieListPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.onRefreshClicked(e);
  }
  
}
