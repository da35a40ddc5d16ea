package com.jalvadex.wxd.ui.photopicker.crop;

/**
 * What a drag on a crop region does: nothing, move the region or resize it from an edge.
 */
public enum TouchMode {
    None, Move, Grow
}
