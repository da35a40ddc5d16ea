/*
 * Robolectric test that PaymentSuccessActivity, opened with its static uri already set, shows 支付成功
 * as its title and later toasts the error code of a WeChat pay answer delivered as a new intent.
 */
package com.jalvadex.wxd.ui.temporaryactivities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentSuccessActivityTest {
    @Test
    public void weChatAnswerIsToasted() {
        PaymentSuccessActivity.uri = Uri.parse("wxd://pay/result?appid=wx0000000000000000"); // set before the screen opens
        ActivityController<PaymentSuccessActivity> screen = Robolectric.buildActivity(PaymentSuccessActivity.class).setup();
        assertEquals("支付成功", ((TextView) screen.get().findViewById(R.id.top_title)).getText().toString());

        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras, the form in which the activity
        // gets WeChat's answer through onNewIntent.
        answer.toBundle(extras);
        screen.newIntent(new Intent().putExtras(extras));
        // The expected toast is the literal "Respons:" with the cancel code appended as a number.
        assertEquals("Respons:" + BaseResp.ErrCode.ERR_USER_CANCEL, ShadowToast.getTextOfLatestToast());
    }
}
