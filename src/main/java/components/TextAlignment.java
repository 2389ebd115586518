/*
 * Maps each alignment to the View TEXT_ALIGNMENT constant that DialogText passes to
 * setTextAlignment.
 */
package components;

import android.view.View;

/**
 * How a dialog text is aligned, as a View text alignment.
 */
public enum TextAlignment {
  CENTER(View.TEXT_ALIGNMENT_CENTER);

  public final int value;

  TextAlignment(int value) {
    this.value = value;
  }
}
