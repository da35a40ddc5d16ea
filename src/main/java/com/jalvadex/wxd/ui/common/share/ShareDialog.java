/*
 * Shows a bottom share sheet in a Dialog. The inflated content is bound to share targets by
 * ShareViewBinder, then slides up from its measured height while fading in over 250 ms. The cancel
 * button and the outer layout both lead to dismissAnimated, which reverses the animation and
 * dismisses the dialog when it ends.
 */
package com.jalvadex.wxd.ui.common.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.share.model.ShareParams;

/**
 * 分享弹层
 * 
 */
public class ShareDialog {
	/**
	 * Blocks a second sheet from opening. It is set by show and cleared by DismissListener, by
	 * dismissAnimated, or when the activity is finishing.
	 */
	static boolean showing = false;

	/**
	 * 显示分享界面
	 * 
	 */
	public static void show(Activity act, ShareParams params) {
		show(act, params,null);
	}

	/**
	 * 显示分享界面，callback可为null
	 */
	public static void show(Activity act, ShareParams params ,
			ShareCallback callback) {
		if (showing) {
			return;
		}

		showing = true;

		View contentView = View.inflate(act, R.layout.m_share_content, null);

		ShareViewBinder.bindShareViewWithCallback(act, contentView, params,callback);

		Button tvCancel = (Button) contentView
				.findViewById(R.id.btnShareCancel);
		tvCancel.setVisibility(View.VISIBLE);

		Dialog dialog = new Dialog(act, R.style.SelectPicDialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(contentView);
		dialog.setOnDismissListener(new DismissListener(callback));
		
		if(!act.isFinishing()){
			dialog.show();
		}else{
			D.t(act, "请重新点击分享");
			// 弹层未显示，不会触发dismiss，需在此复位以便再次点击
			showing = false;
		}

		View layoutContent = contentView.findViewById(R.id.layoutSelectContent);
		View layoutParent = contentView.findViewById(R.id.layoutSelectPicParent);

		layoutParent.setOnClickListener(new OutsideClickListener(contentView, layoutContent, dialog));
		
		tvCancel.setOnClickListener(new ButtonClickListener(contentView, layoutContent, dialog));
		
		// measure(0, 0) passes UNSPECIFIED specs, so the panel reports its natural height before
		// layout; that height is the start offset of the slide-in.
		layoutContent.measure(0, 0);

		ObjectAnimator oa = ObjectAnimator.ofFloat(layoutContent, "translationY",
				layoutContent.getMeasuredHeight(), 0);
		oa.setInterpolator(new DecelerateInterpolator());

		AnimatorSet as = new AnimatorSet();
		as.playTogether(oa, ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f));
		as.setDuration(250);
		as.start();
	}

	static void dismissAnimated(View contentView, View layoutContent, Dialog dialog) {
		ObjectAnimator oa = ObjectAnimator.ofFloat(layoutContent, "translationY",
				0, layoutContent.getMeasuredHeight());
		oa.setInterpolator(new DecelerateInterpolator());
		oa.addListener(new DismissAnimatorListener(dialog));

		AnimatorSet as = new AnimatorSet();
		as.playTogether(oa, ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f));
		as.setDuration(250);
		as.start();

		// The flag is cleared as the close animation starts rather than on dismiss, so show can
		// proceed again before the dialog is gone.
		showing = false;
	}
}
