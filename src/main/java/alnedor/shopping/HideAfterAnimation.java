/*
 * Hides the owner's layout once an animation ends; INVISIBLE keeps the layout's space, unlike
 * GONE. Start and repeat events are ignored.
 */
package alnedor.shopping;

import android.view.View;
import android.view.animation.Animation;

class HideAfterAnimation implements Animation.AnimationListener {

	final HideViewClickListener holder;

	HideAfterAnimation(HideViewClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		holder.owner.layout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
