/*
 * Drives a payment under Robolectric from a plain host activity. WeChatPayer.pay() takes a JSON
 * order and starts WXPayEntryActivity. That entry activity then opens WebTopZActivity at one of
 * the order's two callback URLs. The helper payAndGetPage runs the whole chain. The static
 * WXAPIFactory.setAnswerPaid flag chooses which URL is opened, so each test sets it before paying
 * and tearDown clears it.
 */
package com.jalvadex.wxd.ui.pay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatPayerTest {
    /**
     * Host activity for WeChatPayer, built fresh before each test; every started Intent is read
     * back from its shadow.
     */
    Activity page;

    @Before
    public void setUp() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The paid flag is static, so without this reset a test that sets it to true would turn
        // the next test's answer into a paid one.
        WXAPIFactory.setAnswerPaid(false);
    }

    /** Pays through the WeChat stand-in and returns the page WXPayEntryActivity opens for the answer. */
    private Intent payAndGetPage() throws Exception {
        // withoutWeChatNothingIsSent skips this call and gets false from pay(), so this call is
        // what lets pay() go ahead.
        TestSupport.installWeChat();
        // cbokurl and cbotherurl are the two pages the answer chooses between; the tests read the
        // chosen one back as the Intent_Param_URL extra.
        JSONObject params = new JSONObject().put("appid", "wx-test").put("noncestr", "n1").put("package1", "Sign=WXPay")
                .put("partnerid", "p1").put("prepayid", "pre1").put("sign", "s1").put("timestamp", "1700000000")
                .put("cbokurl", "http://127.0.0.1:18765/pay/ok").put("cbotherurl", "http://127.0.0.1:18765/pay/fail");
        assertTrue(new WeChatPayer(page, params).pay());
        Intent answer = shadowOf(page).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        // The entry activity has already finished by the end of setup, having started the result
        // page that is returned below.
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void unpaidAnswerOpensFailPage() throws Exception {
        Intent next = payAndGetPage();
        assertEquals(WebTopZActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18765/pay/fail", next.getStringExtra("Intent_Param_URL"));
    }

    @Test
    public void paidAnswerOpensSuccessPage() throws Exception {
        WXAPIFactory.setAnswerPaid(true);
        assertEquals("http://127.0.0.1:18765/pay/ok", payAndGetPage().getStringExtra("Intent_Param_URL"));
    }

    @Test
    public void withoutWeChatNothingIsSent() throws Exception {
        // Only appid is given, and nothing is installed, so pay() returns false, shows the toast
        // and starts nothing.
        assertFalse(new WeChatPayer(page, new JSONObject().put("appid", "wx-test")).pay());
        assertEquals("您的手机不支持微信支付，请检查是否已安装微信", TestSupport.toastText());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
