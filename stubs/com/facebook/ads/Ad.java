// Stand-in for the ad SDK (an ad service, not served here): an ad that was asked for.
package com.facebook.ads;

/**
 * This stub declares no methods, unlike the SDK's Ad, which declares methods such as
 * getPlacementId and destroy.
 */
public interface Ad {
}
