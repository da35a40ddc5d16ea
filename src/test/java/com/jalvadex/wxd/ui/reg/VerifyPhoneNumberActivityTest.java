/*
 * Tests the phone verification screen in register and reset modes. Each test builds LoginActivity,
 * has it start VerifyPhoneNumberActivity, and rebuilds that activity from the intent login fired.
 * The screen's result is then fed back to login to check what login does next. Sending a code
 * disables the button and the number field and starts a countdown on the main looper, which the
 * tests advance with idleFor. countdownEndTime is static, so it is zeroed before each test to keep
 * a countdown from carrying over between tests.
 */
package com.jalvadex.wxd.ui.reg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;
import com.jalvadex.wxd.ui.login.CreateShopActivity;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.jalvadex.wxd.ui.reg.model.RegMode;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneNumberActivityTest {
    /**
     * The login screen that starts the verify screen and later receives its result.
     */
    LoginActivity login;
    /**
     * The intent login last launched, kept so receiveResult can be matched to it.
     */
    Intent started;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        VerifyPhoneNumberActivity.countdownEndTime = 0;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Opens the screen the login screen has started. */
    private VerifyPhoneNumberActivity open(int requestCode) {
        // The request code tells which mode started the screen: register uses 4 and reset uses 5.
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        started = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(VerifyPhoneNumberActivity.class, started).setup().get();
    }

    private VerifyPhoneNumberActivity register() {
        // Starts the register flow from the login screen.
        VerifyPhoneNumberActivity.start(login, RegMode.Reg);
        return open(4);
    }

    /** Types the number, asks for a code and waits until it was sent and the countdown runs. */
    private static void sendCode(VerifyPhoneNumberActivity screen, String phone) {
        screen.verify_phone_phone_number_editText.setText(phone);
        TestSupport.click(screen.verify_phone_phone_get_code_button);
        // A disabled button is the sign that the send succeeded and the countdown began; only
        // after that is the code read from the server.
        TestSupport.waitUntil(() -> !screen.verify_phone_phone_get_code_button.isEnabled());
        screen.verify_phone_phone_code_editText.setText(ApiServer.lastVerifyCode(phone));
    }

    @Test
    public void registerReturnsToPhoneLogin() {
        VerifyPhoneNumberActivity screen = register();
        sendCode(screen, "13900139000");
        // The countdown starts at 60 seconds, and advancing the main looper by one second turns it
        // to 59.
        assertEquals("60秒后可重新获取", screen.verify_phone_phone_get_code_button.getText().toString());
        // The number cannot be changed while the countdown runs.
        assertFalse(screen.verify_phone_phone_number_editText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后可重新获取", screen.verify_phone_phone_get_code_button.getText().toString());
        screen.verify_password_password_editText.setText("abc123");
        screen.verify_password_password2_editText.setText("abc123");
        assertTrue(screen.verify_password_reg_button.isEnabled());
        TestSupport.click(screen.verify_password_reg_button);
        // Without the agreement checkbox ticked, the click only shows a toast and the screen stays
        // open.
        assertEquals("请阅读并勾选同意“开店经营协议”", TestSupport.toastText());
        screen.verify_protocol_checkbox.setChecked(true);
        TestSupport.click(screen.verify_password_reg_button);
        TestSupport.waitUntil(screen::isFinishing);

        Intent result = shadowOf(screen).getResultIntent();
        // The result is delivered against the original intent, and login fills its phone field
        // from it.
        shadowOf(login).receiveResult(started, shadowOf(screen).getResultCode(), result);
        assertEquals("13900139000", ((TextView) login.findViewById(R.id.login_phone_num)).getText().toString());
        // The number signs in at once; a new mobile user has no shop yet.
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(CreateShopActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetSetsNewPasswordAndSignsIn() {
        // Reset is reached through the login screen's find-password view, with request code 5.
        TestSupport.click(login.findViewById(R.id.login_phone_findpwd));
        VerifyPhoneNumberActivity screen = open(5);
        // Reset mode hides the agreement, so no checkbox is needed.
        assertEquals(View.GONE, screen.verify_protocol_layout.getVisibility());
        sendCode(screen, TestSupport.MOBILE);
        screen.verify_password_password_editText.setText("new1234");
        screen.verify_password_password2_editText.setText("new1234");
        TestSupport.click(screen.verify_password_reg_button);
        TestSupport.waitUntil(screen::isFinishing);

        shadowOf(login).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // After a reset, login opens HomeV2ActivityBase rather than CreateShopActivity.
        assertEquals(HomeV2ActivityBase.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inputIsCheckedBeforeAnythingIsSent() {
        VerifyPhoneNumberActivity screen = register();
        TextView phoneInfo = screen.verify_phone_phone_info_textView, pwdInfo = screen.verify_password_info_textView;
        // A ten-digit number is refused at once, with no wait, before any request is made.
        screen.verify_phone_phone_number_editText.setText("1390013900");
        TestSupport.click(screen.verify_phone_phone_get_code_button);
        assertEquals("请输入有效手机号码", phoneInfo.getText().toString());
        // A number that is already registered gets no code.
        screen.verify_phone_phone_number_editText.setText(TestSupport.MOBILE);
        TestSupport.click(screen.verify_phone_phone_get_code_button);
        // The registered-number check needs a server reply, so the test waits for the message. The
        // button stays enabled because no code was sent.
        TestSupport.waitUntil(() -> "该号码已被注册".equals(phoneInfo.getText().toString()));
        assertTrue(screen.verify_phone_phone_get_code_button.isEnabled());

        screen.verify_phone_phone_number_editText.setText("13900139000");
        // Submitting without a code is refused on the phone info line, before any password check.
        TestSupport.click(screen.verify_password_reg_button);
        assertEquals("请输入验证码", phoneInfo.getText().toString());
        screen.verify_phone_phone_code_editText.setText("1234");
        // In each case the button stays disabled, yet a click still runs validation and writes the
        // reason to the password line. An empty second field is reported as empty.
        String[][] cases = {{"123456", "123456", "密码强度：低"}, {"abc123", "abc124", "两次密码输入不一致"}, {"abc123", "", "密码不能为空"}};
        for (String[] c : cases) {
            screen.verify_password_password_editText.setText(c[0]);
            screen.verify_password_password2_editText.setText(c[1]);
            assertFalse(screen.verify_password_reg_button.isEnabled());
            TestSupport.click(screen.verify_password_reg_button);
            assertEquals(c[2], pwdInfo.getText().toString());
        }

        // The same login screen starts a reset screen, where a number that is not registered is
        // refused.
        VerifyPhoneNumberActivity.start(login, RegMode.Reset);
        VerifyPhoneNumberActivity reset = open(5);
        reset.verify_phone_phone_number_editText.setText("13900139000");
        TestSupport.click(reset.verify_phone_phone_get_code_button);
        TestSupport.waitUntil(() -> "该号码未注册过".equals(reset.verify_phone_phone_info_textView.getText().toString()));
    }

    @Test
    public void countdownEndsAfterOneMinute() {
        VerifyPhoneNumberActivity screen = register();
        sendCode(screen, "13900139000");
        // 61 seconds outlast the 60-second countdown, which re-enables the button and the number
        // field and restores the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screen.verify_phone_phone_get_code_button.isEnabled());
        assertTrue(screen.verify_phone_phone_number_editText.isEnabled());
        assertEquals("获取验证码", screen.verify_phone_phone_get_code_button.getText().toString());
    }
}
