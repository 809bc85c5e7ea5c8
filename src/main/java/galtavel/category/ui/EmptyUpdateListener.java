/*
 * An IListener whose update callback does nothing, given to the properties dialog so its updates
 * trigger no table reload.
 */
package galtavel.category.ui;

import tmtemplate.einstellungen.IListener;

class EmptyUpdateListener implements IListener {

  final SubkategorieListPanel panel;

  EmptyUpdateListener(SubkategorieListPanel subkategorieListPanel) {
    this.panel = subkategorieListPanel;
  }

  @Override
  public void updateListener(Object object) {
  }
  
}
