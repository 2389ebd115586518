/*
 * Sends the end of the exit-button ad to MainActivity.onAdFallbackFinished, passing the activity
 * given at construction. Completion, dismissal and error all lead to that same static call, so the
 * exit goes ahead whether or not an ad was shown. Impressions and clicks are ignored.
 */
package ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.kay.aadhar.Views.MainActivity;

import ads.AdManager;

/**
 * Interstitial ad listener for MainActivity's exit button.
 */
public final class MainAdFallbackListener implements AdManager.AdListener {

  public final MainActivity mainActivity;

  public MainAdFallbackListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onAdCompleted() {
    MainActivity.onAdFallbackFinished(this.mainActivity);
  }

  @Override
  public void onAdDismissed() {
    MainActivity.onAdFallbackFinished(this.mainActivity);
  }

  @Override
  public void onAdImpression() {
    // no-op
  }

  @Override
  public void onAdClicked(Ad ad) {
    // no-op
  }

  @Override
  public void onAdError(AdError error) {
    MainActivity.onAdFallbackFinished(this.mainActivity);
  }
}
