/*
 * Share screen shown after a collection is created. onCreate reads the url, title and showprice
 * extras set by CreateTaskCallback and finishes at once when url is missing. Otherwise it renders
 * the URL as a QR code, shows the price, and binds the share panel to Wechat, QQ, short message
 * and link targets built from the cached shop's name and logo. The title bar shows a back button
 * and an empty menu title whose click does nothing.
 */
package com.jalvadex.wxd.ui.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.collection.qrcode.QrCodeHelper;
import com.jalvadex.wxd.ui.common.share.ShareViewBinder;
import com.jalvadex.wxd.ui.common.share.model.ShareBuilder;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;

import java.util.HashMap;
import java.util.Map;

public class WeixinCollrShareActivity extends TopZActivity {

	@InjectView(R.id.weixin_collr_share_img)
	ImageView weixin_collr_share_img;
	@InjectView(R.id.add_item_finish_share)
	View add_item_finish_share;
	@InjectView(R.id.weixin_collr_share_price)
	TextView weixin_collr_share_price;
	
	public String getTitleText(){
		return "微信收款";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wechat_collr_share);
		final String url = getIntent().getStringExtra("url");
		final String title = getIntent().getStringExtra("title");
		final String showprice = getIntent().getStringExtra("showprice");
		// This is checked before any view is filled, so a launch without a URL shows nothing;
		// title and showprice get no such check.
		if (url == null) {
			finish();
			return;
		}
		
		weixin_collr_share_price.setText("￥"+showprice);

		final com.jalvadex.wxd.base.task.shop.model.Shop shop = (Shop) com.jalvadex.wxd.base.task.shop.model.Shop
				.getFromSDB("Shop" + AppPrefs.getUin());
		QrCodeHelper.showQrCode(weixin_collr_share_img, url);
		// The label is looked up inside the share panel rather than across the whole screen.
		TextView tv = (TextView) add_item_finish_share
				.findViewById(R.id.aif_support_payway);
		tv.setText("您也可以发送给朋友收款");
		// Only the short message platform gets an entry in this map, with a summary that embeds
		// the URL in its text; the other three platforms have no entry here.
		Map<SharePlatform, String> map = new HashMap<SharePlatform, String>();
		map.put(SharePlatform.ShortMessage, "【示例商铺】" + shop.getShopname() + "向你发起收款，金额"+showprice+"元，收款内容为："+ title
				+"，请点击此链接"+url+"进行付款，支持微信支付、财付通、QQ钱包支付。");
		ShareViewBinder.bindShareViewWithCallback(activity,
				add_item_finish_share, new ShareBuilder(shop.getShopname() + "向你发起收款",
						"金额"+showprice+"元，收款内容为："+ title +"，请点击此链接进行付款，支持微信支付、财付通、QQ钱包支付。",
						url).imageUrl(shop.getLogourl()).slogan("您也可以发送给朋友收款")
						.platforms(
								new SharePlatform[] { SharePlatform.Wechat,
										SharePlatform.QQ, SharePlatform.ShortMessage, SharePlatform.Link })
						.platformSummaries(map).enabled(true)
						.getParams(), null);
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}
	@Override
	public boolean isTitleBarVisible() { return true;}
	@Override
	public boolean isShareEnabled() { return false;}

	/**
	 * 标题栏上的子标题
	 */
	@Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	public String getSubtitle() {
		return "";
	}

	public Object getTopTitle() {
		return getTitleText();
	}

	@Override
	public void onMenuClick(){};

	@Override
	public Class getLeftMenuClass() {
		return null;
	};
	
	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
		}

}
