package alnedor.shopping;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.ads.a_2;
import com.google.ads.c_2;
import com.google.ads.e_2;

class AdVisibilityListener implements c_2 {
	final AdBanner owner;

	AdVisibilityListener(AdBanner adBanner) {
		this.owner = adBanner;
	}

	private void showAdView() {
		// Fades in only once. Later calls find the container already visible and do nothing.
		if (owner.layout.getVisibility() == View.INVISIBLE) {
			owner.layout.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(owner.context, R.animator.fade_in);
			owner.layout.startAnimation(anim);
		}
	}

	@Override
	public void a(a_2 arg0) {
		showAdView();
	}

	@Override
	public void a(a_2 arg0, e_2 arg1) {
		// Removes the ad view but leaves the container's visibility as it was.
		owner.layout.removeView(owner.adView);
	}

	@Override
	public void b(a_2 arg0) {
	}

	@Override
	public void c(a_2 arg0) {
	}

	@Override
	public void d(a_2 arg0) {
	}
}
