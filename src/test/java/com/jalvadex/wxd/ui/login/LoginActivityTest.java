/*
 * Exercises the login screen's three ways in against the local ApiServer: phone with password,
 * account number with password, and WeChat. A fresh LoginActivity is built for each test after
 * shared state is reset. Success is judged by assertWentHome, which waits for a started activity,
 * checks that it is the home screen and checks the login type stored in AppPrefs: 2 for phone, 0
 * for account and 1 for WeChat. Failures are judged by toasts and by no activity being started. A
 * last test measures the root layout to check when the header hides.
 */
package com.jalvadex.wxd.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;
import com.jalvadex.wxd.wxapi.WXEntryActivity;

import oicq.wlogin_sdk.request.WtloginHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Rebuilt in setUp, so each test starts from a new screen.
     */
    LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Selects the phone tab before filling its fields and pressing its login button.
     */
    private void phoneLogin(String phone, String pwd) {
        TestSupport.click(login.login_tab_phone);
        login.login_phone_num.setText(phone);
        login.login_phone_pwd.setText(pwd);
        TestSupport.click(login.login_phone_login);
    }

    @Test
    public void phoneLoginGoesHome() {
        phoneLogin(TestSupport.MOBILE, TestSupport.PASSWORD);
        assertWentHome(2);
        assertEquals("1234567890", AppPrefs.getUin());
    }

    @Test
    public void phoneLoginRefusesBadInput() {
        // Each row holds phone, password and expected toast. These toasts are read right after the
        // click without waiting.
        String[][] cases = {
                {"", "123456", "请输入手机号码"},
                {TestSupport.MOBILE, "", "请输入密码"},
                {"1380013800", "123456", "请输入11位手机号码"},
                {TestSupport.MOBILE, "12345", "请输入正确的密码"},
        };
        for (String[] c : cases) {
            phoneLogin(c[0], c[1]);
            assertEquals(c[2], TestSupport.toastText());
        }
        // A well-formed but wrong password needs a wait for its toast, and no activity may be
        // started afterwards.
        phoneLogin(TestSupport.MOBILE, "654321");
        TestSupport.waitUntil(() -> "手机号或密码错误".equals(TestSupport.toastText()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * peek leaves the intent queued, so the get that follows reads the same one.
     */
    private void assertWentHome(int loginType) {
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeV2ActivityBase.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(loginType, AppPrefs.getLoginType());
    }

    @Test
    public void qqLoginGoesHome() {
        login.login_num.setText("1234567890");
        login.login_pwd.setText("qq-secret");
        TestSupport.click(login.login_login);
        assertWentHome(0);
        assertEquals("1234567890", AppPrefs.getUin());
    }

    @Test
    public void qqLoginAsksForPictureCode() {
        // Turns on the picture check in WtloginHelper for this test only; the finally block turns
        // it off, so the other tests log in directly.
        WtloginHelper.setPictureCheck(true);
        try {
            login.login_num.setText("1234567890");
            login.login_pwd.setText("qq-secret");
            TestSupport.click(login.login_login);
            TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent started = shadowOf(login).getNextStartedActivity();
            LoginVerifyCodeActivity code = Robolectric.buildActivity(LoginVerifyCodeActivity.class, started).setup().get();
            assertEquals("请输入图片中的字符", code.login_code_msg.getText().toString());

            // After a wrong code the button is enabled again, so the test waits for that before
            // reading the toast.
            code.login_code_EditText.setText("0000");
            TestSupport.click(code.login_code_but);
            TestSupport.waitUntil(() -> code.login_code_but.isEnabled());
            assertEquals("验证码错误，请重新输入", TestSupport.toastText());
            // pictureCodeForTest supplies the code accepted for this account.
            code.login_code_EditText.setText(WtloginHelper.pictureCodeForTest("1234567890"));
            TestSupport.click(code.login_code_but);
            TestSupport.waitUntil(code::isFinishing);
            // The verify screen's result code and intent are passed back by hand, so login can go
            // on as it would on return.
            shadowOf(login).receiveResult(started, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
            assertWentHome(0);
        } finally {
            WtloginHelper.setPictureCheck(false);
        }
    }

    @Test
    public void qqLoginRefusesBadInput() {
        // Empty account and then empty password are refused at once; a malformed account is
        // refused only after a wait.
        TestSupport.click(login.login_login);
        assertEquals("请输入账号", TestSupport.toastText());
        login.login_num.setText("1234567890");
        TestSupport.click(login.login_login);
        assertEquals("请输入密码", TestSupport.toastText());
        login.login_num.setText("12ab");
        login.login_pwd.setText("qq-secret");
        TestSupport.click(login.login_login);
        TestSupport.waitUntil(() -> "帐号或密码错误".equals(TestSupport.toastText()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatLoginGoesHome() {
        // installWeChat must run first, or the tap gives the install toast checked in the next
        // test.
        TestSupport.installWeChat();
        TestSupport.click(login.login_tab_wechat);
        TestSupport.click(login.login_reg_new);
        // The WeChat stand-in answers the app's WXEntryActivity with an authorization code.
        Intent answer = shadowOf(login).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The entry activity finishes once it has handled the answer; login then goes home and a
        // refresh token is stored.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        assertWentHome(1);
        assertNotNull(AppPrefs.getWeixinRefreshToken());
    }

    @Test
    public void wechatLoginNeedsWeChat() {
        TestSupport.click(login.login_tab_wechat);
        TestSupport.click(login.login_reg_new);
        assertEquals("请先安装微信", TestSupport.toastText());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void headerHidesOnlyWhenTheKeyboardTakesHeight() {
        // Measuring at the same height in AT_MOST mode keeps the header. Only an EXACTLY measure
        // at half the height hides it.
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = login.login_root_lay.getMeasuredHeight();
        login.login_root_lay.measure(width, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        assertEquals(View.VISIBLE, login.login_top_lay.getVisibility()); // same height, another mode
        login.login_root_lay.measure(width, View.MeasureSpec.makeMeasureSpec(height / 2, View.MeasureSpec.EXACTLY));
        assertEquals(View.GONE, login.login_top_lay.getVisibility());
    }
}
