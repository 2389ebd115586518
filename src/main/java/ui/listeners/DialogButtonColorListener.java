/*
 * Runs when an AlertDialog opened from MainActivity is shown and sets its positive and negative
 * button text to the colorBlack resource, read through the activity's resources. It holds the
 * dialog, the activity and a mode.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.kay.aadhar.Views.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Colors the dialog's positive and negative buttons black once it is shown.
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {

  /**
   * Both mode branches of onShow run identical code, so the value does not change the result.
   */
  public final int mode;
  public final AlertDialog alert;
  public final MainActivity activity;

  public DialogButtonColorListener(AlertDialog dialog, MainActivity mainActivity, int mode) {
    this.mode = mode;
    this.alert = dialog;
    this.activity = mainActivity;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (this.mode) {
      case 0: {
        AlertDialog alertDialog = alert;
        MainActivity mainActivity = activity;
        // Kotlin null checks; each throws at once if its argument is null, before any button is
        // touched.
        Intrinsics.checkNotNullParameter(alertDialog, "$alert");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // An AlertDialog's buttons exist only after it is shown, which is why this work waits for
        // onShow.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Resources positiveResources = mainActivity.getResources();
        positiveButton.setTextColor(positiveResources.getColor(R.color.colorBlack));
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Resources negativeResources = mainActivity.getResources();
        negativeButton.setTextColor(negativeResources.getColor(R.color.colorBlack));
        break;
      }
      default: {
        AlertDialog alertDialog = alert;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(alertDialog, "$alert");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Resources positiveResources = mainActivity.getResources();
        positiveButton.setTextColor(positiveResources.getColor(R.color.colorBlack));
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Resources negativeResources = mainActivity.getResources();
        negativeButton.setTextColor(negativeResources.getColor(R.color.colorBlack));
        break;
      }
    }
  }
}
