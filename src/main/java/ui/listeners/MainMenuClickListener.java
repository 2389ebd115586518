/*
 * Handles two menu buttons on MainActivity. Mode 0 opens PolicyActivity with title "policy". Any
 * other mode builds a restart dialog whose yes button switches the stored language to the other
 * one and whose no button only dismisses, and colors its buttons once shown.
 */
package ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.kay.aadhar.Views.MainActivity;
import com.kay.aadhar.Views.PolicyActivity;

import anim.Transitions;
import kotlin.jvm.internal.Intrinsics;
import prefs.Prefs;
import kotlin.text.StringsKt;

/**
 * Opens the policy page or asks to switch the app language.
 */
public final class MainMenuClickListener implements View.OnClickListener {

  public final int mode;
  public final MainActivity activity;

  public MainMenuClickListener(MainActivity mainActivity, int mode) {
    this.mode = mode;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("title", "policy");
        context.startActivity(intent);
        Transitions.slideIn(context);
        return;
      }

      default: {
        MainActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Stays null when the stored language is neither "en" nor "hi" (case ignored), and then no
        // dialog is shown.
        DialogButtonColorListener dialogButtonColor = null;

        AlertDialog langAlert = null;

        // An unset language counts as "en".
        String lang = Prefs.getString("lang", "en");

        if (StringsKt.equals(lang, "en", true)) {
          AlertDialog.Builder builder = new AlertDialog.Builder(owner);
          builder.setTitle(R.string.restart);
          builder.setMessage(owner.getString(R.string.sure_refresh));
          String positiveText = owner.getString(R.string.yes);
          // The dialog toggles: while "en" is stored, yes uses mode 0, which saves "hi"; while
          // "hi" is stored, mode 1 saves "en".
          LanguageDialogClickListener positiveClick = new LanguageDialogClickListener(owner, 0);
          builder.setPositiveButton(positiveText, positiveClick);
          String negativeText = owner.getString(R.string.no);
          DismissDialogClickListener negativeClick = DismissDialogClickListener.DISMISS_DEFAULT;
          builder.setNegativeButton(negativeText, negativeClick);
          langAlert = builder.create();
          dialogButtonColor = new DialogButtonColorListener(langAlert, owner, 0);
        } else if (StringsKt.equals(lang, "hi", true)) {
          AlertDialog.Builder builder = new AlertDialog.Builder(owner);
          builder.setTitle(R.string.restart);
          builder.setMessage(owner.getString(R.string.sure_refresh));
          String positiveText2 = owner.getString(R.string.yes);
          LanguageDialogClickListener positiveClick2 = new LanguageDialogClickListener(owner, 1);
          builder.setPositiveButton(positiveText2, positiveClick2);
          String negativeText2 = owner.getString(R.string.no);
          DismissDialogClickListener negativeClick2 = DismissDialogClickListener.DISMISS_ALT;
          builder.setNegativeButton(negativeText2, negativeClick2);
          langAlert = builder.create();
          dialogButtonColor = new DialogButtonColorListener(langAlert, owner, 1);
        }
        // langAlert is set in the same branches as dialogButtonColor, so this check also guards
        // it.
        if (dialogButtonColor != null) {
          langAlert.setOnShowListener(dialogButtonColor);
          langAlert.show();
        }
        return;
      }
    }
  }
}
