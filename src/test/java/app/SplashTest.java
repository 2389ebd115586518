/*
 * Tests the Splash language list, which sits in the first child of the activity's content view
 * with one row per language. Tapping a row stores that language code and opens MainActivity in
 * that language. The stored language also decides the language of the row labels themselves.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.kay.aadhar.Views.MainActivity;
import com.kay.aadhar.Views.Splash;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

  static ViewGroup rows(Splash splash) {
    // The first child of the content frame holds the rows, one child for each language.
    return (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
  }

  /** The README's start: the language list, a tap on Hindi, then the main screen in Hindi; prints each. */
  @Test
  public void startsTheAppAndSwitchesToTheChosenLanguage() {
    Splash splash = Robolectric.setupActivity(Splash.class);
    System.out.println("Splash: " + Screens.texts(rows(splash)));
    assertEquals(Arrays.asList("English", "Hindi"), Screens.texts(rows(splash)));

    // Index 1 is Hindi, as the list checked above shows. The tap must store "hi" and finish
    // Splash.
    rows(splash).getChildAt(1).performClick();
    assertEquals("hi", Prefs.getString("lang", null));
    assertTrue(splash.isFinishing());
    MainActivity main = Screens.next(splash, MainActivity.class);
    System.out.println("MainActivity: " + Screens.texts(main.getWindow().getDecorView()));
    System.out.println("Welcome dialog: " + Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    // The scan button's Hindi label shows that MainActivity starts in the new language.
    assertEquals("आधार QR स्कैन करें", ((TextView) main.findViewById(R.id.btnScan)).getText().toString());
  }

  @Test
  public void rowsAreInHindiWhenHindiIsStored() {
    // With "hi" stored before Splash starts, even the row labels appear in Hindi.
    Prefs.init(RuntimeEnvironment.getApplication());
    Prefs.get().edit().putString("lang", "hi").commit();
    Splash splash = Robolectric.setupActivity(Splash.class);
    assertEquals(Arrays.asList("अंग्रेज़ी", "हिंदी"), Screens.texts(rows(splash)));
  }
}
