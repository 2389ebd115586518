/*
 * Receives Dexter's result for the storage permission request and either runs Builder.save or
 * reports a refusal through the Builder's callback.
 */
package pdf;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Saves the PDF once storage access is granted, else reports that it was refused.
 */
public final class PdfPermissionListener implements MultiplePermissionsListener {
  public final PdfSaver.Builder saver;

  public PdfPermissionListener(PdfSaver.Builder saver) {
    this.saver = saver;
  }

  @Override
  public void onPermissionsChecked(MultiplePermissionsReport report) {
    // Every requested permission must be granted; one refusal among several sends the error.
    if (report.areAllPermissionsGranted()) {
      saver.save();
    } else {
      saver.reportError("Storage permission denied");
    }
  }

  @Override
  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
    // Continuing at once lets the request go ahead without showing a rationale screen first.
    token.continuePermissionRequest();
  }
}
