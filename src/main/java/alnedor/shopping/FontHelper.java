/*
 * Applies a font from the app's assets to a TextView only on platform versions before Ice Cream
 * Sandwich, caching each loaded Typeface by path in a static map.
 */
package alnedor.shopping;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class FontHelper {
	private static final Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

	private static Typeface loadTypeface(Context context, String font) {
		if (!typefaceCache.containsKey(font)) {
			Typeface face;
			try {
				face = Typeface.createFromAsset(context.getAssets(), font);
				typefaceCache.put(font, face);
			} catch (Exception e) {
				return null;
			}
		}
		return typefaceCache.get(font);
	}

	public static void applyFont(TextView view, String fontPathInAssetsDir) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (view != null && view.getContext() != null) {
				Typeface face = loadTypeface(view.getContext(), fontPathInAssetsDir);
				if (face != null) {
					view.setTypeface(face);
				}
			}
		}
	}

}
