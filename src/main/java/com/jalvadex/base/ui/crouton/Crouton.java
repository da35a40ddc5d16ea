package com.jalvadex.base.ui.crouton;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 顶部横幅提示。CroutonManager shows the queued croutons one at a time: each slides in, stays for
 * its configured duration and slides out.
 */
public class Crouton {

	private Activity activity;
	private ViewGroup viewGroup;
	private View view;
	private final CharSequence text;
	private final CroutonStyle style;
	private LifecycleCallback lifecycleCallback;
	private Animation inAnimation;
	private Animation outAnimation;

	private Crouton(Activity activity, CharSequence text, CroutonStyle style, View view, ViewGroup viewGroup) {
		this.activity = activity;
		this.text = text;
		this.style = style;
		this.view = view;
		this.viewGroup = viewGroup;
	}

	/**
	 * A text crouton in the given style, shown over the top of the activity's content.
	 */
	public static Crouton makeText(Activity activity, CharSequence text, CroutonStyle style) {
		return new Crouton(activity, text, style, null, null);
	}

	/**
	 * A crouton showing a custom view inside viewGroup (or over the activity's content when
	 * viewGroup is null), with the default configuration.
	 */
	public static Crouton make(Activity activity, View customView, ViewGroup viewGroup) {
		return new Crouton(activity, null, null, customView, viewGroup);
	}

	public void show() {
		CroutonManager.getInstance().add2(this);
	}

	public Activity getActivity() {
		return activity;
	}

	public CharSequence getText() {
		return text;
	}

	public Configuration getConfiguration() {
		return style != null ? style.configuration : Configuration.DEFAULT;
	}

	public Animation getInAnimation() {
		if (inAnimation == null) {
			inAnimation = slide(-1f, 0f);
		}
		return inAnimation;
	}

	public Animation getOutAnimation() {
		if (outAnimation == null) {
			outAnimation = slide(0f, -1f);
		}
		return outAnimation;
	}

	/**
	 * A 400 ms vertical slide measured in the view's own height.
	 */
	private static Animation slide(float fromY, float toY) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(400);
		return animation;
	}

	public View getView() {
		if (view == null) {
			view = buildTextView();
		}
		return view;
	}

	/**
	 * The text on the style's background, in the style's size, gravity, text colour and padding.
	 */
	private View buildTextView() {
		TextView textView = new TextView(activity);
		textView.setText(text);
		textView.setGravity(style.gravity);
		int padding = style.paddingDimensionResId > 0
				? activity.getResources().getDimensionPixelSize(style.paddingDimensionResId) : style.paddingInPixels;
		textView.setPadding(padding, padding, padding, padding);
		textView.setTextColor(style.textColorValue != -1 ? style.textColorValue
				: activity.getResources().getColor(style.textColorResourceId));
		if (style.textSize > 0) {
			textView.setTextSize(style.textSize);
		}
		if (style.backgroundDrawableResourceId > 0) {
			textView.setBackgroundResource(style.backgroundDrawableResourceId);
		} else {
			textView.setBackgroundColor(style.backgroundColorValue != -1 ? style.backgroundColorValue
					: activity.getResources().getColor(style.backgroundColorResourceId));
		}
		textView.setLayoutParams(new FrameLayout.LayoutParams(style.widthInPixels, style.heightInPixels));
		return textView;
	}

	public ViewGroup getViewGroup() {
		return viewGroup;
	}

	public boolean isShowing() {
		return activity != null && view != null && view.getParent() != null;
	}

	public LifecycleCallback getLifecycleCallback() {
		return lifecycleCallback;
	}

	void detachActivity() {
		activity = null;
	}

	void detachViewGroup() {
		viewGroup = null;
	}

	void detachLifecycleCallback() {
		lifecycleCallback = null;
	}
}
