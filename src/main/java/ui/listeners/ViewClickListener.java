/*
 * Dispatches clicks for four owners by kind: 0 shows an interstitial for AadhaarDetail, 1 for
 * Description, 2 saves the SaveAadhaar card layout as a shared PDF, and anything else forwards an
 * ItemHolder click. The PDF path fills a PdfSaver.Builder, then either saves at once when read and
 * write storage are both granted, or hands the builder to Dexter's permission listeners.
 */
package ui.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.karumi.dexter.Dexter;
import com.kay.aadhar.Views.AadhaarDetail;
import com.kay.aadhar.Views.Description;
import com.kay.aadhar.Views.SaveAadhaar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import adapter.ItemHolder;
import ads.AdManager;
import pdf.PdfPermissionErrorListener;
import pdf.PdfPermissionListener;
import pdf.PdfSaver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Merged click listeners for: AadhaarDetail, Description, SaveAadhaar, ItemHolder
 */
public final class ViewClickListener implements View.OnClickListener {

  /**
   * 0 means AadhaarDetail, 1 Description, 2 SaveAadhaar; any other value treats target as an
   * ItemHolder.
   */
  public final int kind;
  public final Object target;

  public ViewClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: { // AadhaarDetail
        AadhaarDetail self = (AadhaarDetail) this.target;
        Intrinsics.checkNotNullParameter(self, "this$0");
        AdManager.getInstance().showInterstitial(self, new AadhaarDetailAdListener(self));
        break;
      }
      case 1: { // Description
        Description self = (Description) this.target;
        Intrinsics.checkNotNullParameter(self, "this$0");
        AdManager.getInstance().showInterstitial(self, new DescriptionAdListener(self));
        break;
      }
      case 2: { // SaveAadhaar
        SaveAadhaar self = (SaveAadhaar) this.target;
        Intrinsics.checkNotNullParameter(self, "this$0");
        PdfSaver.Builder pdfSaver = new PdfSaver.Builder();
        pdfSaver.context = self;
        // Starts true; a null context or either missing storage grant clears it.
        boolean hasPermissions = true;

        View[] views = new View[1];
        // viewCache memoizes views by id; a miss asks the finder and stores only non-null results,
        // so an absent view is looked up again on each click.
        java.util.Map<Integer, View> map = self.viewCache;
        View cachedView = map.get(Integer.valueOf(R.id.cl_ac));
        if (cachedView == null) {
          View foundView = self.getFinder().find(R.id.cl_ac);
          if (foundView == null) {
            cachedView = null;
          } else {
            map.put(Integer.valueOf(R.id.cl_ac), foundView);
            cachedView = foundView;
          }
        }
        // Casting null yields null, so the list may hold a null entry when the layout lacks cl_ac.
        ConstraintLayout constraintLayout = (ConstraintLayout) cachedView;
        views[0] = constraintLayout;
        // Copied into an ArrayList, which unlike the fixed-size Arrays.asList view can grow.
        pdfSaver.views = new ArrayList<>(Arrays.asList(views));

        String uid = self.uid;
        if (uid != null) {
          // The PDF is named after the uid, e.g. "1234" gives "1234-pdf".
          pdfSaver.fileName = Intrinsics.stringPlus(uid, "-pdf");
          pdfSaver.title = "Aadhaar Card";
          pdfSaver.shareAfter = true;
          pdfSaver.callback = new PdfSaveCallback(self);

          Context context = pdfSaver.context;
          if (context == null) {
            pdfSaver.reportError("Context is null");
            hasPermissions = false;
          } else {
            // Both read and write storage permissions are required before saving directly.
            if (context.checkPermission("android.permission.READ_EXTERNAL_STORAGE", android.os.Process.myPid(),
                    android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED
                    || context.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                    android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
              hasPermissions = false;
            }
          }
          if (hasPermissions) {
            pdfSaver.save();
          } else {
            // Ask for storage access first; the listeners continue the save.
            Dexter.withContext(pdfSaver.context)
                    .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE").withListener(new PdfPermissionListener(pdfSaver))
                    .withErrorListener(new PdfPermissionErrorListener(pdfSaver)).check();
          }
          // Reached only when uid is set; a null uid throws below instead.
          break;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("uid");
          throw null;
        }
      }
      default: { // ItemHolder
        ItemHolder self = (ItemHolder) this.target;
        ItemHolder holder = self;
        // Forwards to the owner's listener with position -1 in place of an adapter position.
        holder.owner.listener.onItemClick(holder, -1);
        break;
      }
    }
  }
}
