/*
 * Maps every end of an interstitial on AadhaarDetail, whether completed, dismissed or failed, to
 * AadhaarDetail.onAdFinished with the held activity; impressions and clicks do nothing.
 */
package ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.kay.aadhar.Views.AadhaarDetail;

import ads.AdManager;

/**
 * Interstitial ad listener for AadhaarDetail activity.
 */
public final class AadhaarDetailAdListener implements AdManager.AdListener {

  public final AadhaarDetail detailActivity;

  public AadhaarDetailAdListener(AadhaarDetail detailActivity) {
    this.detailActivity = detailActivity;
  }

  @Override
  public void onAdCompleted() {
    AadhaarDetail.onAdFinished(this.detailActivity);
  }

  @Override
  public void onAdDismissed() {
    AadhaarDetail.onAdFinished(this.detailActivity);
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
    // Errors count as finished too, so a failed load never stalls the screen.
    AadhaarDetail.onAdFinished(this.detailActivity);
  }
}
