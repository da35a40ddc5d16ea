/*
 * Listens to the closing animation from ShareDialog.dismissAnimated and dismisses the dialog when
 * the animation ends, so the slide-out is seen; start, cancel and repeat events do nothing.
 */
package com.jalvadex.wxd.ui.common.share;

import android.app.Dialog;

import com.nineoldandroids.animation.Animator;

final class DismissAnimatorListener implements Animator.AnimatorListener{
	final Dialog dialog;

	DismissAnimatorListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		dialog.dismiss();
	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}
