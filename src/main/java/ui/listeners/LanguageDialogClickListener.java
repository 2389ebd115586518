/*
 * Saves the app language under the "lang" key of Prefs, "hi" for mode 0 and "en" for any other
 * mode, then starts Splash and dismisses the dialog.
 */
package ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.kay.aadhar.Views.MainActivity;
import com.kay.aadhar.Views.Splash;

import kotlin.jvm.internal.Intrinsics;
import prefs.Prefs;

/**
 * Stores the chosen language and restarts from the splash screen.
 */
public final class LanguageDialogClickListener implements DialogInterface.OnClickListener {

  public final int mode;
  public final MainActivity activity;

  public LanguageDialogClickListener(MainActivity mainActivity, int mode) {
    this.mode = mode;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.mode) {
      case 0: {
        MainActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        SharedPreferences.Editor edit = Prefs.get().edit();
        edit.putString("lang", "hi");
        // apply writes to disk in the background, but the new value is visible at once to readers
        // of the same preferences, so Splash sees it.
        edit.apply();
        // Splash is started on top; the current MainActivity is not finished here.
        owner.startActivity(new Intent(owner.getApplicationContext(), Splash.class));
        dialog.dismiss();
        break;
      }
      default: {
        Activity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        SharedPreferences.Editor editor = Prefs.get().edit();
        editor.putString("lang", "en");
        editor.apply();
        owner.startActivity(new Intent(owner.getApplicationContext(), Splash.class));
        dialog.dismiss();
        break;
      }
    }
  }
}
