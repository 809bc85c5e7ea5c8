/*
 * Forwards each action event unchanged to the panel's refreshList method, so the panel holds the
 * actual logic.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListListener implements ActionListener {

  RefreshListListener(TaskListPanel panel) {
    this.panel = panel;
  }
  final TaskListPanel panel;

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.refreshList(e);
  }
}
