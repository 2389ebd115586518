/*
 * Loads one interstitial per call and forwards the ad SDK's events to an AdListener. getInstance
 * lazily creates one shared AdManager on its first call. Each showInterstitial builds a fresh
 * InterstitialAd, and the ad is only shown from onAdLoaded, once the load started by loadAd has
 * finished.
 */
package ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows interstitial ads; the listener hears how each one ends, so the screen can go on.
 */
public final class AdManager {
  public static final String PLACEMENT_ID = "interstitial";
  private static AdManager instance;

  public static AdManager getInstance() {
    if (instance == null) {
      instance = new AdManager();
    }
    return instance;
  }

  public void show(Activity activity, AdListener listener) {
    showInterstitial(activity, listener);
  }

  public void showInterstitial(Activity activity, AdListener listener) {
    InterstitialAd ad = new InterstitialAd(activity, PLACEMENT_ID);
    ad.setAdListener(new InterstitialAdListener() {
      @Override
      public void onAdLoaded(Ad loaded) {
        // show() returns false when the ad can't be displayed; onAdCompleted then lets the caller
        // go on, since otherwise the screen would wait for a dismissal.
        if (!ad.show()) {
          listener.onAdCompleted();
        }
      }

      @Override
      public void onError(Ad failed, AdError error) {
        listener.onAdError(error);
      }

      @Override
      public void onInterstitialDismissed(Ad dismissed) {
        listener.onAdDismissed();
      }

      @Override
      public void onAdClicked(Ad clicked) {
        listener.onAdClicked(clicked);
      }

      @Override
      public void onLoggingImpression(Ad shown) {
        listener.onAdImpression();
      }
    });
    // Loading starts only after the listener is set, so no load or error event is missed.
    ad.loadAd();
  }

  /**
   * How an ad ended: completed, dismissed or failed; each lets the screen go on.
   */
  public interface AdListener {
    void onAdCompleted();

    void onAdDismissed();

    void onAdImpression();

    void onAdClicked(Ad ad);

    void onAdError(AdError error);
  }
}
