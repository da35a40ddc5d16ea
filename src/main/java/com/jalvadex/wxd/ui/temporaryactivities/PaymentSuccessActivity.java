/*
 * Shows the payment-result layout under a back-style title bar, with the menu visible but titled
 * null, and relays WeChat callbacks as toasts. onCreate builds a WeChat API client whose app id is
 * the appid query parameter of the static uri, so that uri has to be assigned before the activity
 * is created. Each later intent delivered to the running instance becomes the current intent and
 * is passed to the client, which calls onReq or onResp on this object. Those only toast the
 * request's argument check and type, or the response's error code.
 */
package com.jalvadex.wxd.ui.temporaryactivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 支付结果回调页
 *
 */
public class PaymentSuccessActivity extends TopZActivity implements IWXAPIEventHandler {

	/**
	 * Static, so one value is shared by every instance of this page within the process.
	 */
	static Uri uri;
    IWXAPI api;

	public String getPageTitle() {
		return "支付成功";
	}

	@Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	@Override
	public void onMenuClick() {

	}

	public String getSubtitle() {
		return null;
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_result);
        api = WXAPIFactory.createWXAPI(this, uri.getQueryParameter("appid"));

	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent rather than the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Toast.makeText(activity, "参数是否OK"+baseReq.checkArgs()+"type"+baseReq.getType(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Toast.makeText(activity, "Respons:" + baseResp.errCode, Toast.LENGTH_SHORT).show();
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
        return getPageTitle();
    }
}
