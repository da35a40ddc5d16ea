package com.jalvadex.wxd.base.task.other;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;

import java.util.List;

/**
 * ShopDealSumTask casts its listener to this type on response.
 */
public abstract class ShopDealSumCallback extends WxdErrorHandlingTask {
	public abstract void onShopDealSums(List<ShopDealSum> dealSums);
}
