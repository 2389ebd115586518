/*
 * Keeps one SharedPreferences file named "prefs" in a static field. init must run before get or
 * getString, since until then the field is null.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences ("lang", "isFirstTime"), set up by BaseActivity with the app
 * context.
 */
public final class Prefs {
  private static SharedPreferences preferences;

  public static void init(Context context) {
    // Uses the application context, so the static field never keeps an activity alive.
    preferences = context.getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
  }

  public static SharedPreferences get() {
    return preferences;
  }

  public static String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }
}
