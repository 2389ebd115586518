/*
 * Dexter calls onError when the permission request itself fails; the error's string form goes to
 * the Builder's callback, the same path as a refused permission.
 */
package pdf;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Reports a failed permission request as a save error.
 */
public final class PdfPermissionErrorListener implements PermissionRequestErrorListener {
  public final PdfSaver.Builder saver;

  public PdfPermissionErrorListener(PdfSaver.Builder saver) {
    this.saver = saver;
  }

  @Override
  public void onError(DexterError error) {
    saver.reportError(error.toString());
  }
}
