package com.jalvadex.wxd.base.task.shop;

/**
 * ShopInfoCallback under the name the v3 home widgets use.
 */
public abstract class ShopInfoListener extends ShopInfoCallback {
}
