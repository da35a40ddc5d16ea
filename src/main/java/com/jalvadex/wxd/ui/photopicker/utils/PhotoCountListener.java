package com.jalvadex.wxd.ui.photopicker.utils;

/**
 * Told how many photos of the grid are checked after each change.
 */
public interface PhotoCountListener {
    void onCountChanged(int count);
}
