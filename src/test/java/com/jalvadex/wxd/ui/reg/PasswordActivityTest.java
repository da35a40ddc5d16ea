/*
 * Tests the password step of registration and reset against the stub server. Each test first sends
 * a verify code through SendVerifyTask, reads the issued code back from the server, and opens
 * PasswordActivity with the mobile, code and usage extras. Typing updates a strength or error
 * line, and a valid submit finishes the screen with the number in the result intent.
 */
package com.jalvadex.wxd.ui.reg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.user.SendVerifyListener;
import com.jalvadex.wxd.base.task.user.SendVerifyTask;
import com.jalvadex.wxd.ui.reg.model.RegMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Opens the screen for a number whose verify code was just sent, as the phone step hands it on. */
    private static PasswordActivity open(String mobile, int codeType, RegMode usage) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] sent = new boolean[1];
        // The code type and the mode are passed separately: the tests pair 4 with Reset and 2 with
        // Reg.
        new SendVerifyTask(caller, mobile, codeType).execute(new SendVerifyListener() {
            @Override
            public void onVerifySent(int limittime) {
                sent[0] = true;
            }
        });
        // Waits for the send to complete so that lastVerifyCode returns the code issued for this
        // number.
        TestSupport.waitUntil(() -> sent[0]);
        Intent intent = new Intent(caller, PasswordActivity.class).putExtra("mobile", mobile)
                .putExtra("code", ApiServer.lastVerifyCode(mobile)).putExtra("usage", usage);
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    @Test
    public void resetSavesPasswordAndReturnsNumber() {
        PasswordActivity screen = open(TestSupport.MOBILE, 4, RegMode.Reset);
        assertEquals("重置密码", screen.verify_password_reg_button.getText().toString());
        screen.verify_password_password_editText.setText("new1234");
        // Strength is shown as soon as the first field changes, before any submit; "new1234" rates
        // as medium.
        assertEquals("密码强度：中", screen.verify_password_info_textView.getText().toString());
        screen.verify_password_password2_editText.setText("new1234");
        TestSupport.click(screen.verify_password_reg_button);
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(TestSupport.MOBILE, shadowOf(screen).getResultIntent().getStringExtra("INTENT_PHONE_NUM"));
        // On reset, both the number and the new password come back in the result intent.
        assertEquals("new1234", shadowOf(screen).getResultIntent().getStringExtra("INTENT_PHONE_PWD"));
    }

    @Test
    public void registerRefusesWeakOrMismatchedPassword() {
        PasswordActivity screen = open("13900139000", 2, RegMode.Reg);
        // Each case is submitted and checked on the info line. An all-digit 123456 is rated low
        // and refused, and differing entries are refused as a mismatch; neither case finishes the
        // screen.
        String[][] cases = {{"123456", "123456", "密码强度：低"}, {"abc123", "abc12", "两次密码输入不一致"}};
        for (String[] c : cases) {
            screen.verify_password_password_editText.setText(c[0]);
            screen.verify_password_password2_editText.setText(c[1]);
            TestSupport.click(screen.verify_password_reg_button);
            assertEquals(c[2], screen.verify_password_info_textView.getText().toString());
        }
        assertFalse(screen.isFinishing());
        // Making the second field match abc123 lets the same screen submit.
        screen.verify_password_password2_editText.setText("abc123");
        TestSupport.click(screen.verify_password_reg_button);
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals("13900139000", shadowOf(screen).getResultIntent().getStringExtra("INTENT_PHONE_NUM"));
    }
}
