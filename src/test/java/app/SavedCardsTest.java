/*
 * Tests the saved-cards list on MainActivity. rows stores two AadhaarEntity records through the
 * repository and opens the main screen. Its rvSaved list shows each card's details and a QR image,
 * flips a card on a tap and deletes it after a long press and a confirmation. The h1200dp
 * qualifier makes the screen tall enough for both rows to be laid out.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import data.AadhaarEntity;
import data.AadhaarRepository;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for both cards below the buttons
public class SavedCardsTest {

  static ViewGroup rows() {
    AadhaarRepository repository = new AadhaarRepository(RuntimeEnvironment.getApplication());
    // Gender "m" and the text "null" in the relative and address fields test the list's
    // formatting. "m" shows as Male and "F" as Female, a "null" relative shows as NA, and "null"
    // address parts show as empty. The last field is the text stored in the QR code.
    repository.insert(new AadhaarEntity("111122223333", "Ravi", "m", "1985", "S/O Ram", "12, MG Road", "first card"));
    repository.insert(new AadhaarEntity("444455556666", "Sita", "F", "1992", "null", "null, Lane 5, null", "second card"));
    return MainActivityTest.main("en").findViewById(R.id.rvSaved);
  }

  @Test
  public void listsEachCardWithItsQrCode() throws Exception {
    ViewGroup rows = rows();
    // Screens.texts collects only TextViews that are shown, so these six strings are the front of
    // the card, with the uid last.
    assertEquals(Arrays.asList("Name: Ravi", "Gender: Male", "Birth Year: 1985", "Relative Name: S/O Ram",
        "Resident address is: 12, MG Road", "111122223333"), Screens.texts(rows.getChildAt(0)));
    assertEquals(Arrays.asList("Name: Sita", "Gender: Female", "Birth Year: 1992", "Relative Name: NA",
        "Resident address is: , Lane 5, ", "444455556666"), Screens.texts(rows.getChildAt(1)));

    // Takes the second row's QR bitmap, which must decode with ZXing's standard QRCodeReader to
    // the entity's last field.
    Bitmap qr = ((BitmapDrawable) ((ImageView) rows.getChildAt(1).findViewById(R.id.ivQr)).getDrawable()).getBitmap();
    int[] pixels = new int[qr.getWidth() * qr.getHeight()];
    qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
    // A pixel of 0 is fully transparent black and would read as dark. Turning it white lets the
    // binarizer see light modules there.
    for (int i = 0; i < pixels.length; i++) {
      pixels[i] = pixels[i] == 0 ? 0xFFFFFFFF : pixels[i]; // the transparent background on a white card
    }
    assertEquals("second card", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
  }

  @Test
  public void aTapFlipsTheCard() {
    View row = rows().getChildAt(0);
    // The first tap shows the back of the card, where only the uid is visible. A second tap brings
    // back the front.
    row.performClick();
    assertEquals(Arrays.asList("111122223333"), Screens.texts(row));
    row.performClick();
    assertEquals("Name: Ravi", Screens.texts(row).get(0));
  }

  @Test
  public void aLongPressDeletesTheCardOnlyOnceConfirmed() {
    // Makes Rx io work run at once on the calling thread, so the delete finishes before the
    // checks. reset at the end removes this hook.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    ViewGroup rows = rows();
    rows.getChildAt(0).performLongClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Cancelling closes the dialog and keeps both cards.
    dialog.findViewById(R.id.dialogNegative).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(2, new AadhaarRepository(RuntimeEnvironment.getApplication()).all().size());

    rows.getChildAt(0).performLongClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositive).performClick();
    // Runs the main looper so the work after the delete happens, showing the toast and removing
    // the row from the list.
    Screens.idle();
    // Ravi's card is gone, and the one left is Sita's.
    assertEquals("444455556666", new AadhaarRepository(RuntimeEnvironment.getApplication()).all().get(0).uid);
    assertEquals(1, new AadhaarRepository(RuntimeEnvironment.getApplication()).all().size());
    assertEquals("Aadhaar card deleted", ShadowToast.getTextOfLatestToast());
    assertEquals(1, rows.getChildCount());
    RxJavaPlugins.reset();
  }
}
