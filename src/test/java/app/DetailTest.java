/*
 * End-to-end Robolectric tests of the path from scanning a card to its details. The scan button
 * opens ScanActivity, and a faked camera result hands it a bitmap. A QR code of the card XML must
 * then open AadhaarDetail, whose speak, save and back buttons are checked. The QR comes from the
 * app's own QrCodeBuilder and the XML from Screens.card, so both the encoding and the decoding are
 * the app's code.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.kay.aadhar.Views.AadhaarDetail;
import com.kay.aadhar.Views.MainActivity;
import com.kay.aadhar.Views.SaveAadhaar;
import com.kay.aadhar.Views.ScanActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import data.AadhaarRepository;
import qr.QrCodeBuilder;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

  /**
   * Grants both permissions before the click. MainActivityTest shows that without them, the scan
   * button asks for permission instead of opening the scanner.
   */
  static ScanActivity scanner() {
    MainActivity main = MainActivityTest.main("en");
    shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA",
        "android.permission.WRITE_EXTERNAL_STORAGE");
    main.findViewById(R.id.btnScan).performClick();
    return Screens.next(main, ScanActivity.class);
  }

  static void takePhoto(ScanActivity scanner, Bitmap photo) {
    // The scanner must already have asked the camera for a result. That request is answered with
    // RESULT_OK and the bitmap under "data", the extra in which a camera capture returns its
    // thumbnail.
    Intent capture = shadowOf(scanner).getNextStartedActivityForResult().intent;
    assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
    shadowOf(scanner).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
  }

  @Test
  public void aPhotoOfTheCardsQrOpensItsDetails() {
    ScanActivity scanner = scanner();
    // At 400 pixels the QR is large enough to read. The null extras and "TEXT_TYPE" are accepted
    // by the builder and ignored.
    takePhoto(scanner, new QrCodeBuilder(Screens.card("S/O Ram"), null, "TEXT_TYPE", 400).build());
    assertTrue(scanner.isFinishing());
    AadhaarDetail detail = Screens.next(scanner, AadhaarDetail.class);
    // Only the first six texts are compared: uid, name, gender, year, relative and address. In the
    // address, every attribute missing from the XML appears as null among house, street, vtc and
    // pc.
    assertEquals(Arrays.asList("123456789012", "Asha Devi", "F", "1990", "S/O Ram",
        "12, MG Road, null, null, Pune, null, null, null, null, 411001"), Screens.texts(detail.binding.root).subList(0, 6));
  }

  @Test
  public void aPhotoWithNoCodeToastsAndCloses() {
    ScanActivity scanner = scanner();
    // An empty 100-by-100 bitmap holds no code, so the scanner shows the no_code toast and still
    // finishes.
    takePhoto(scanner, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    assertEquals(scanner.getString(R.string.no_code), ShadowToast.getTextOfLatestToast());
    assertTrue(scanner.isFinishing());
  }

  @Test
  public void speakReadsTheDetailsAndLeavesOutADashRelative() {
    AadhaarDetail detail = Screens.detail("S/O Ram");
    detail.binding.speakButton.performClick();
    // The number is spoken one digit at a time, with spaces between, followed by " ,".
    assertEquals("Aadhaar card ka number hai 1 2 3 4 5 6 7 8 9 0 1 2 , Naam Asha Devi hai. Birth year hai 1990. "
        + "Relative ka naam hai S/O Ram. Address hai " + detail.address, shadowOf(detail.tts).getLastSpokenText());
    // After one click the speak button is disabled.
    assertFalse(detail.binding.speakButton.isEnabled());

    // A relative of "-" drops the whole relative sentence and leaves ". " before the address. The
    // expected text reuses detail.address because both screens read the same card.
    AadhaarDetail noRelative = Screens.detail("-");
    noRelative.binding.speakButton.performClick();
    assertEquals("Aadhaar card ka number hai 1 2 3 4 5 6 7 8 9 0 1 2 , Naam Asha Devi hai. Birth year hai 1990. "
        + ". Address hai " + detail.address, shadowOf(noRelative.tts).getLastSpokenText());
  }

  @Test
  public void saveStoresTheCardAndOpensItAsPdfAndBackCloses() {
    AadhaarDetail detail = Screens.detail("S/O Ram");
    detail.binding.saveButton.performClick();
    // Save writes the card to the repository, then opens SaveAadhaar with the card's uid.
    assertEquals("Asha Devi", new AadhaarRepository(detail).all().get(0).name);
    SaveAadhaar card = Screens.next(detail, SaveAadhaar.class);
    assertEquals("123456789012", card.uid);
    detail.binding.backButton.performClick();
    assertTrue(detail.isFinishing());
  }
}
