/*
 * Adds a line cap to DialogText's text and alignment. This class only stores the cap; it does not
 * apply it.
 */
package title;

import components.DialogText;
import components.TextAlignment;

/**
 * A dialog title, shown on at most maxLines lines.
 */
public final class Title extends DialogText {
  public final int maxLines;

  public Title(String text, TextAlignment alignment, int maxLines) {
    super(text, alignment);
    this.maxLines = maxLines;
  }
}
