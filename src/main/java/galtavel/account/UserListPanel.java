package galtavel.account;

import java.util.Arrays;

import galtavel.AppController;
import galtavel.dialog.TableListPanel;
import tmtemplate.databox.DataboxZeile;

/**
 * User list (table 1401, variant 0) with a free-text filter, a row count and the settings popup.
 * Add and edit open AccountDialog, delete removes the selected users after a confirmation.
 */
public class UserListPanel extends TableListPanel {

   static int						tableNr		= 1401;
   static int						nummerColumn	= 11;

   public UserListPanel(AppController controller) {
      super(controller, controller.s("benutzer_pl"), tableNr, 0, Arrays.asList(4, 6, 8, 11), 4);
   }

   @Override
   protected void openDialog(DataboxZeile row) {
      new AccountDialog((AppController) controller, row, o -> refreshTable()).setVisible(true);
   }
}
