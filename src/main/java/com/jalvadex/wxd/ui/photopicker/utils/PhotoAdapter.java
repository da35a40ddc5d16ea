/*
 * Backs a photo grid of square cells, three per row, each a third of the screen width wide. Each
 * cell loads its photo from the original path and carries a checkbox. A change of the box goes
 * first to the check listener. The photo's checked state is then taken from the button, and the
 * count listener gets the number of checked photos in the whole list.
 */
package com.jalvadex.wxd.ui.photopicker.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 照片网格，每行三张正方形的照片，各带一个选择框。
 * 勾选先交给 PhotoCheckListener（它可以撤销勾选），再把已选数量告诉 PhotoCountListener。
 */
public class PhotoAdapter extends BaseAdapter {

    static final int COLUMNS = 3;

    private final Context context;
    private List<PhotoItem> photos;
    private final int itemSize;
    private final PhotoCountListener countListener;
    private final PhotoCheckListener checkListener;
    /** 最多可选几张；数量限制由 PhotoCheckListener 执行 */
    private int maxCount;

    public PhotoAdapter(Context context, List<PhotoItem> photos, int screenWidth,
                        PhotoCountListener countListener, PhotoCheckListener checkListener) {
        this.context = context;
        this.photos = photos;
        // Integer division: a 1080 px screen gives 360 px cells, and a 1081 px screen also gives
        // 360, leaving a pixel unused.
        this.itemSize = screenWidth / COLUMNS;
        this.countListener = countListener;
        this.checkListener = checkListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setItems(List<PhotoItem> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_photo_selector_item, parent, false);
            // The size is set only when a cell is inflated. Reused cells keep the size they were
            // given.
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        }
        final PhotoItem photo = photos.get(position);
        ImageView image = (ImageView) view.findViewById(R.id.iv_photo_lpsi);
        ImageLoader.getInstance().displayImage("file://" + photo.getOriginalPath(), image);

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_photo_lpsi);
        // The listener is removed before setChecked. Otherwise a reused cell's old listener, still
        // bound to another photo, would fire when the box is set to this photo's state.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(photo.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                checkListener.onPhotoChecked(photo, button, isChecked);
                // Reads the button rather than isChecked, so if the check listener undid the
                // change on the button, the photo keeps the undone state.
                photo.setChecked(button.isChecked());
                countListener.onCountChanged(checkedCount());
            }
        });
        return view;
    }

    /**
     * Scans every photo on each change, not only the visible cells.
     */
    private int checkedCount() {
        int count = 0;
        for (PhotoItem photo : photos) {
            if (photo.isChecked()) {
                count++;
            }
        }
        return count;
    }
}
