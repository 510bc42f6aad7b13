package alnedor.shopping;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Screen measures of a display.
 */
public class DisplayUtils {
	/**
	 * Converts density-independent pixels to pixels on the display, rounded to the nearest pixel.
	 */
	public static int dpToPixels(Display display, int dp) {
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return Math.round(dp * metrics.density);
	}

	/**
	 * Returns the display's width and height in pixels.
	 */
	public static Point getScreenSize(Display display) {
		Point size = new Point();
		display.getSize(size);
		return size;
	}
}
