/*
 * Builds the shop header on the home screen from two sources: a Shop and a HomeHeaderData, each
 * first read from per-user cached storage in the constructor and then replaced by results of
 * loadData's two tasks. Those tasks report back through ShopCallback and HeaderDataCallback, which
 * call applyShop and applyHeaderData; each saves changed data to the cache and rebinds. bindViews
 * inflates the layout once, fills whatever data is present and attaches the image listeners and
 * click listeners, which all read this object's package-level fields. getView can be called before
 * any data arrives, and it then shows the cached values.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.task.statistics.HomeHeaderTask;
import com.jalvadex.wxd.base.task.statistics.model.HomeHeaderData;
import com.jalvadex.wxd.base.tip.ViewUtils;

public class ShopHeaderView {
	/**
	 * Package-visible so the click listeners and image listeners can start activities and load
	 * resources from it.
	 */
	Activity activity;

	/**
	 * Read by ShopWebClickListener for the name and long URL when the logo is tapped; it may be
	 * null until the cache or the network supplies a shop.
	 */
	Shop shop;
	private HomeHeaderData headerData;

	ImageView logoView;
	private TextView nameText;
	private TextView attentionText;

	private TextView toSendText;
	private TextView revenueText;
	private TextView brokerageText;

	private LinearLayout orderLayout;
	private LinearLayout payLayout;
	private LinearLayout marketLayout;

	private DisplayImageOptions imageOptions;

	public ShopHeaderView(Activity activity) {
		// One set of options is shared by the logo and signs loads, and caches in memory and on
		// disk.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

		this.activity = activity;

		// Only reads the cache and does not inflate any views; the layout is created later by
		// getView or by the first apply call.
		loadCache();
	}

	void applyShop(Shop shop) {
		// A shop equal to the current one is ignored, so repeated identical responses cause no
		// cache write and no rebind. A null argument throws when the current shop is non-null,
		// because equals is called on it.
		if (this.shop == null || !shop.equals(this.shop)) {
			this.shop = shop;
			// The cache key includes the user's uin, so each account keeps its own cached shop,
			// and loadCache reads the same key back.
			shop.saveToSDB("Shop" + AppPrefs.getUin());
			bindViews();
		}
	}

	void applyHeaderData(HomeHeaderData headerData) {
		// Uses the same rule as applyShop: data is saved and rebound only when there is nothing
		// yet or it differs by equals.
		if (this.headerData == null || !headerData.equals(this.headerData)) {
			this.headerData = headerData;
			headerData.saveToSDB("HeaderData" + AppPrefs.getUin());

			bindViews();
		}
	}

	private void loadCache() {
		// Either value may come back null when the user has no cached entry yet; bindViews skips
		// the matching section in that case.
		shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
		headerData = (HomeHeaderData) HomeHeaderData.getFromSDB("HeaderData" + AppPrefs.getUin());
	}

	/**
	 * Package-visible so SignsImageListener can set the blurred background on it; it is null until
	 * bindViews first runs.
	 */
	View rootView;

	private void bindViews() {
		if (rootView == null) {
			// Inflates only once; later calls reuse these views and only refresh their content.
			rootView = activity.getLayoutInflater().inflate(R.layout.header_shop, null);

			logoView = (ImageView) ViewUtils.findView(rootView, R.id.iv_logo);
			nameText = (TextView) ViewUtils.findView(rootView, R.id.tv_name);
			attentionText = (TextView) ViewUtils.findView(rootView, R.id.tv_attention);

			toSendText = (TextView) ViewUtils.findView(rootView, R.id.tv_tosend);
			orderLayout = (LinearLayout) ViewUtils.findView(rootView, R.id.ll_tosend);

			revenueText = (TextView) ViewUtils.findView(rootView, R.id.tv_revenue);
			payLayout = (LinearLayout) ViewUtils.findView(rootView, R.id.ll_revenue);

			brokerageText = (TextView) ViewUtils.findView(rootView, R.id.tv_brokerage);
			marketLayout = (LinearLayout) ViewUtils.findView(rootView, R.id.ll_brokerage);

			int width = DeviceInfo.getScreenSize(activity).x;
			// The header height is half the screen width, so a 1080px-wide screen gives a
			// 540px-tall header filling the parent's width.
			int height = width / 2;
			rootView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, height));
		}

		if (shop != null) {
			nameText.setText(shop.getShopname());
			// A count of zero shows a fixed encouraging message instead of a number.
			if (shop.getAttention() != 0)
				attentionText.setText(shop.getAttention() + "人关注");
			else
				attentionText.setText("0人关注，要加油哦");

			// New LogoImageListener and ShopWebClickListener instances are created on every rebind
			// and replace the previous ones.
			ImageLoader.getInstance().displayImage(shop.getLogourl(), logoView, imageOptions,
					new LogoImageListener(this));
			logoView.setOnClickListener(new ShopWebClickListener(this));

			// loadImage does not target a view; SignsImageListener blurs the result and sets it as
			// rootView's background.
			ImageLoader.getInstance().loadImage(shop.getSigns(), imageOptions, new SignsImageListener(this));
		}

		if (headerData != null) {
			// The tosend, revenue and brokerage values are passed to setText as returned by the
			// getters; the click targets are wired only once header data exists.
			toSendText.setText(headerData.getTosendnum());
			revenueText.setText(headerData.getRevenuetotal());
			brokerageText.setText(headerData.getBrokeagetotal());

			orderLayout.setOnClickListener(new DealClickListener(this));
			payLayout.setOnClickListener(new PayClickListener(this));
			marketLayout.setOnClickListener(new MarketClickListener(this));
		}
	}

	/**
	 * Starts both requests at once. Their callbacks may arrive in either order, and each one
	 * rebinds only its own data.
	 */
	public void loadData() {
		new HomeHeaderTask(activity).execute(new HeaderDataCallback(this));
		new GetShopInfoTask(activity).execute(new ShopCallback(this));
	}
	
	/**
	 * Each call rebinds from the current fields, so a caller gets the layout filled with whatever
	 * is present, cached or fresh.
	 */
	public View getView() {
		bindViews();
		return rootView;
	}
}
