// Stand-in for the ad SDK (an ad service, not served here). No ad service is reachable, so every
// load fails and the listener goes on through onError.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
  private InterstitialAdListener listener;

  public InterstitialAd(Context context, String placementId) {
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    listener.onError(this, new AdError("No ad service"));
  }

  /**
   * Always false; the real SDK displays a loaded ad.
   */
  public boolean show() {
    return false;
  }
}
