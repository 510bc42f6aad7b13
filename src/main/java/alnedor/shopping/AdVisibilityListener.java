/*
 * Reacts to ad load results for one AdBanner: a received ad makes the banner's strip visible with
 * a fade-in, and a failed load removes the ad view from the strip.
 */
package alnedor.shopping;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

class AdVisibilityListener implements AdListener {
	final AdBanner owner;

	AdVisibilityListener(AdBanner adBanner) {
		this.owner = adBanner;
	}

	private void showAdView() {
		// Only an INVISIBLE strip is faded in, so ads received later don't replay the animation.
		if (owner.layout.getVisibility() == View.INVISIBLE) {
			owner.layout.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(owner.context, R.animator.fade_in);
			owner.layout.startAnimation(anim);
		}
	}

	@Override
	public void onReceiveAd(Ad ad) {
		showAdView();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		owner.layout.removeView(owner.adView);
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}
}
