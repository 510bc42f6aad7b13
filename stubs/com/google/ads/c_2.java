// Stand-in for the ad SDK's ad listener, under the short name the app calls; the real SDK is not served.
package com.google.ads;

public interface c_2 {
	/** An ad was received. */
	void a(a_2 ad);

	/** No ad could be received. */
	void a(a_2 ad, e_2 error);

	/** The ad opened a full screen. */
	void b(a_2 ad);

	/** The full screen was closed. */
	void c(a_2 ad);

	/** The ad left the application. */
	void d(a_2 ad);
}
