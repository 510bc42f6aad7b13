// Stand-in for the ad SDK's ad listener; the real SDK is not served.
package com.google.ads;

public interface AdListener {
	/** An ad was received. */
	void onReceiveAd(Ad ad);

	/** No ad could be received. */
	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	/** The ad opened a full screen. */
	void onPresentScreen(Ad ad);

	/** The full screen was closed. */
	void onDismissScreen(Ad ad);

	/** The ad left the application. */
	void onLeaveApplication(Ad ad);
}
