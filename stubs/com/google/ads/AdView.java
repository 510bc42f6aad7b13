// Stand-in for the ad SDK's banner view; the real SDK is not served. Loading an ad shows a plain
// banner, a solid bar with the word "Ad", and reports it received.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	private final AdSize size;
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		float density = getResources().getDisplayMetrics().density;
		setWidth(Math.round(size.width * density));
		setHeight(Math.round(size.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(0x30, 0x50, 0x90));
		setTextColor(Color.WHITE);
		setText("Ad");
		if (listener != null) {
			listener.onReceiveAd(this);
		}
	}
}
