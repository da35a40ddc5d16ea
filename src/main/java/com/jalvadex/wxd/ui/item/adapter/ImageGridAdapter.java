/*
 * Adapter for a paged drag-and-drop grid showing up to five image slots. Each slot below
 * images.size() shows its image, decoded locally with downsampling or loaded by URL, with cover,
 * close and upload-status markers. The slot at images.size() is the add button, and later slots
 * are blank placeholders. The single-letter overrides return fixed counts and sizes, and apply
 * swaps and removals to images. refreshAll rebinds every cached cell view after the list changes.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ca.laplanete.mobile.pageddragdropgrid.PagedDragDropGrid;
import ca.laplanete.mobile.pageddragdropgrid.l;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.view.ViewFinder;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.item.cache.ImageItem;

import java.util.ArrayList;
import java.util.Collections;

public class ImageGridAdapter implements l {

	/**
	 * When true, bindView hides the upload progress bar even for items at status 1.
	 */
	boolean dragging;
	/**
	 * Fixed slot count; imageViews is sized from it when the object is built, so changing it later
	 * would not resize the array.
	 */
	private int maxImages = 5;

	/**
	 * One cell view per slot, stored as each cell is created. refreshAll rebinds from here, so
	 * every slot's cell must exist before it runs.
	 */
	View[] imageViews = new View[maxImages];

	Context context;
	ArrayList<ImageItem> images;

	/**
	 * Comes from the constructor's isAdded flag. When true, cells get no close button or click
	 * handlers, and the add slot shows the no-image drawable.
	 */
	boolean readOnly;
	int normalColor;

	View.OnClickListener addClickListener;

	AdapterView.OnItemClickListener itemClickCallback;
	AdapterView.OnItemClickListener itemLongClickCallback;

	PagedDragDropGrid grid;

	public ImageGridAdapter(Context context, ArrayList<ImageItem> images,
			PagedDragDropGrid grid, boolean isAdded,
			View.OnClickListener addClickListener,
			AdapterView.OnItemClickListener itemClickCallback,
			AdapterView.OnItemClickListener itemLongClickCallback) {
		this.images = images;
		this.context = context;
		this.readOnly = isAdded;
		normalColor = context.getResources().getColor(R.color.W1);

		this.addClickListener = addClickListener;
		this.itemClickCallback = itemClickCallback;
		this.itemLongClickCallback = itemLongClickCallback;

		this.grid = grid;
		// Gives the grid a listener bound to this adapter, so move events reach it.
		this.grid.setOnMoveChengeListener(new DragModeListener(this));
	}

	/**
	 * Close-button handler. altItemClickListener handles taps and itemLongClickListener long
	 * presses on a filled image; bindView attaches all three.
	 */
	View.OnClickListener itemClickListener = new ItemClickListener(this);
	View.OnClickListener altItemClickListener = new AltItemClickListener(this);
	View.OnLongClickListener itemLongClickListener = new ItemLongClickListener(this);

	@Override
	public int a() {
		return 1;
	}

	/**
	 * Returns the slot count, 5, whatever the argument.
	 */
	@Override
	public int a(int arg0) {
		return this.maxImages;
	}

	/**
	 * Inflates a fresh cell for slot imageSel, binds it and caches it for later rebinds. imageSel
	 * must be below maxImages, or the array store throws.
	 */
	@Override
	public View a(int arg0, int imageSel) {

		D.i("imageSel:" + imageSel + "               " + images.size());

		View v = View.inflate(context, R.layout.add_img_itemcell, null);

		bindView(v, imageSel);

		imageViews[imageSel] = v;

		return v;
	}

	/**
	 * Swaps the image list and the cached views together, keeping images index i matched to
	 * imageViews[i]. For example, swapping 0 and 2 moves the old third image into the cover slot.
	 */
	@Override
	public void a(int arg0, int arg1, int arg2) {
		Collections.swap(images, arg1, arg2);
		View tmp = imageViews[arg1];
		imageViews[arg1] = imageViews[arg2];
		imageViews[arg2] = tmp;
	}

	@Override
	public int b() {
		return 1;
	}

	/**
	 * Page width: the screen width in pixels minus DensityUtil's pixel value for 23dp.
	 */
	@Override
	public int b(int arg0) {
		return DeviceInfo.getScreenSize(context).x
				- DensityUtil.dpToPx(context, 23.0F);
	}

	@Override
	public void b(int arg0, int arg1) {
	}

	@Override
	public int c() {
		return 5;
	}

	@Override
	public void c(int arg0, int arg1) {

	}

	@Override
	public int d() {
		return 0;
	}

	/**
	 * Removes only the list entry; imageViews keeps its old order until refreshAll rebinds each
	 * slot.
	 */
	@Override
	public void d(int arg0, int arg1) {
		images.remove(arg1);
	}

	@Override
	public boolean e() {
		return false;
	}

	/**
	 * Returns the ImageItem for a filled slot and otherwise the slot index as a string; with two
	 * images, slot 3 gives "3".
	 */
	@Override
	public Object e(int arg0, int arg1) {
		return arg1 < images.size() ? images.get(arg1) : (arg1 + "");
	}

	@Override
	public boolean f() {
		return true;
	}

	/**
	 * Removes the image and rebinds every slot, so later images shift left and the add button
	 * moves up one place.
	 */
	public void removeImage(int index) {

		images.remove(index);
		refreshAll();
	}

	public void refresh() {
		refreshAll();
	}

	public void refreshAll() {
		for (int i = 0; i < maxImages; i++) {
			bindView(imageViews[i], i);
		}
	}

	/**
	 * Every overlay and listener is reset first because cells are rebound in place, so a slot that
	 * lost its image keeps no old close button, spinner or handler.
	 */
	private void bindView(View view, int imageSel) {

		ImageView itemImage = ViewFinder.findView(view,
				R.id.add_item_image_image);
		ImageView itemImageStatus = ViewFinder.findView(view,
				R.id.add_item_image_status);
		itemImageStatus.setVisibility(View.GONE);

		ProgressBar itemImageProgress = ViewFinder.findView(view,
				R.id.add_item_image_progress);
		itemImageProgress.setVisibility(View.GONE);

		ImageView itemImageClose = ViewFinder.findView(view,
				R.id.add_item_image_close);
		itemImageClose.setVisibility(View.INVISIBLE);
		itemImage.setOnClickListener(null);
		itemImage.setOnLongClickListener(null);

		ImageView itemImageCover = ViewFinder.findView(view,
				R.id.add_item_image_cover);
		itemImageCover.setVisibility(View.GONE);

		// The cover marker appears only on slot 0, and only when at least one image exists.
		if (images.size() > 0 && imageSel == 0) {
			itemImageCover.setVisibility(View.VISIBLE);
		}

		if (imageSel < images.size()) {
			// 已选了图片
			itemImage.setTag(imageSel);
			// With itemImage tagged just above, both views carry the slot index, so the same
			// listener instances can serve every slot.
			itemImageClose.setTag(imageSel);
			if (!readOnly) {
				itemImageClose.setVisibility(View.VISIBLE);

				itemImageClose.setOnClickListener(itemClickListener);
				itemImage.setOnClickListener(altItemClickListener);
				itemImage.setOnLongClickListener(itemLongClickListener);
			}

			ImageItem image = images.get(imageSel);
			// A local file is decoded here; without one, the image is fetched from image.url
			// through the shared ImageLoader.
			if (image.file != null) {
				String imagePath = image.file.getPath();

				BitmapFactory.Options ops = new BitmapFactory.Options();
				// The first decode reads only the bounds to get outHeight. The second decodes with
				// inSampleSize set to outHeight/130, truncated and at least 1; a 1300px-tall image
				// gives 10, and a 100px one gives 0, raised to 1.
				ops.inJustDecodeBounds = true;
				Bitmap temp = BitmapFactory.decodeFile(imagePath, ops);
				ops.inJustDecodeBounds = false;
				int default_height = 130;
				int ratio = (int) ((float) ops.outHeight / default_height);
				ops.inSampleSize = ratio <= 0 ? 1 : ratio;
				temp = BitmapFactory.decodeFile(imagePath, ops);

				// 压缩图
				itemImage.setImageBitmap(temp);
				// Status 3 shows the failure icon, and status 1 shows the spinner unless a drag is
				// under way. Other statuses, such as 2, show neither.
				if (image.status == 3) {
					// 上传失败
					itemImageStatus.setVisibility(View.VISIBLE);
				} else if (image.status == 1) {
					// 上传中
					if (dragging) {
						itemImageProgress.setVisibility(View.GONE);
					} else {
						itemImageProgress.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// 从网上获取
				ImageLoader.getInstance().displayImage(image.url, itemImage);

			}
		} else if (imageSel == images.size()) {
			// 选图按钮位置
			if (!readOnly) {
				// In an editable grid this first empty slot becomes the add button; a read-only
				// grid shows the no-image drawable here, as in later blanks.
				itemImage.setImageResource(R.drawable.add_img_btn);
				itemImage.setOnClickListener(addClickListener);
			} else {
				itemImage.setImageResource(R.drawable.add_no_img_btn);
			}
		} else {
			// 没图,填空
			itemImage.setImageResource(R.drawable.add_no_img_btn);
		}

	}

}
