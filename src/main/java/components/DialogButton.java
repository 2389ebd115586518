/*
 * Carries a button's text, left-side icon resource and ActionListener, and copies the text and
 * icon onto a given Button; the listener is not attached here, the dialog does that.
 */
package components;

import android.widget.Button;

import dialogs.ActionDialog;

/**
 * A dialog button: its text, its icon and what it does.
 */
public final class DialogButton {
  public final String text;
  public final int icon;
  public final ActionDialog.ActionListener listener;

  public DialogButton(String text, int icon, ActionDialog.ActionListener listener) {
    this.text = text;
    this.icon = icon;
    this.listener = listener;
  }

  public Button applyTo(Button button) {
    button.setText(text);
    // The icon goes on the left; 0 for the other sides means no drawable there.
    button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    return button;
  }
}
