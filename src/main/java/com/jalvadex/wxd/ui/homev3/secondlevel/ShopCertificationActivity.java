/*
 * Shows UserAuthInfoWidget's certification rows on a screen with a back title bar. It wires the
 * eight state buttons the widget builds (four for real-name certification, two for integrity and
 * two for QQ pay) to listener objects that hold this activity. The on*Click methods start
 * CertificationActivity, IntegrityActivity or CFTActivity, and every state of one certification
 * opens the same screen. onResume calls build again when the screen comes back.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.home.CFTActivity;
import com.jalvadex.wxd.ui.home.CertificationActivity;
import com.jalvadex.wxd.ui.home.IntegrityActivity;
import com.jalvadex.wxd.ui.shop.widget.UserAuthInfoWidget;

/**
 * Shop certification page: the real-name, integrity and QQ pay rows of UserAuthInfoWidget, each
 * state's row opening the page of that certification.
 */
public class ShopCertificationActivity extends TopZActivity {

	/**
	 * Kept so that onResume can call build again on the same widget.
	 */
	private UserAuthInfoWidget authInfoWidget;
	/**
	 * The view from the first build; the button lookups below search inside it.
	 */
	private View authInfoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_certification);

		authInfoWidget = new UserAuthInfoWidget(activity);
		// build returns the view that is added to the container, so the buttons can only be found
		// in it after this call.
		authInfoView = authInfoWidget.build();
		((LinearLayout) findViewById(R.id.shop_certification_container)).addView(authInfoView);

		authInfoView.findViewById(R.id.index_certification_button_active).setOnClickListener(new CertificationActiveListener(this));
		authInfoView.findViewById(R.id.index_certification_button_verifying).setOnClickListener(new CertificationVerifyingListener(this));
		authInfoView.findViewById(R.id.index_certification_button_fail).setOnClickListener(new CertificationFailListener(this));
		authInfoView.findViewById(R.id.index_certification_button_inactive).setOnClickListener(new CertificationInactiveListener(this));
		authInfoView.findViewById(R.id.index_integrity_button_active).setOnClickListener(new IntegrityActiveListener(this));
		authInfoView.findViewById(R.id.index_integrity_button_inactive).setOnClickListener(new IntegrityInactiveListener(this));
		authInfoView.findViewById(R.id.index_qqpay_button_active).setOnClickListener(new QqPayActiveListener(this));
		authInfoView.findViewById(R.id.index_qqpay_button_inactive).setOnClickListener(new QqPayInactiveListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The certification pages change the cached user, so the rows follow it on return.
		authInfoWidget.build();
	}

	/**
	 * All four certification states open the same CertificationActivity with no extra data.
	 */
	void onCertificationActiveClick() {
		startActivity(new Intent(activity, CertificationActivity.class));
	}

	void onCertificationVerifyingClick() {
		startActivity(new Intent(activity, CertificationActivity.class));
	}

	void onCertificationFailClick() {
		startActivity(new Intent(activity, CertificationActivity.class));
	}

	void onCertificationInactiveClick() {
		startActivity(new Intent(activity, CertificationActivity.class));
	}

	/**
	 * Both integrity states open IntegrityActivity.
	 */
	void onIntegrityActiveClick() {
		startActivity(new Intent(activity, IntegrityActivity.class));
	}

	void onIntegrityInactiveClick() {
		startActivity(new Intent(activity, IntegrityActivity.class));
	}

	/**
	 * Both QQ pay states open CFTActivity.
	 */
	void onQqPayActiveClick() {
		startActivity(new Intent(activity, CFTActivity.class));
	}

	void onQqPayInactiveClick() {
		startActivity(new Intent(activity, CFTActivity.class));
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	/**
	 * The menu is visible, but it has no title and onMenuClick does nothing.
	 */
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
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Object getTitleText() {
		return "小店认证";
	}

	@Override
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public void onMenuClick() {
	}
}
