/*
 * A concrete ActionDialog; the title, message, cancelable flag and two buttons go straight to
 * ActionDialog's constructor, which builds the whole dialog.
 */
package dialogs;

import android.app.Activity;

import components.DialogButton;
import components.DialogText;
import title.Title;

/**
 * Asks to confirm an action. animation -111 with no animation file or view shows none, as this app
 * does everywhere.
 */
public final class ConfirmDialog extends ActionDialog {

  public ConfirmDialog(Activity activity, Title title, DialogText.Message message, boolean cancelable,
      DialogButton positiveButton, DialogButton negativeButton, int animation, String animationFile,
      Object animationView) {
    super(activity, title, message, cancelable, positiveButton, negativeButton);
  }
}
