/*
 * A shared, stateless button action that dismisses the dialog whatever button number it gets.
 */
package callbacks;

import dialogbase.BaseDialog;
import dialogs.ActionDialog;

/**
 * A button action that only closes the dialog.
 */
public final class CloseAction implements ActionDialog.ActionListener {
  public static final CloseAction INSTANCE = new CloseAction();

  @Override
  public void onConfirm(BaseDialog dialog, int which) {
    dialog.dismiss();
  }
}
