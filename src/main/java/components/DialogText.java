/*
 * Holds a string and a TextAlignment and writes both onto a TextView; Message is the only concrete
 * kind, and ActionDialog uses it for the dialog's body text.
 */
package components;

import android.widget.TextView;

/**
 * A text shown in a dialog, with its alignment.
 */
public abstract class DialogText {
  public final String text;
  public final TextAlignment alignment;

  protected DialogText(String text, TextAlignment alignment) {
    this.text = text;
    this.alignment = alignment;
  }

  public void applyTo(TextView view) {
    view.setText(text);
    view.setTextAlignment(alignment.value);
  }

  public static final class Message extends DialogText {
    public Message(String text, TextAlignment alignment) {
      super(text, alignment);
    }
  }
}
