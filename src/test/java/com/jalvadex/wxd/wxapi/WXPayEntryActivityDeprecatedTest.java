/*
 * Robolectric tests of WXPayEntryActivityDeprecated, driven through its static uri and appId
 * fields, which each test sets before building the activity. A failed pay answer with an appId
 * must close the page, no input must leave it open, and a uri with share parameters must show a
 * share button and a dialog and send the home button to WebTopZActivity.
 */
package com.jalvadex.wxd.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityDeprecatedTest {
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }

    @After
    public void tearDown() {
        // Both fields are static and outlive the activity, so without clearing them a uri or appId
        // from one test would reach the next activity built.
        WXPayEntryActivityDeprecated.uri = null;
        WXPayEntryActivityDeprecated.appId = null;
    }

    @Test
    public void unpaidAnswerClosesIt() {
        WXPayEntryActivityDeprecated.appId = "wx-test";
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtras(answer);
        // ERR_COMM arrives as the ACTION_VIEW intent's extras; isFinishing being true shows the
        // page called finish before setup returned.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivityDeprecated.class, intent).setup().get().isFinishing());
    }

    @Test
    public void opensWithNeitherUriNorAppId() {
        WXPayEntryActivityDeprecated page = Robolectric.buildActivity(WXPayEntryActivityDeprecated.class).setup().get();
        assertFalse(page.isFinishing());
    }

    @Test
    public void paidPageOffersShareAndHome() {
        WXPayEntryActivityDeprecated.uri = Uri.parse("wxd://pay/ok?appid=wx-test&shareTitle=%E5%88%86%E4%BA%AB"
                + "&shareTopic=t&shareContent=c&shareUrl=http%3A%2F%2F127.0.0.1%3A18765%2Fh5%2Fshop%2F1");
        // The page is built without intent extras; the asserts below expect the button to show
        // shareTitle and the next screen to get shareUrl, both percent-decoded.
        WXPayEntryActivityDeprecated page = Robolectric.buildActivity(WXPayEntryActivityDeprecated.class).setup().get();
        assertEquals("分享", page.share_button.getText().toString());
        assertFalse(page.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Home starts WebTopZActivity with shareUrl under the Intent_Param_URL key and then closes
        // this page.
        page.goto_home_button.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18765/h5/shop/1", next.getStringExtra("Intent_Param_URL"));
        assertTrue(page.isFinishing());
    }
}
