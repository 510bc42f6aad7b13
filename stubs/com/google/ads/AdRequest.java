// Stand-in for the ad SDK's ad request; the real SDK is not served.
// The plain banner is the same for every request, so keywords and test devices are taken and not kept.
package com.google.ads;

public class AdRequest {
	/** The id that marks the emulator as a test device. */
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/** Why no ad could be received. */
	public enum ErrorCode {
	}

	public void addKeyword(String keyword) {
	}

	public void addTestDevice(String device) {
	}
}
