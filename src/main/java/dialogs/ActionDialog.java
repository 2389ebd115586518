/*
 * Builds a platform Dialog from R.layout.dialog_action in its constructor: the Title and Message
 * are written onto their views and each DialogButton sets its text and icon on one of the two
 * buttons. The positive click goes through ActionClickListener with this dialog, while the
 * negative click calls the negative button's listener directly with -1. The dialog is not shown
 * here; callers show it through the dialog field.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import aadhaar.saved.ActionClickListener;
import components.DialogButton;
import components.DialogText;
import dialogbase.BaseDialog;
import title.Title;

/**
 * A dialog with a title, a message and a positive and a negative button; each button hands the
 * dialog to its ActionListener.
 */
public abstract class ActionDialog extends BaseDialog {
  public final DialogButton positiveButton;
  public final DialogButton negativeButton;

  protected ActionDialog(Activity activity, Title title, DialogText.Message message, boolean cancelable,
      DialogButton positiveButton, DialogButton negativeButton) {
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    dialog = new Dialog(activity);
    dialog.setContentView(R.layout.dialog_action);
    dialog.setCancelable(cancelable);
    TextView titleView = dialog.findViewById(R.id.dialogTitle);
    title.applyTo(titleView);
    titleView.setMaxLines(title.maxLines);
    message.applyTo(dialog.findViewById(R.id.dialogMessage));
    Button positive = positiveButton.applyTo(dialog.findViewById(R.id.dialogPositive));
    positive.setOnClickListener(new ActionClickListener(this, 3));
    Button negative = negativeButton.applyTo(dialog.findViewById(R.id.dialogNegative));
    // The lambda reads negativeButton at click time and passes this ActionDialog, so the listener
    // can dismiss it.
    negative.setOnClickListener(view -> negativeButton.listener.onConfirm(this, -1));
  }

  /**
   * Runs when a button is pressed; which is 1 for the positive and -1 for the negative button.
   */
  public interface ActionListener {
    void onConfirm(BaseDialog dialog, int which);
  }
}
