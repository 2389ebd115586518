/*
 * Handles two buttons on MainActivity chosen by mode: mode 0 opens ScanActivity, any other mode
 * opens PolicyActivity with title "disclaimer"; both use Transitions.slideIn.
 */
package ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kay.aadhar.Views.MainActivity;
import com.kay.aadhar.Views.PolicyActivity;
import com.kay.aadhar.Views.ScanActivity;

import anim.Transitions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the scanner or the disclaimer page from the main screen.
 */
public final class MainActionClickListener implements View.OnClickListener {

  public final int mode;
  public final MainActivity activity;

  public MainActionClickListener(MainActivity mainActivity, int mode) {
    this.mode = mode;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        MainActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The scanner opens only when both requestPermission calls return true; camera is asked
        // first (code 1000), and a false result skips the storage request (code 2000).
        if (owner.requestPermission("android.permission.CAMERA", 1000)) {
          if (owner.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2000)) {
            owner.startActivity(new Intent(owner, ScanActivity.class));
            Transitions.slideIn(owner);
            return;
          }
           return;
        }
        return;
      }

      default: {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intent intent = new Intent(context, PolicyActivity.class);
        // Same "title" key that MainMenuClickListener fills with "policy" for the same activity.
        intent.putExtra("title", "disclaimer");
        context.startActivity(intent);
        Transitions.slideIn(context);
        return;
      }
    }
  }
}
