// Stand-in for the ad SDK (an ad service, not served here): what an interstitial reports.
package com.facebook.ads;

/**
 * Lacks the SDK's onInterstitialDisplayed callback.
 */
public interface InterstitialAdListener {
  void onAdLoaded(Ad ad);

  void onError(Ad ad, AdError error);

  void onInterstitialDismissed(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);
}
