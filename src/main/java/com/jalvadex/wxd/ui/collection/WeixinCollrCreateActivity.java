/*
 * Screen for creating a WeChat payment collection. onCreate attaches the text watchers and
 * prefills the title from the cached shop. submitCollection validates the title and price,
 * converts yuan to fen, disables the submit button and starts LaunchWeixinCollectionTask.
 * CreateTaskCallback then re-enables the button and opens the share screen. The title-bar
 * overrides show a back button and a menu entry that jumps to collection management.
 */
package com.jalvadex.wxd.ui.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.collection.LaunchWeixinCollectionTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

import java.math.BigDecimal;

/**
 * 创建微信收款，并提示分享
 * 
 */
public class WeixinCollrCreateActivity extends TopZActivity {

	@InjectView(R.id.wechat_collr_create_title)
	EditText wechat_collr_create_title;
	@InjectView(R.id.wechat_collr_create_price)
	EditText wechat_collr_create_price;
	@InjectView(R.id.wechat_collr_create_ok_but)
	LinearLayout wechat_collr_create_ok_but;
	@InjectView(R.id.wechat_collr_create_help)
	Button wechat_collr_create_help;
	@InjectView(R.id.wechat_collr_create_title_del)
	ImageButton wechat_collr_create_title_del;
	@InjectView(R.id.wechat_collr_create_price_del)
	ImageButton wechat_collr_create_price_del;
	
	public String getTitleText(){
		return "微信收款";
	}
	public String getManageTitle(){
		return "收款管理";
	}
	/**
	 * Loaded once per instance from storage, under a key built from "Shop" plus the current uin.
	 * When it is null the title is simply not prefilled.
	 */
	private com.jalvadex.wxd.base.task.shop.model.Shop shop = (Shop) com.jalvadex.wxd.base.task.shop.model.Shop
			.getFromSDB("Shop" + AppPrefs.getUin());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wechat_collr_create);
		wechat_collr_create_title.addTextChangedListener(new TitleTextWatcher(
				this));
		wechat_collr_create_price.addTextChangedListener(new PriceTextWatcher(
				this));
		wechat_collr_create_title_del.setVisibility(View.GONE);
		wechat_collr_create_price_del.setVisibility(View.GONE);
		if (shop != null) {
			// This runs after the watchers are attached, so the title watcher sees the prefilled
			// text.
			wechat_collr_create_title.setText(shop.getShopname() + "的收款");
		}
	}

	@OnClick(R.id.wechat_collr_create_ok_but)
	void submitCollection() {
		if (checkEmpty(wechat_collr_create_title, "请输入收款名称")) {
			return;
		}
		if (checkEmpty(wechat_collr_create_price, "请输入金额")) {
			return;
		}
		String s = wechat_collr_create_price.getText().toString();
		double value;
		try {
			// Parsing can still fail on input the price watcher lets through, such as "." alone.
			value = Double.parseDouble(s);
		} catch (NumberFormatException e1) {
			showToast("金额格式错误");
			wechat_collr_create_price.requestFocus();
			return;
		}
		// Anything below one fen is rejected, including "0" and "0.00".
		if (value < 0.01) {
			showToast("价钱必须大于0.01");
			wechat_collr_create_price.requestFocus();
			return;
		}
		// 金额换算为分
		BigDecimal b = new BigDecimal("" + value);
		BigDecimal multiply = b.multiply(new BigDecimal("100"));
		long muled = multiply.longValue();

		String title = wechat_collr_create_title.getText().toString();
		// The fen amount is formatted back as yuan and passed on for display on the share screen.
		String showprice = PriceFormatter.formatYuan(muled);
		// This blocks repeat submissions; CreateTaskCallback re-enables the button on success, on
		// a common error and on a network error.
		wechat_collr_create_ok_but.setEnabled(false);
		new LaunchWeixinCollectionTask(activity, muled, title)
				.executeWithListener(new CreateTaskCallback(this, title,showprice));
	}

	@OnClick(R.id.wechat_collr_create_help)
	void openHelp() {
		UrlJumper.open(activity, getString(R.string.config_wxpayee_help_url), true);
	}

	@OnClick(R.id.wechat_collr_create_title_del)
	void clearTitle() {
		wechat_collr_create_title.setText("");
	}

	@OnClick(R.id.wechat_collr_create_price_del)
	void clearPrice() {
		wechat_collr_create_price.setText("");
	}
	@Override
	public boolean isMenuVisible() { return true;}

	@Override
	public boolean isTitleBarVisible() { return true;}

	@Override
	public boolean isShareEnabled() { return true;}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
		}
	
	/**
	 * 点击了标题栏上的子标题
	 */
	@Override
	public void onMenuClick(){
		// The subtitle menu entry opens the app's payment management route through UrlJumper.
		UrlJumper.open(activity, "wxd://jump/main/pay");
	};

	/**
	 * 标题栏上的子标题
	 */
	@Override
	public Object getMenuTitle() {
		return getManageTitle();
	}

	public Object getTopTitle() {
		return getTitleText();
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	};
}
