/*
 * Checks the identity certification screen against ApiServer: the SMS code request and countdown,
 * the order of the input checks, submission, and which state the stored authprocstate selects.
 * open writes the state and a reject reason into the cached user record keyed by the signed-in uin
 * before building the screen, so the screen reads them when it starts. The countdown deadline and
 * the locked phone are static on the activity and outlive a single screen, so tearDown clears them
 * for the next test. The last test checks the CFT and integrity screens against flags in the same
 * cached record.
 */
package com.jalvadex.wxd.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {
    /**
     * Holds the signed-in user as loaded from the server in setUp. Tests change its fields and
     * save it back to the cache before building a screen.
     */
    UserInfo user;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        user = TestSupport.loadUserInfo();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        CertificationActivity.deadlineMillis = 0;
        CertificationActivity.lockedPhone = null;
    }

    private CertificationActivity open(String state) {
        user.setAuthprocstate(state);
        user.setRejectreason("证件照片不清晰");
        user.saveToSDB("User" + AppPrefs.getUin());
        return Robolectric.buildActivity(CertificationActivity.class).setup().get();
    }

    @Test
    public void submitsWithSmsCodeAndShowsVerifying() {
        CertificationActivity a = open("0");
        a.certification_phone_editText.setText(TestSupport.MOBILE);
        TestSupport.click(a.certification_phone_but);
        // After a code is requested, the send button disables and shows a 60 second countdown, and
        // the phone field locks.
        TestSupport.waitUntil(() -> !a.certification_phone_but.isEnabled());
        assertEquals("60秒后可重新获取", a.certification_phone_but.getText().toString());
        assertFalse(a.certification_phone_editText.isEnabled());

        // reopened during the countdown, the screen keeps the number locked
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertFalse(again.certification_phone_but.isEnabled());
        assertEquals(TestSupport.MOBILE, again.certification_phone_editText.getText().toString());

        a.certification_name_editText.setText("王小明");
        a.certification_id_editText.setText("440301199202021234");
        // A code of "0" is rejected with the wrong-code toast and the verifying label stays
        // hidden. The real code is then read from ApiServer for this number.
        a.certification_code_editText.setText("0");
        TestSupport.click(a.ok_button);
        TestSupport.waitUntil(() -> "验证码错误".equals(TestSupport.toastText()));
        assertEquals(View.GONE, a.certification_verifying_textView.getVisibility());
        a.certification_code_editText.setText(ApiServer.lastVerifyCode(TestSupport.MOBILE));
        TestSupport.click(a.ok_button);
        TestSupport.waitUntil(() -> a.certification_verifying_textView.getVisibility() == View.VISIBLE);
        // Once the code is accepted, the id field is masked. For 440301199202021234, the first six
        // and last seven digits stay and the five in between become asterisks. The server record
        // now has authprocstate 1.
        assertEquals("440301*****2021234", a.certification_id_editText.getText().toString());
        assertEquals("1", TestSupport.loadUserInfo().getAuthprocstate());
    }

    @Test
    public void checksInputInOrder() {
        CertificationActivity a = open("0");
        // Each row holds a name, an id, a phone and the expected toast, and the code field is
        // always filled. Each row passes every earlier check, which fixes the order of checks:
        // name and id present, name format, id length (16 digits fail, 15 pass), phone present,
        // then phone format (10 digits fail).
        String[][] cases = {
                {"", "", "", "姓名和身份证必须填写"},
                {"Tom", "440301199202021234", "", "姓名格式不正确"},
                {"王小明", "4403011992020212", "", "身份证格式不正确，请输入15或者18位身份证号码"},
                {"王小明", "440301920202123", "", "请填写手机号"},
                {"王小明", "440301920202123", "1380013800", "手机号码格式不正确"},
        };
        for (String[] c : cases) {
            a.certification_name_editText.setText(c[0]);
            a.certification_id_editText.setText(c[1]);
            a.certification_phone_editText.setText(c[2]);
            a.certification_code_editText.setText("123456");
            TestSupport.click(a.ok_button);
            assertEquals(c[3], TestSupport.toastText());
        }
    }

    @Test
    public void showsVerifiedAndRejectedStates() {
        // State 2 shows the verified label, disables input and hides submit. State 3 shows the
        // stored reject reason and the id on record, and keeps submit visible.
        CertificationActivity verified = open("2");
        assertEquals(View.VISIBLE, verified.certification_verifyed_textView.getVisibility());
        assertFalse(verified.certification_name_editText.isEnabled());
        assertEquals(View.GONE, verified.ok_button.getVisibility());

        CertificationActivity rejected = open("3");
        assertEquals("证件照片不清晰", rejected.certification_fail_textView.getText().toString());
        assertEquals("440301199001011234", rejected.certification_id_editText.getText().toString());
        assertEquals(View.VISIBLE, rejected.ok_button.getVisibility());
    }

    @Test
    public void cftAndIntegrityShowTheUsersState() {
        CFTActivity cft = Robolectric.buildActivity(CFTActivity.class).setup().get();
        assertEquals(View.GONE, cft.inactive.getVisibility());
        IntegrityActivity paid = Robolectric.buildActivity(IntegrityActivity.class).setup().get();
        assertEquals(View.GONE, paid.integrity_inactive.getVisibility());

        // With the cached user marked as not a CFT user and deposit unpaid, each screen hides its
        // active view instead, so both screens read these flags from the cached record when built.
        user.setIscftuser("0");
        user.setIsDepositPaid("0");
        user.saveToSDB("User" + AppPrefs.getUin());
        cft = Robolectric.buildActivity(CFTActivity.class).setup().get();
        assertEquals(View.GONE, cft.active.getVisibility());
        IntegrityActivity unpaid = Robolectric.buildActivity(IntegrityActivity.class).setup().get();
        assertEquals(View.GONE, unpaid.integrity_active.getVisibility());
    }
}
