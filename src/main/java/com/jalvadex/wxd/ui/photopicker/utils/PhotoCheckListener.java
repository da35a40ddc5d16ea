package com.jalvadex.wxd.ui.photopicker.utils;

import android.widget.CompoundButton;

import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

/**
 * Asked when a photo's box is checked or unchecked; it may undo the change on the button.
 */
public interface PhotoCheckListener {
    boolean onPhotoChecked(PhotoItem photoItem, CompoundButton button, boolean isChecked);
}
