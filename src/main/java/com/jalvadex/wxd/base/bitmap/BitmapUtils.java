package com.jalvadex.wxd.base.bitmap;

/**
 * tip.BitmapUtils under the name the shop screens use.
 */
public class BitmapUtils extends com.jalvadex.wxd.base.tip.BitmapUtils {
}
