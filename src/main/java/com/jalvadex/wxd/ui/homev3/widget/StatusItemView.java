/*
 * Builds one status row from a title, a text and an ItemStyle, and the chosen constructor decides
 * whether an icon resource or an image URL with a placeholder is available. updateView inflates
 * the row layout once, then switches on the style to fill the matching text view, image or icon.
 * Image styles load through ImageLoader with one of three listeners, which read this object's
 * imageView, activity and placeholderRes. setContent changes the text and style later and reuses
 * the same inflated row.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.ViewUtils;

public class StatusItemView {
	Activity activity;
	
	private String title;
	private String text;
	private ItemStyle style;
	
	private String imageUrl;
	private int iconRes;
	
	/**
	 * Package-visible because the image listeners use it on failure or cancel. It is set only by
	 * the image-URL constructor and stays 0 otherwise.
	 */
	int placeholderRes;
	private DisplayImageOptions imageOptions;

	private View.OnClickListener clickListener;

	/**
	 * Used for ICON rows, where a nonzero iconRes is set on iconView; imageUrl stays null.
	 */
	public StatusItemView(Activity activity, String title, String text, ItemStyle style, int iconRes, View.OnClickListener clickListener) {
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.style = style;
		this.iconRes = iconRes;
		this.clickListener = clickListener;
	}
	
	/**
	 * Leaves iconRes and placeholderRes at 0 and imageUrl at null, so image styles here fall back
	 * to a zero placeholder resource.
	 */
	public StatusItemView(Activity activity, String title, String text, ItemStyle style, View.OnClickListener clickListener) {
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.style = style;
		this.clickListener = clickListener;
	}
	
	/**
	 * Used for the IMAGE, IMAGE_NORMAL and IMAGE_BLACK styles; an empty or null imageUrl makes
	 * updateView set placeholderRes as background without loading anything.
	 */
	public StatusItemView(Activity activity, String title, String text, ItemStyle style, String imageUrl, int placeholderRes, View.OnClickListener clickListener) {
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.style = style;
		this.imageUrl = imageUrl;
		this.placeholderRes = placeholderRes;
		this.clickListener = clickListener;
	}

	private View rootView;
	private TextView titleView;
	private TextView blackText;
	private TextView greenText;
	private TextView redText;
	private TextView grayText;
	ImageView imageView;
	
	private TextView iconText;
	private ImageView iconView;
	private ImageView iconHint;
	private LinearLayout iconLayout;
	/**
	 * Runs on every getView and setContent call; the inflation and listener wiring happen only on
	 * the first call.
	 */
	private void updateView() {
		if (rootView == null) {
			rootView = activity.getLayoutInflater().inflate(R.layout.item_status, null);
			titleView = (TextView) ViewUtils.findView(rootView, R.id.tv_title);
			blackText = (TextView) ViewUtils.findView(rootView, R.id.tv_black);
			greenText = (TextView) ViewUtils.findView(rootView, R.id.tv_green);
			redText = (TextView) ViewUtils.findView(rootView, R.id.tv_red);
			grayText = (TextView) ViewUtils.findView(rootView, R.id.tv_gray);
			imageView = (ImageView) ViewUtils.findView(rootView, R.id.iv_image);
			iconHint = (ImageView) ViewUtils.findView(rootView, R.id.iv_hint);
			iconText = (TextView) ViewUtils.findView(rootView, R.id.tv_icon);
			iconView = (ImageView) ViewUtils.findView(rootView, R.id.iv_icon);
			iconLayout = (LinearLayout) ViewUtils.findView(rootView, R.id.ll_icon);
			// The click listener is attached only at inflation, so a listener given to the
			// constructor is applied once to the whole row.
			if (clickListener != null) {
				rootView.setOnClickListener(clickListener);
			}

		}
		
		titleView.setText(title);
		
		// Passes the four text views and imageView to ViewUtils.setViewsVisible with true before
		// the switch; each case then sets the views it needs to VISIBLE and fills them.
		ViewUtils.setViewsVisible(true, blackText, greenText, redText, grayText, imageView);
		
		// style must be non-null, because switching on a null enum throws NullPointerException.
		switch (style) {
		case GREEN:
			greenText.setVisibility(View.VISIBLE);
			greenText.setText(text);
			break;
		case BLACK:
			blackText.setVisibility(View.VISIBLE);
			blackText.setText(text);
			break;
		case RED:
			redText.setVisibility(View.VISIBLE);
			redText.setText(text);
			break;
		case GRAY:
			grayText.setVisibility(View.VISIBLE);
			grayText.setText(text);
			break;
		// Each image style skips the load when imageUrl is null or "", and sets placeholderRes as
		// the background instead.
		case IMAGE:
			imageView.setVisibility(View.VISIBLE);
			if(imageUrl != null && !imageUrl.equals("")) {
				// CircleImageListener shows a rounded copy, NormalImageListener shows the bitmap
				// unchanged, and BlackImageListener behaves like the normal one.
				ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions, new CircleImageListener(this));
			} else {
				imageView.setBackgroundResource(placeholderRes);
			}
			break;
		case IMAGE_NORMAL:
			imageView.setVisibility(View.VISIBLE);
			if(imageUrl != null && !imageUrl.equals("")) {
				ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions, new NormalImageListener(this));
			} else {
				imageView.setBackgroundResource(placeholderRes);
			}
			break;
		// This is the only style that shows both the black text and the image.
		case IMAGE_BLACK:
			imageView.setVisibility(View.VISIBLE);
			blackText.setVisibility(View.VISIBLE);
			blackText.setText(text);
			if(imageUrl != null && !imageUrl.equals("")) {
				ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions, new BlackImageListener(this));
			} else {
				imageView.setBackgroundResource(placeholderRes);
			}
			
			break;
		case ICON:
			iconText.setVisibility(View.VISIBLE);
			iconText.setText(text);
			
			iconView.setVisibility(View.VISIBLE);
			// An iconRes of 0, the default from the constructors that do not take it, leaves
			// iconView's drawable unchanged.
			if(iconRes!=0){
				iconView.setImageResource(iconRes);
			}
			
			iconHint.setVisibility(View.GONE);
			
			iconLayout.setVisibility(View.VISIBLE);
			break;
		// NONE and any other value not listed only get the title set.
		default:
			break;
		}
	}
	
	public View getView() {
		updateView();
		return rootView;
	}
	
	/**
	 * Changes what the existing row shows without inflating again; for example, switching from
	 * GRAY to GREEN fills greenText with the new text.
	 */
	public void setContent(String text, ItemStyle style) {
		this.text = text;
		this.style = style;
		updateView();
	}
}
