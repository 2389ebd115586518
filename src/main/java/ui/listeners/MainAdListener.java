/*
 * Sends the end of the guide-button ad to MainActivity.onAdFinished with the stored activity.
 * Completion, dismissal and error all lead there, so the guide opens even when the ad fails, as it
 * does in MainActivityTest. Impressions and clicks do nothing.
 */
package ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.kay.aadhar.Views.MainActivity;

import ads.AdManager;

/**
 * Interstitial ad listener for MainActivity's guide button.
 */
public final class MainAdListener implements AdManager.AdListener {

  public final MainActivity mainActivity;

  public MainAdListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onAdCompleted() {
    MainActivity.onAdFinished(this.mainActivity);
  }

  @Override
  public void onAdDismissed() {
    MainActivity.onAdFinished(this.mainActivity);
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
    MainActivity.onAdFinished(this.mainActivity);
  }
}
