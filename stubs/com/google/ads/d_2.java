// Stand-in for the ad SDK's ad request, under the short name the app calls; the real SDK is not served.
package com.google.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class d_2 {
	/** The id that marks the emulator as a test device. */
	public static final String a_3 = "TEST_EMULATOR";

	final Set<String> keywords = new LinkedHashSet<String>();
	final Set<String> testDevices = new LinkedHashSet<String>();

	/** Adds a keyword. */
	public void a(String keyword) {
		keywords.add(keyword);
	}

	/** Adds a test device. */
	public void b(String device) {
		testDevices.add(device);
	}
}
