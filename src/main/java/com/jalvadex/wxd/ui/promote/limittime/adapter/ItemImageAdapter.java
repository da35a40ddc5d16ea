/*
 * Shows one thumbnail for each item in the list held by ItemCache, loading each item's small image
 * URL through Universal Image Loader.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.adapter.BaseListAdapter;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;
import com.jalvadex.wxd.ui.promote.limittime.itemcache.ItemCache;

/**
 * 活动商品图片适配器
 */
public class ItemImageAdapter extends BaseListAdapter<Itemlist> {
	/**
	 * Uses the list held by ItemCache, so changes made there appear here after
	 * notifyDataSetChanged.
	 */
	public ItemImageAdapter(Context context) {
		super(context, ItemCache.getInstance().getItems());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ImageView itemImageView;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.activity_discount_itemimg_layout, null);
		}
		// The image view is looked up on every bind, for new and recycled rows alike.
		itemImageView = (ImageView) ViewFinder.find(convertView, R.id.id_discount_home_item_img);

		Itemlist item = items.get(position);
		ImageLoader.getInstance().displayImage(item.getImgmini(), itemImageView);
		return convertView;
	}

}
