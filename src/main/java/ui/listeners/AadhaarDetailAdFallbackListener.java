/*
 * Maps every end of a fallback interstitial (completed, dismissed or failed) on AadhaarDetail to
 * AadhaarDetail.onAdFallbackFinished with the held activity; impressions and clicks are ignored.
 */
package ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.kay.aadhar.Views.AadhaarDetail;

import ads.AdManager;

/**
 * Fallback interstitial ad listener for AadhaarDetail activity.
 */
public final class AadhaarDetailAdFallbackListener implements AdManager.AdListener {

  public final AadhaarDetail detailActivity;

  public AadhaarDetailAdFallbackListener(AadhaarDetail detailActivity) {
    this.detailActivity = detailActivity;
  }

  @Override
  public void onAdCompleted() {
    AadhaarDetail.onAdFallbackFinished(this.detailActivity);
  }

  @Override
  public void onAdDismissed() {
    AadhaarDetail.onAdFallbackFinished(this.detailActivity);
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
    // A failed ad ends the same way as a shown one, so the screen's flow continues either way.
    AadhaarDetail.onAdFallbackFinished(this.detailActivity);
  }
}
