/*
 * Lets the user pick one of four extension choices for an order's receipt time and submit it.
 * selectButton highlights a choice and remembers it. The OK button reads that button's tag as a
 * day count and starts DealExtendTimeTask with the order id from the launching intent. The screen
 * reuses the deal info layout, hiding the info scroll view and showing the extend block.
 */
package com.jalvadex.wxd.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.DealExtendTimeTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

/**
 * 延长收货时间界面
 * 
 */
public class DealExtendTimeActivity extends TopZActivity {

	@InjectView(R.id.button1) // 延长选择框1
	Button button1;
	@InjectView(R.id.button2) // 延长选择框2
	Button button2;
	@InjectView(R.id.button3) // 延长选择框3
	Button button3;
	@InjectView(R.id.button4) // 延长选择框4
	Button button4;

	@InjectView(R.id.ok_button) // 确定按钮
	Button ok_button;

	String dealId;
	int highlightColor, normalColor;
	/**
	 * Set to button1 in onCreate, so getExtendDays has a button to read before the user taps any
	 * choice.
	 */
	Button selectedButton;

	@OnClick(R.id.button1) // 延长选择框1点击事件
	void performButton1() {
		selectButton(button1);
	}

	@OnClick(R.id.button2) // 延长选择框2点击事件
	void performButton2() {
		selectButton(button2);
	}

	@OnClick(R.id.button3) // 延长选择框3点击事件
	void performButton3() {
		selectButton(button3);
	}

	@OnClick(R.id.button4) // 延长选择框4点击事件
	void performButton4() {
		selectButton(button4);
	}

	@OnClick(R.id.ok_button)
	void performOkButton() {
		// The task's result comes back through ExtendTimeListener, which is given this activity.
		DealExtendTimeTask task = new DealExtendTimeTask(activity, dealId, getExtendDays());
		task.executeWithListener(new ExtendTimeListener(this));
	}

	/**
	 * Started for a result, so the caller receives this screen's outcome under requestCode.
	 */
	public static void start(Activity activity, String dealId, int requestCode) {
		Intent intent = new Intent(activity, DealExtendTimeActivity.class);
		intent.putExtra("dealid", dealId);
		activity.startActivityForResult(intent, requestCode);
	}

	private int getExtendDays() {
		// Each choice button's tag must be a String holding an integer; a tag of "3" gives 3 days,
		// while a missing or non-numeric tag throws.
		return Integer.parseInt((String) selectedButton.getTag());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_info);
		// The layout is shared with DealInfoActivity: show the extend block instead of the deal info.
		findViewById(R.id.deal_info_ScrollView).setVisibility(View.GONE);
		findViewById(R.id.deal_extend_time_layout).setVisibility(View.VISIBLE);

		// Both colors are loaded before the first selectButton call, because it paints with them.
		highlightColor = getResources().getColor(R.color.common_text_red);
		normalColor = getResources().getColor(R.color.common_text_gray_light);
		selectButton(button1);

		Intent intent = getIntent();

		dealId = intent.getStringExtra("dealid");
		// Without an order id the screen is asked to finish, though the rest of onCreate still
		// runs.
		if (dealId == null) {
			finish();
		}
	}

	private void selectButton(Button button) {
		selectedButton = button;
		Button[] buttons = { button1, button2, button3, button4 };
		// Example: selecting button3 paints it in the highlight color and the other three in the
		// normal color.
		for (Button but : buttons) {
			if (but == button) {
				but.setTextColor(highlightColor);
			} else {
				but.setTextColor(normalColor);
			}
		}
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public Object getTitleText() {
		return "延长收货时间";
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	public void onMenuClick() {

	}

	@Override
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

}
