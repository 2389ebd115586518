/*
 * Replaces the pending activity transition with the platform slide-in-left and fade-out
 * animations; call it right after startActivity, and pass an Activity or the cast fails.
 */
package anim;

import android.app.Activity;
import android.content.Context;

/**
 * The transition played when a screen opens another.
 */
public final class Transitions {
  public static void slideIn(Context context) {
    ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
  }
}
