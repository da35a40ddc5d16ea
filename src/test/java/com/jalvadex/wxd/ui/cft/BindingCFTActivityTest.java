/*
 * Checks the screen that binds an account and an ID-card number to the signed-in user. open resets
 * shared state, starts the API server, signs in, loads the user info and builds the screen, and
 * submit fills both fields and taps OK. Blank or malformed input must be refused with a toast and
 * must never reach the server. A valid pair must be saved on the server, close the screen and
 * update the cached UserInfo.
 */
package com.jalvadex.wxd.ui.cft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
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
public class BindingCFTActivityTest {
    BindingCFTActivity screen;

    @Before
    public void open() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
        screen = Robolectric.buildActivity(BindingCFTActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    void submit(String account, String idCard) {
        screen.binding_cft_qq_editText.setText(account);
        screen.binding_cft_id_editText.setText(idCard);
        TestSupport.click(screen.ok_button);
    }

    @Test
    public void badInputIsRefusedOnTheScreen() {
        assertEquals("绑定财付通", ((TextView) screen.findViewById(R.id.top_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.top_button_back).getVisibility());
        // Each pair is account then ID number: a blank account, a blank ID, 16 digits and 14
        // digits. The valid 18-digit number goes with the blank account, so only the blank check
        // can fire for that pair.
        String[][] refused = {{" ", "110101199003071234"}, {"76543219", "  "}, {"76543219", "1101011990030712"},
            {"76543219", "11010119900307"}};
        for (String[] input : refused) {
            submit(input[0], input[1]);
            // A blank field on either side wins over the format check, so only the last two pairs
            // expect the format message. The pair itself is the assertion message, which names a
            // failing case.
            assertEquals(input[0] + "/" + input[1], input[1].trim().isEmpty() || input[0].trim().isEmpty()
                    ? "财付通账号和身份证号不能为空" : "身份证格式不正确", TestSupport.toastText());
        }
        // The account must be missing from the server's user info, which shows that no refused
        // submit got through.
        assertFalse(TestSupport.api("/user/getuserinfo").contains("76543219"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void accountAndIdCardAreBound() {
        submit("76543219", "110101900307123"); // 15 digits: old style
        // The test waits for the screen to finish before reading the toast and the server state.
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals("恭喜，您已经成功绑定财付通账号！\n76543219", TestSupport.toastText());
        String user = TestSupport.api("/user/getuserinfo");
        assertTrue(user, user.contains("\"cftaccount\":\"76543219\"") && user.contains("\"identity\":\"110101900307123\""));
        // The cached copy is kept under "User" plus the uin, and it must show the new account with
        // iscftuser set to "1".
        UserInfo cached = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
        assertEquals("1", cached.getIscftuser());
        assertEquals("76543219", cached.getCftaccount());
    }
}
