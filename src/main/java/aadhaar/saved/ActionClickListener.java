/*
 * Reacts to a click in one of four ways chosen by kind, with target cast to the type that way
 * needs. Kind 0 flips a saved card. Kind 1 shows an ad from an AadhaarDetail screen with a
 * fallback listener. Kind 2 stores false under "isFirstTime" and closes a dialog. Any other kind
 * forwards to an ActionDialog's positive button.
 */
package aadhaar.saved;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.kay.aadhar.Views.AadhaarDetail;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

import dialogs.ActionDialog;

import prefs.Prefs;

import ui.listeners.AadhaarDetailAdFallbackListener;

public final class ActionClickListener implements View.OnClickListener{
    /**
     * The runtime type must match kind: a view holder for 0, AadhaarDetail for 1, Dialog for 2,
     * ActionDialog otherwise. A mismatch fails with ClassCastException at the cast in onClick.
     */
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((SavedAadhaarAdapter.AadhaarViewHolder) target, "this$0");
                EasyFlipView easyFlipView = ((SavedAadhaarAdapter.AadhaarViewHolder) target).flipView;
                // flipView is assigned in onBindViewHolder before this listener is attached, so
                // null here means the holder was never bound.
                if (easyFlipView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("easyFlipView");
                    throw null;
                }
                // flipTheView() is called only when the view has at least two children. Both
                // branches of the type check call it.
                if (easyFlipView.getChildCount() >= 2) {
                    String flipType = easyFlipView.flipType;
                    if (flipType.equalsIgnoreCase("horizontal")) {
                        easyFlipView.flipTheView();
                    } else {
                        easyFlipView.flipTheView();
                    }
                }
                return;
            case 1:
                AadhaarDetail aadhaarDetail = (AadhaarDetail) target;
                Intrinsics.checkNotNullParameter(aadhaarDetail, "this$0");
                AdManager.getInstance().show(aadhaarDetail, new AadhaarDetailAdFallbackListener(aadhaarDetail));
                return;
            case 2:
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences.Editor edit = Prefs.get().edit();
                // apply() commits in the background, so the dialog is dismissed without waiting
                // for the write to reach disk.
                edit.putBoolean("isFirstTime", false);
                edit.apply();
                dialog.dismiss();
                return;
            default:
                ActionDialog actionDialog = (ActionDialog) target;
                // Every kind outside 0 to 2 lands here, and the listener always receives which =
                // 1.
                actionDialog.positiveButton.listener.onConfirm(actionDialog, 1);
                return;
        }
    }
}
