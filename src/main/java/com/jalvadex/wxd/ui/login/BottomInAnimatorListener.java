package com.jalvadex.wxd.ui.login;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Shows the bottom login panel when its slide-in starts; the layout keeps it invisible until then,
 * so it does not appear in place before sliding up. The other animation callbacks do nothing.
 */
final class BottomInAnimatorListener implements Animator.AnimatorListener {
	final LoginActivity activity;

	BottomInAnimatorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		activity.login_bottom_lay.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animator) {

	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}
