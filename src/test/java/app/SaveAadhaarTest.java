/*
 * Tests SaveAadhaar's save button in two cases. With storage permission granted, a one-page PDF is
 * written and shared; with permission refused, nothing is written. Dexter, the permission library
 * the screen uses, keeps a static instance. The @Before method clears it, so a request left over
 * from one test does not carry into the next.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.kay.aadhar.Views.AadhaarDetail;
import com.kay.aadhar.Views.SaveAadhaar;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveAadhaarTest {

  @Before
  public void forgetDextersLastRequest() throws ReflectiveOperationException {
    // The field is private, so reflection makes it accessible and sets it to null.
    Field instance = Dexter.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  static SaveAadhaar saveScreen() {
    AadhaarDetail detail = Screens.detail("S/O Ram");
    detail.binding.saveButton.performClick();
    return Screens.next(detail, SaveAadhaar.class);
  }

  @Test
  public void savesTheCardAsAOnePagePdfAndSharesIt() throws Exception {
    SaveAadhaar card = saveScreen();
    shadowOf(card.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE");
    card.findViewById(R.id.btnSave).performClick();
    // The file is named from the uid plus "-pdf.pdf" and is stored in the app's files directory.
    File pdf = new File(card.getFilesDir(), "123456789012-pdf.pdf");
    // Read as US-ASCII because only the PDF's ASCII structure is checked. Splitting on "/Type
    // /Page " gives one more piece than there are matches, so one page gives 2. The trailing space
    // keeps "/Type /Pages" from counting.
    String text = new String(Files.readAllBytes(pdf.toPath()), "US-ASCII");
    assertTrue(text.startsWith("%PDF"));
    assertEquals(1, text.split("/Type /Page ").length - 1);
    assertEquals("PDF saved to " + pdf.getPath(), ShadowToast.getTextOfLatestToast());
    // Sharing goes through a chooser that wraps a send intent. Its EXTRA_STREAM must be a content
    // URI.
    Intent chooser = shadowOf(card).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", shared.getScheme());
  }

  @Test
  public void refusedStorageWritesNothingAndSaysSo() {
    SaveAadhaar card = saveScreen();
    card.findViewById(R.id.btnSave).performClick();
    Intent request = shadowOf(card).getNextStartedActivity();
    // Permissions are not granted, so Dexter starts its own DexterActivity. The test builds that
    // activity from the started intent and answers both permissions as denied.
    DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
    dexter.onRequestPermissionsResult(42, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"}, new int[] {PackageManager.PERMISSION_DENIED,
        PackageManager.PERMISSION_DENIED});
    // Running the looper lets the denial callback run before the checks.
    Screens.idle();
    assertFalse(new File(card.getFilesDir(), "123456789012-pdf.pdf").exists());
    assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
  }
}
