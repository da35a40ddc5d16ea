/*
 * Pager adapter that shows one PhotoPreviewView for each entry of the preview activity's photos
 * list and reads that list again for every count and every page. Each page view is itself the key
 * object given to ViewPager, so isViewFromObject is an identity check and destroyItem removes that
 * same view.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalvadex.wxd.ui.photopicker.utils.PhotoPreviewView;

class PreviewPagerAdapter extends PagerAdapter
{
	final PhotoPreviewActivity activity;

	PreviewPagerAdapter(PhotoPreviewActivity paramPhotoPreviewActivity) {
		this.activity = paramPhotoPreviewActivity;
	}

	/**
	 * Builds a new view for each requested page, adds it to the pager, then sets the photo at
	 * position, which must be a valid index into photos.
	 */
	public View createView(ViewGroup container, int position) {
		PhotoPreviewView localPhotoPreviewView = new PhotoPreviewView(
				this.activity.getApplicationContext());
		((ViewPager) container).addView(localPhotoPreviewView);
		localPhotoPreviewView
				.setPhoto(this.activity.photos.get(position));
		return localPhotoPreviewView;
	}

	@Override
	public void destroyItem(ViewGroup container, int paramInt2,
			Object paramObject) {
		container.removeView((View) paramObject);
	}

	@Override
	public int getCount() {
		// A null list, as before photos are loaded, gives zero pages.
		if (this.activity.photos == null)
			return 0;
		return this.activity.photos.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int paramInt) {
		return createView(container, paramInt);
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}
}
