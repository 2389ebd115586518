package ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.kay.aadhar.Views.MainActivity;
import com.kay.aadhar.Views.PolicyActivity;

import anim.Transitions;
import runtime.Intrinsics;
import storage.Prefs;
import text.Strings;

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
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("title", "policy");
        context.startActivity(intent);
        Transitions.slideIn(context);
        return;
      }

      default: {
        MainActivity owner = this.activity;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        DialogButtonColorListener dialogButtonColor = null;

        AlertDialog langAlert = null;

        // When no language is stored, the app behaves as English.
        String lang = Prefs.getString("lang", "en");

        if (Strings.equals(lang, "en", true)) {
          AlertDialog.Builder builder = new AlertDialog.Builder(owner);
          AlertController.AlertParams innerParams = builder.P;
          innerParams.mTitle = innerParams.mContext.getText(R.string.restart);
          AlertController.AlertParams messageParams = builder.P;
          messageParams.mMessage = owner.getString(R.string.sure_refresh);
          String positiveText = owner.getString(R.string.yes);
          // Current language "en" pairs with listener mode 0, which stores "hi". The Hindi branch
          // uses mode 1, which stores "en", so confirming always toggles.
          LanguageDialogClickListener positiveClick = new LanguageDialogClickListener(owner, 0);
          AlertController.AlertParams positiveParams = builder.P;
          positiveParams.mPositiveButtonText = positiveText;
          positiveParams.mPositiveButtonListener = positiveClick;
          String negativeText = owner.getString(R.string.no);
          // Declining only dismisses the dialog, and the language stays unchanged.
          DismissDialogClickListener negativeClick = DismissDialogClickListener.DISMISS_DEFAULT;
          AlertController.AlertParams negativeParams = builder.P;
          negativeParams.mNegativeButtonText = negativeText;
          negativeParams.mNegativeButtonListener = negativeClick;
          langAlert = builder.create();
          dialogButtonColor = new DialogButtonColorListener(langAlert, owner, 0);
        } else if (Strings.equals(lang, "hi", true)) {
          AlertDialog.Builder builder = new AlertDialog.Builder(owner);
          AlertController.AlertParams innerParams = builder.P;
          innerParams.mTitle = innerParams.mContext.getText(R.string.restart);
          AlertController.AlertParams messageParams = builder.P;
          messageParams.mMessage = owner.getString(R.string.sure_refresh);
          String positiveText2 = owner.getString(R.string.yes);
          LanguageDialogClickListener positiveClick2 = new LanguageDialogClickListener(owner, 1);
          AlertController.AlertParams positiveParams2 = builder.P;
          positiveParams2.mPositiveButtonText = positiveText2;
          positiveParams2.mPositiveButtonListener = positiveClick2;
          String negativeText2 = owner.getString(R.string.no);
          DismissDialogClickListener negativeClick2 = DismissDialogClickListener.DISMISS_ALT;
          AlertController.AlertParams negativeParams2 = builder.P;
          negativeParams2.mNegativeButtonText = negativeText2;
          negativeParams2.mNegativeButtonListener = negativeClick2;
          langAlert = builder.create();
          dialogButtonColor = new DialogButtonColorListener(langAlert, owner, 1);
        }
        // If the stored language is neither "en" nor "hi", no dialog is built or shown.
        if (dialogButtonColor != null) {
          // The show listener must be set before show() so it runs for this showing.
          langAlert.setOnShowListener(dialogButtonColor);
          langAlert.show();
        }
        return;
      }
    }
  }
}
