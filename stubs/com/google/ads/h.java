// Stand-in for the ad SDK's banner view, under the short name the app calls; the real SDK is not
// served. Loading an ad shows a plain banner, a solid bar with the word "Ad", and reports it received.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class h extends TextView implements a_2 {
	private final g size;
	private c_2 listener;

	public h(Activity activity, g size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void setAdListener(c_2 listener) {
		this.listener = listener;
	}

	/** Loads the banner. */
	public void a(d_2 request) {
		float density = getResources().getDisplayMetrics().density;
		setWidth(Math.round(size.width * density));
		setHeight(Math.round(size.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(0x30, 0x50, 0x90));
		setTextColor(Color.WHITE);
		setText("Ad");
		if (listener != null) {
			listener.a(this);
		}
	}
}
