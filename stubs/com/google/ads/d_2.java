// Stand-in for the ad SDK's ad request, under the short name the app calls; the real SDK is not served.
// The plain banner is the same for every request, so keywords and test devices are taken and not kept.
package com.google.ads;

public class d_2 {
	/** The id that marks the emulator as a test device. */
	public static final String a_3 = "TEST_EMULATOR";

	/** Adds a keyword. */
	public void a(String keyword) {
	}

	/** Adds a test device. */
	public void b(String device) {
	}
}
