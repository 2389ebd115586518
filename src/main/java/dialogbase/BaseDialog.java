/*
 * Owns the Dialog a subclass creates; the subclass must set dialog before dismiss is called.
 */
package dialogbase;

import android.app.Dialog;

/**
 * Holds the platform Dialog that a dialog class builds.
 */
public abstract class BaseDialog {
  public Dialog dialog;

  public void dismiss() {
    dialog.dismiss();
  }
}
