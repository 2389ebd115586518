/*
 * Static helpers for the screen tests. texts walks a view tree depth-first, parent before children
 * in index order, and collects the text of each TextView that is shown. next checks which activity
 * was started and builds it from that same intent. idle runs the main looper. card builds the
 * Aadhaar QR XML, and detail opens AadhaarDetail with that XML.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kay.aadhar.Views.AadhaarDetail;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** What the tests share: the texts a screen shows, the screen it opened, a card's QR text. */
final class Screens {

  static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // isShown needs the view and all its parents to be visible, so the hidden side of a card is
    // skipped. Buttons are TextViews too, so their labels are collected.
    if (view instanceof TextView && view.isShown()) {
      texts.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  static <T extends Activity> T next(Activity from, Class<T> screen) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    // Fails the test if the intent targets another class. The screen is then built from that
    // intent, so its extras arrive.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static String card(String relative) {
    // Only the relative (co) changes between tests. Address attributes left out of the XML are the
    // ones shown as null in DetailTest.
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"123456789012\" name=\"Asha Devi\""
        + " gender=\"F\" yob=\"1990\" co=\"" + relative + "\" house=\"12\" street=\"MG Road\" vtc=\"Pune\" pc=\"411001\"/>";
  }

  static AadhaarDetail detail(String relative) {
    return Robolectric.buildActivity(AadhaarDetail.class, new Intent().putExtra("qr", card(relative))).setup().get();
  }
}
