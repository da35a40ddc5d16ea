package com.jalvadex.wxd.ui.item.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalvadex.base.ui.view.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.item.cache.ImageItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Photo grid of the item forms: one cell per photo and, while the photos may change and there are
 * fewer than five, an add cell after them. A cell shows the local file when there is one, else the
 * uploaded image (url, or path in the PC item editor), a spinner while uploading (status 1) and a
 * mark when the upload failed (status 3).
 */
public class ImageAdapter extends BaseAdapter {

	final Context context;
	final List<ImageItem> images;
	final boolean editable;

	public ImageAdapter(Context context, List<ImageItem> images) {
		this(context, images, true);
	}

	public ImageAdapter(Context context, List<ImageItem> images, boolean editable) {
		this.context = context;
		this.images = images;
		this.editable = editable;
	}

	@Override
	public int getCount() {
		return images.size() + (editable && images.size() < 5 ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return position < images.size() ? images.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.add_img_itemcell, null);
		}
		ImageView image = ViewFinder.find(convertView, R.id.add_item_image_image);
		View status = ViewFinder.find(convertView, R.id.add_item_image_status);
		View progress = ViewFinder.find(convertView, R.id.add_item_image_progress);
		ViewFinder.find(convertView, R.id.add_item_image_close).setVisibility(View.GONE);
		ViewFinder.find(convertView, R.id.add_item_image_cover).setVisibility(position == 0 && images.size() > 0 ? View.VISIBLE : View.GONE);
		status.setVisibility(View.GONE);
		progress.setVisibility(View.GONE);

		if (position >= images.size()) {
			image.setImageResource(R.drawable.add_img_btn);
			return convertView;
		}
		ImageItem item = images.get(position);
		if (item.file != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(item.file.getPath(), options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = Math.max(1, options.outHeight / 130);
			image.setImageBitmap(BitmapFactory.decodeFile(item.file.getPath(), options));
		} else {
			ImageLoader.getInstance().displayImage(item.url != null ? item.url : item.path, image);
		}
		if (item.status == 1) {
			progress.setVisibility(View.VISIBLE);
		} else if (item.status == 3) {
			status.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
