/*
 * Exercises the one-field editors for the shop's name and notice and for the account's
 * introduction, WeChat id, QQ number and mobile. Each test opens an editor, submits refused and
 * unchanged values to read the toasts, then saves a new value, waits for the screen to close and
 * reopens it to see the value kept. submit and waitClosed move the main looper on in two-second
 * steps, so that toasts expire and delayed finishes run.
 */
package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop's and the account's one-field editors: bad input refused, a save kept for the next load. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoEditorsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
        ShopTestSupport.cacheShop();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Builds the activity through the whole create-start-resume sequence, so its fields already
     * hold the stored values.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Enters text, clicks OK; returns the message shown, once it has gone. */
    static String submit(EditText field, String text, android.view.View ok) {
        field.setText(text);
        TestSupport.click(ok);
        String message = TestSupport.toastText();
        // Two seconds of main-looper time lets this toast expire and any delayed work run, so the
        // next submit does not read an old message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return message;
    }

    /** Waits for the save to answer and the screen to close (some close when their message goes). */
    static void waitClosed(Activity a) {
        // Each poll first moves the looper on two seconds, so screens that finish only once their
        // message has gone still get to close.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return a.isFinishing();
        });
    }

    @Test
    public void shopName() {
        ShopEditNameActivity a = open(ShopEditNameActivity.class);
        assertEquals("小林的杂货铺", a.contactEditShopNameEditText.getText().toString());
        // A name made only of spaces is refused as empty, and resubmitting the current name is
        // refused as unchanged.
        assertEquals("店铺名称不能为空", submit(a.contactEditShopNameEditText, "  ", a.okButton));
        assertEquals("店铺名称没有做任何改动", submit(a.contactEditShopNameEditText, "小林的杂货铺", a.okButton));
        submit(a.contactEditShopNameEditText, "小林的新店", a.okButton);
        // The success toast comes only after the server answers, so it is waited for rather than
        // taken from submit.
        TestSupport.waitUntil(() -> "修改成功".equals(TestSupport.toastText()));
        waitClosed(a);
        assertEquals("小林的新店", open(ShopEditNameActivity.class).contactEditShopNameEditText.getText().toString());
    }

    @Test
    public void noticeAndIntroduction() {
        ShopNoticeActivity notice = open(ShopNoticeActivity.class);
        // The notice field opens with the stored notice text, which is why submitting that text is
        // refused as unchanged.
        assertEquals("店铺简介没有做任何改动", submit(notice.contact_edit_shop_notice_edittext, "全场满99包邮，下单后48小时内发货。", notice.ok_button));
        submit(notice.contact_edit_shop_notice_edittext, "新品上架", notice.ok_button);
        waitClosed(notice);

        // The introduction editor opens with what the notice editor just saved, and at the end the
        // notice editor shows the introduction's save, so both edit the same value.
        UserIncroductionEditActivity intro = open(UserIncroductionEditActivity.class);
        assertEquals("新品上架", intro.contact_edit_introduction_editText.getText().toString());
        // Emptying the field is answered with the no-change message, not saved.
        assertEquals("没有任何修改", submit(intro.contact_edit_introduction_editText, "", intro.ok_button));
        submit(intro.contact_edit_introduction_editText, "假期照常发货", intro.ok_button);
        waitClosed(intro);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("假期照常发货", open(ShopNoticeActivity.class).contact_edit_shop_notice_edittext.getText().toString());
    }

    @Test
    public void weChatId() {
        UserMicroMsgEditActivity a = open(UserMicroMsgEditActivity.class);
        assertEquals("xiaolin_shop", a.contact_edit_micromsg_editText.getText().toString());
        // A single space is refused with the prompt for an id.
        assertEquals("请输入微信公众号或者您的个人微信号", submit(a.contact_edit_micromsg_editText, " ", a.ok_button));
        assertEquals("没有任何修改", submit(a.contact_edit_micromsg_editText, "xiaolin_shop", a.ok_button));
        submit(a.contact_edit_micromsg_editText, "xiaolin_2", a.ok_button);
        waitClosed(a);
        assertEquals("xiaolin_2", open(UserMicroMsgEditActivity.class).contact_edit_micromsg_editText.getText().toString());
    }

    @Test
    public void qqNumber() {
        UserClientUinEditActivity a = open(UserClientUinEditActivity.class);
        assertEquals("1234567890", a.contact_edit_clientuin_editText.getText().toString());
        assertEquals("请输入QQ号", submit(a.contact_edit_clientuin_editText, "", a.ok_button));
        // Four digits are refused as not a QQ number, while 12345, five digits, is saved below.
        assertEquals("请输入正确的QQ号", submit(a.contact_edit_clientuin_editText, "1234", a.ok_button));
        assertEquals("没有任何修改", submit(a.contact_edit_clientuin_editText, "1234567890", a.ok_button));
        submit(a.contact_edit_clientuin_editText, "12345", a.ok_button);
        waitClosed(a);
        assertEquals("12345", open(UserClientUinEditActivity.class).contact_edit_clientuin_editText.getText().toString());
    }

    @Test
    public void qqNumberWithoutCachedUser() {
        // Removing the cached user object shows that the save still succeeds and toasts without
        // it.
        ObjectFileStore.deleteObject("User" + AppPrefs.getUin());
        UserClientUinEditActivity a = open(UserClientUinEditActivity.class);
        submit(a.contact_edit_clientuin_editText, "12345", a.ok_button);
        waitClosed(a);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileWithSmsCode() {
        UserContactEditActivity a = open(UserContactEditActivity.class);
        assertEquals("13800138000", a.contact_edit_mobile_editText.getText().toString());
        // The get-code button runs the mobile checks: the current number counts as unchanged,
        // empty is refused, and 1390000, seven digits, is refused.
        assertEquals("手机号没有任何修改", submit(a.contact_edit_mobile_editText, "13800138000", a.btn_get_code));
        assertEquals("请输入手机号", submit(a.contact_edit_mobile_editText, "", a.btn_get_code));
        assertEquals("请输入正确的手机号", submit(a.contact_edit_mobile_editText, "1390000", a.btn_get_code));

        a.contact_edit_mobile_editText.setText("13900139000");
        TestSupport.click(a.btn_get_code);
        TestSupport.waitUntil(() -> "验证码发送成功".equals(TestSupport.toastText()));
        // After the code is sent, the button is disabled and counts down from 60; one second of
        // looper time brings it to 59.
        assertEquals("60秒后重新获取", a.btn_get_code.getText().toString());
        assertFalse(a.btn_get_code.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", a.btn_get_code.getText().toString());

        a.contact_edit_mobile_code.setText("12345");
        // A five-digit code keeps OK disabled, while the six-digit 000000 enables it; the server
        // then rejects that code.
        assertFalse(a.ok_button.isEnabled());
        a.contact_edit_mobile_code.setText("000000");
        TestSupport.click(a.ok_button);
        TestSupport.waitUntil(() -> "验证码错误".equals(TestSupport.toastText()));

        // The stub hands back the code it last issued for that number, so this save passes
        // verification.
        a.contact_edit_mobile_code.setText(ApiServer.lastVerifyCode("13900139000"));
        TestSupport.click(a.ok_button);
        waitClosed(a);
        UserContactEditActivity again = open(UserContactEditActivity.class);
        assertEquals("13900139000", again.contact_edit_mobile_editText.getText().toString());
        assertTrue("countdown ended with the save", again.contact_edit_mobile_editText.isEnabled());
    }
}
