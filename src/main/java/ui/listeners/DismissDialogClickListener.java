/*
 * Dismisses the dialog whose button was clicked, after a Kotlin null check on it; both mode
 * branches behave the same.
 */
package ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

  public final int mode;

  public DismissDialogClickListener(int mode) {
    this.mode = mode;
  }

  /**
   * The listener holds only its mode, so these two shared instances can be reused across any
   * number of dialogs.
   */
  public static final DismissDialogClickListener DISMISS_DEFAULT = new DismissDialogClickListener(0);
  public static final DismissDialogClickListener DISMISS_ALT = new DismissDialogClickListener(1);

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.mode) {
      case 0: {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        break;
      }
    }
  }
}
