/*
 * All Builder fields must be set before save or reportError is called; the permission listeners
 * call one of the two. save draws each view onto a PdfDocument page, writes the document to the
 * app's files directory, then hands the file to the callback, and only after that starts a share
 * chooser when shareAfter is set.
 */
package pdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Saves views as the pages of a PDF file in the app's files and can share it.
 */
public final class PdfSaver {
  /**
   * Hears where the file went, or why it was not written.
   */
  public interface Callback {
    void onSaved(File file);

    void onError(String error);
  }

  public static final class Builder {
    public Context context;
    public List<View> views;
    public String fileName;
    public String title;
    public boolean shareAfter;
    public Callback callback;

    public void reportError(String error) {
      callback.onError(error);
    }

    /** Draws each view on a page of its own size, writes fileName + ".pdf" and shares it when asked. */
    public void save() {
      PdfDocument document = new PdfDocument();
      File file = new File(context.getFilesDir(), fileName + ".pdf");
      try (OutputStream out = new FileOutputStream(file)) {
        for (int i = 0; i < views.size(); i++) {
          View view = views.get(i);
          PdfDocument.Page page = document.startPage(
              new PdfDocument.PageInfo.Builder(view.getWidth(), view.getHeight(), i + 1).create());
          view.draw(page.getCanvas());
          document.finishPage(page);
        }
        document.writeTo(out);
      } catch (IOException | RuntimeException e) {
        reportError(e.toString());
        return;
      } finally {
        // The document is closed whether or not writing failed; the stream has already been closed
        // by then.
        document.close();
      }
      callback.onSaved(file);
      if (shareAfter) {
        // The authority is the package name plus ".provider", which has to match a FileProvider
        // declared for the files directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // The read grant lets the app picked in the chooser open the content URI.
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, title));
      }
    }
  }
}
