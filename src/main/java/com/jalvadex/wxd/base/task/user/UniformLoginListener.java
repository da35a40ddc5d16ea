/*
 * Callback for UniformLoginTask, receiving wg_uin, wg_skey, isdefaultwxdshop and defaultshopname
 * as read from the response.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class UniformLoginListener extends WxdErrorHandlingTask {
	public abstract void onLoginSuccess(String wgUin, String wgSkey,int isDefaultWxdShop,String defaultShopName);
}
