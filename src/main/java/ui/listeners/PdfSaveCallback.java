/*
 * Shows the outcome of PdfSaver as a long toast on the SaveAadhaar activity. On success the toast
 * gives the file's path, which SaveAadhaarTest checks word for word. On failure it gives the error
 * string unchanged.
 */
package ui.listeners;

import android.widget.Toast;

import com.kay.aadhar.Views.SaveAadhaar;

import java.io.File;

import pdf.PdfSaver;

/**
 * Tells the user where the PDF went, or why it was not saved.
 */
public final class PdfSaveCallback implements PdfSaver.Callback {

  public final SaveAadhaar activity;

  public PdfSaveCallback(SaveAadhaar activity) {
    this.activity = activity;
  }

  @Override
  public void onSaved(File file) {
    Toast.makeText(activity, "PDF saved to " + file.getPath(), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onError(String error) {
    Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
  }
}
