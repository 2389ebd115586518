// Stand-in for the ad SDK (an ad service, not served here): why an ad did not come.
package com.facebook.ads;

/**
 * This stub holds only a message; the SDK's AdError also carries an error code, read with
 * getErrorCode.
 */
public class AdError {
  private final String message;

  public AdError(String message) {
    this.message = message;
  }

  public String getErrorMessage() {
    return message;
  }
}
