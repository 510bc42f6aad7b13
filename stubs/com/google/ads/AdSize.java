// Stand-in for the ad SDK's banner size; the real SDK is not served.
package com.google.ads;

public class AdSize {
	/** The standard banner, 320 by 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
