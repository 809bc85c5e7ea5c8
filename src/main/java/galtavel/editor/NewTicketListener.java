/*
 * Forwards each action event unchanged to the panel's newTicket method, so the panel holds the
 * actual logic.
 */
package galtavel.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTicketListener implements ActionListener {

  NewTicketListener(TaskListPanel panel) {
    this.panel = panel;
  }
  final TaskListPanel panel;

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.newTicket(e);
  }
}
