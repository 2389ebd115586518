/*
 * Ties the ad manager's callbacks to the Description screen. Completion, dismissal and error all
 * call finish, so a failed ad still closes the screen. Impressions and clicks do nothing, so the
 * screen stays open while the ad is showing.
 */
package ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.kay.aadhar.Views.Description;

import ads.AdManager;

/**
 * Interstitial ad listener for Description's button: the screen closes however the ad ends.
 */
public final class DescriptionAdListener implements AdManager.AdListener {

  public final Description description;

  public DescriptionAdListener(Description description) {
    this.description = description;
  }

  @Override
  public void onAdCompleted() {
    this.description.finish();
  }

  @Override
  public void onAdDismissed() {
    this.description.finish();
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
    this.description.finish();
  }
}
