/*
 * Builds an ad banner strip inside a caller's RelativeLayout and starts loading an ad into it,
 * unless a stored preference says the user has donated. The static create method builds the views
 * and passes them to the constructor. The constructor wires an AdVisibilityListener and a
 * close-button listener, then issues the ad request. The strip starts invisible, and the listener
 * reads this object's package-private layout, adView and context fields to fade it in once an ad
 * arrives.
 */
package alnedor.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdBanner {
	/**
	 * Strip holding the ad and the close button; AdVisibilityListener shows it or removes the ad
	 * view from it.
	 */
	RelativeLayout layout;
	Context context;

	public AdBanner(Activity activity, AdView adView, RelativeLayout rl, ImageView closeButton) {
		layout = rl;
		this.adView = adView;
		this.closeButton = closeButton;
		context = activity;
		// The listener reads layout, adView and context through this object, so those fields are
		// assigned above before it is created.
		adView.setAdListener(new AdVisibilityListener(this));

		AdRequest adRequest = new AdRequest();

		// Requests from the emulator are marked as test requests; the keywords below only steer
		// which ads are chosen.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adRequest.addKeyword("fashion");
		adRequest.addKeyword("shopping");
		adRequest.addKeyword("closet");
		adRequest.addKeyword("clothing");
		adRequest.addKeyword("memory");
		adRequest.addKeyword("woman");
		adRequest.addKeyword("girl");
		adRequest.addKeyword("teen");

		adView.loadAd(adRequest);

		closeButton.setOnClickListener(new HideViewClickListener(this));
	}

	AdView adView;
	private ImageView closeButton;

	/**
	 * Adds an ad banner to the layout unless the user has donated; returns null in that case.
	 */
	public static AdBanner create(Activity activity, RelativeLayout layout, boolean top, int margin) {
		AdBanner result = null;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// The banner is built when DONATED is absent or false; the default of true is only reached
		// when the key exists, so a stored true is the only case that returns null.
		if (!prefs.contains("DONATED") || !prefs.getBoolean("DONATED", true)) {
			RelativeLayout rl = new RelativeLayout(activity);
			// Stays hidden until the first ad arrives and AdVisibilityListener fades it in.
			rl.setVisibility(View.INVISIBLE);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// When top is set, the strip is pinned to the parent's top edge with margin above it;
			// otherwise it is pinned to the bottom edge with margin below it.
			if (top) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.topMargin = margin;
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.bottomMargin = margin;
			}
			layout.addView(rl, params);
			AdView adView = new AdView(activity, AdSize.BANNER, "YOUR_AD_UNIT_ID");
			LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			adView.setPadding(0, 10, 0, 0);
			rl.addView(adView, centerParams);

			ImageView closeButton = new ImageView(activity);
			closeButton.setImageResource(R.drawable.close_ad);
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.rightMargin = 5;
			rl.addView(closeButton, params);

			result = new AdBanner(activity, adView, rl, closeButton);
		}
		return result;
	}
}
