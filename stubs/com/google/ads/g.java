// Stand-in for the ad SDK's banner size, under the short name the app calls; the real SDK is not served.
package com.google.ads;

public class g {
	/** The standard banner, 320 by 50 dp. */
	public static final g b = new g(320, 50);

	final int width;
	final int height;

	g(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
