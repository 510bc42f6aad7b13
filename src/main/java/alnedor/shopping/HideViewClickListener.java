/*
 * On click, loads the fade-out animation, attaches a HideAfterAnimation listener to it and starts
 * it on the owner's layout.
 */
package alnedor.shopping;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HideViewClickListener implements View.OnClickListener {
	final AdBanner owner;

	HideViewClickListener(AdBanner owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Animation fadeOut = AnimationUtils.loadAnimation(owner.context, R.animator.fade_out);
		fadeOut.setAnimationListener(new HideAfterAnimation(this));
		owner.layout.startAnimation(fadeOut);
	}
}
