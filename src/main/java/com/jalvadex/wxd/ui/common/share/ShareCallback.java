package com.jalvadex.wxd.ui.common.share;

import com.jalvadex.wxd.ui.common.share.model.SharePlatform;

/**
 * 分享回调
 * 
 */
public abstract class ShareCallback {

	/**
	 * 分享成功回调
	 * 
	 */
	public abstract void ok(SharePlatform platform);

	/**
	 * 分享失败回调
	 * 
	 */
	public abstract void err(SharePlatform platform, String msg);
	
	/**
	 * 弹层消失的回调
	 */
	public void onDismiss(){}
}
