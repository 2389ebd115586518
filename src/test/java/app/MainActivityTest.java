/*
 * Robolectric tests of MainActivity's buttons and its first-run dialog. Every test except the
 * welcome test goes through main, which stores "isFirstTime" as false and a chosen "lang" before
 * starting the activity. The welcome dialog then stays hidden and the language is known. Buttons
 * are clicked by view id, and results are read from started intents, requested permissions,
 * dialogs and toasts through Robolectric shadows.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.kay.aadhar.Views.Description;
import com.kay.aadhar.Views.MainActivity;
import com.kay.aadhar.Views.PolicyActivity;
import com.kay.aadhar.Views.ScanActivity;
import com.kay.aadhar.Views.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  static MainActivity main(String lang) {
    // Prefs.init has to come first, because Prefs.get() is null until it runs. commit writes at
    // once, so the values are stored before setupActivity reads them.
    Prefs.init(RuntimeEnvironment.getApplication());
    Prefs.get().edit().putBoolean("isFirstTime", false).putString("lang", lang).commit();
    return Robolectric.setupActivity(MainActivity.class);
  }

  @Test
  public void welcomeDialogShowsOnceAndOkStoresTheFlag() {
    // Nothing is stored first, so the preferences look like a first run.
    Robolectric.setupActivity(MainActivity.class);
    Dialog welcome = ShadowDialog.getLatestDialog();
    assertTrue(welcome.isShowing());
    // OK must close the dialog and store isFirstTime as false. A second MainActivity then opens no
    // dialog, so the latest dialog is still the first one.
    welcome.findViewById(R.id.dialogPositive).performClick();
    assertFalse(welcome.isShowing());
    assertFalse(Prefs.get().getBoolean("isFirstTime", true));
    Robolectric.setupActivity(MainActivity.class);
    assertSame(welcome, ShadowDialog.getLatestDialog());
  }

  @Test
  public void scanAsksForCameraThenStorageThenOpensTheScanner() {
    MainActivity main = main("en");
    main.findViewById(R.id.btnScan).performClick();
    // With no permission granted, the click requests code 1000. Once CAMERA is granted it requests
    // 2000, and ScanActivity starts only when storage is granted too.
    assertEquals(1000, shadowOf(main).getLastRequestedPermission().requestCode);
    // Removes the intents started so far, so the null check below sees only what the second click
    // starts.
    shadowOf(main).clearNextStartedActivities();
    shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA");
    main.findViewById(R.id.btnScan).performClick();
    assertEquals(2000, shadowOf(main).getLastRequestedPermission().requestCode);
    assertNull(shadowOf(main).peekNextStartedActivity());
    shadowOf(main.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    main.findViewById(R.id.btnScan).performClick();
    assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void policyAndDisclaimerShowTheirTexts() {
    MainActivity main = main("en");
    main.findViewById(R.id.btnPolicy).performClick();
    // Policy and disclaimer both open PolicyActivity. The first visible text under its content
    // view shows which one it is.
    assertEquals(main.getString(R.string.policy_text), Screens.texts(Screens.next(main, PolicyActivity.class)
        .findViewById(android.R.id.content)).get(0));
    main.findViewById(R.id.btnDisclaimer).performClick();
    assertEquals(main.getString(R.string.disclaimer_text), Screens.texts(Screens.next(main, PolicyActivity.class)
        .findViewById(android.R.id.content)).get(0));
  }

  @Test
  public void languageDialogTogglesTheLanguageOnYesOnly() {
    MainActivity main = main("en");
    main.findViewById(R.id.btnLanguage).performClick();
    // Runs the main looper so the dialog the click created is showing before it is fetched.
    Screens.idle();
    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
    // Both dialog buttons must have black text.
    assertEquals(Color.BLACK, alert.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
    assertEquals(Color.BLACK, alert.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
    alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    Screens.idle();
    assertFalse(alert.isShowing());
    // No keeps "en" and starts nothing.
    assertEquals("en", Prefs.getString("lang", null));
    assertNull(shadowOf(main).peekNextStartedActivity());

    main.findViewById(R.id.btnLanguage).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Screens.idle();
    // Yes switches "en" to "hi" and starts Splash again.
    assertEquals("hi", Prefs.getString("lang", null));
    assertEquals(Splash.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    // With "ta" stored, the language button opens no dialog, because the latest dialog is still
    // the one from before. Only "en" and "hi" lead to the toggle.
    MainActivity tamil = main("ta");
    Dialog last = ShadowDialog.getLatestDialog();
    tamil.findViewById(R.id.btnLanguage).performClick();
    assertSame(last, ShadowDialog.getLatestDialog());
  }

  @Test
  public void guideOpensTheStepsAfterTheAdFailsAndItsButtonReturns() {
    MainActivity main = main("en");
    // The guide opens only after the ad, and in this test the ad fails, so MainAdListener's
    // onAdError is what starts Description.
    main.findViewById(R.id.btnGuide).performClick();
    Description guide = Screens.next(main, Description.class);
    RecyclerView steps = guide.findViewById(R.id.rvSteps);
    // Tapping the second step shows that step's text from R.array.steps as a toast.
    steps.getChildAt(1).performClick();
    assertEquals(guide.getResources().getStringArray(R.array.steps)[1], ShadowToast.getTextOfLatestToast());
    guide.findViewById(R.id.btnBack).performClick();
    assertTrue(guide.isFinishing());
  }

  @Test
  public void exitClosesTheApp() {
    MainActivity main = main("en");
    main.findViewById(R.id.btnExit).performClick();
    assertTrue(main.isFinishing());
  }
}
