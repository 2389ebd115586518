/*
 * Serves three buttons chosen by mode. Modes 0 and 1 show an interstitial on MainActivity through
 * the AdManager singleton, with MainAdListener or MainAdFallbackListener. Any other mode builds a
 * Hinglish sentence from AadhaarDetail's uid, name, birth year, relative and address and speaks it
 * with its TextToSpeech. A toast follows and the speak button is disabled. A null field stops the
 * click with an exception before anything is spoken.
 */
package ui.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.kay.aadhar.Views.AadhaarDetail;
import com.kay.aadhar.Views.MainActivity;

import java.util.regex.Pattern;

import ads.AdManager;
import base.BaseActivity;
import databinding.DetailBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows interstitial ads from MainActivity, or reads the Aadhaar details aloud in AadhaarDetail.
 */
public final class SpeakAadhaarClickListener implements View.OnClickListener {

  public final int mode;
  /**
   * Kept as Object and cast in onClick, so a target of the wrong activity type for its mode throws
   * ClassCastException.
   */
  public final Object target;

  public SpeakAadhaarClickListener(BaseActivity target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: { // MainActivity: interstitial with the primary listener
        MainActivity activity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AdManager adManager = AdManager.getInstance();
        adManager.showInterstitial(activity, new MainAdListener(activity));
        break;
      }
      case 1: { // MainActivity: interstitial with the fallback listener
        MainActivity activity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AdManager adManager = AdManager.getInstance();
        adManager.showInterstitial(activity, new MainAdFallbackListener(activity));
        break;
      }
      default: { // AadhaarDetail speak button
        AadhaarDetail detail = (AadhaarDetail) this.target;
        Intrinsics.checkNotNullParameter(detail, "this$0");

        StringBuilder sentence = new StringBuilder().append("Aadhaar card ka number hai ");
        String uid = detail.uid;
        if (uid != null) {
          // Puts a space after every character so each digit is read on its own: "1234" becomes "1
          // 2 3 4 ".
          Pattern pattern = Pattern.compile(".");
          Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
          String spacedUid = pattern.matcher(uid).replaceAll("$0 ");
          Intrinsics.checkNotNullExpressionValue(spacedUid, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

          StringBuilder withUid = sentence.append(spacedUid).append(", Naam ");
          String name = detail.name;
          if (name != null) {
            StringBuilder withName = withUid.append(name).append(" hai. Birth year hai ");
            String year = detail.birthYear;
            if (year != null) {
              StringBuilder withYear = withName.append(year).append(". ");
              String father = detail.father;
              if (father != null) {
                // A relative of "-" or "" drops the relative phrase, but ". Address hai " is still
                // appended, giving "Birth year hai 1990. . Address hai ...".
                StringBuilder withRelative = withYear.append(Intrinsics.areEqual(father, "-") || Intrinsics.areEqual(father, "") ? "" : Intrinsics.stringPlus("Relative ka naam hai ", father)).append(". Address hai ");
                String address = detail.address;
                if (address != null) {
                  String text = withRelative.append(address).toString();

                  TextToSpeech tts = detail.tts;
                  if (tts != null) {
                    // QUEUE_FLUSH replaces anything currently being spoken.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "");
                    Toast.makeText(detail, "Started speaking...", Toast.LENGTH_LONG).show();
                    DetailBinding binding = detail.binding;
                    if (binding != null) {
                      // The button stays disabled after this click.
                      binding.speakButton.setEnabled(false);
                      return;
                    }
                    // Kotlin's UninitializedPropertyAccessException names the missing field; the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("tts");
                  throw null;
                } else {
                  Intrinsics.throwUninitializedPropertyAccessException("address");
                  throw null;
                }
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("father");
                throw null;
              }
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("year");
              throw null;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("uid");
          throw null;
        }
      }
    }
  }
}
