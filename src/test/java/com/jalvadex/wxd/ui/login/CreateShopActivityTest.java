/*
 * Walks the shop-creation flow against the local ApiServer. A newly registered mobile user logs
 * in, and the login screen starts shop creation. The test builds that activity from the started
 * intent, since Robolectric records the intent but does not launch it. Once the name is accepted,
 * the OK result is handed back to login by hand, which starts the finish screen and then home, and
 * the stored UserInfo then marks the user as a seller. A second test checks that the user from
 * signIn() is refused a new shop and that the screen stays open.
 */
package com.jalvadex.wxd.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateShopActivityTest {
    /**
     * Shared state is reset before the server starts.
     */
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void newShopLeadsHome() {
        // A new mobile user signs in and is sent to name a shop.
        TestSupport.register("13900139000", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.login_tab_phone);
        login.login_phone_num.setText("13900139000");
        login.login_phone_pwd.setText("abc123");
        TestSupport.click(login.login_phone_login);
        // Login starts its next activity only after the server answers, so the test polls for it.
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        CreateShopActivity create = Robolectric.buildActivity(CreateShopActivity.class, started).setup().get();

        // Submitting with an empty name is refused with a toast, read at once without waiting.
        TestSupport.click(create.create_shop_Button_submit);
        assertEquals("请输入小店名称", TestSupport.toastText());
        create.create_shop_EditText.setText("林家杂货铺");
        TestSupport.click(create.create_shop_Button_submit);
        TestSupport.waitUntil(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // receiveResult feeds the create screen's OK back to login, as a real return would, and
        // that is what starts the finish screen.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, null);
        Intent finish = shadowOf(login).getNextStartedActivity();
        assertEquals(CreateShopFinishActivity.class.getName(), finish.getComponent().getClassName());
        CreateShopFinishActivity done = Robolectric.buildActivity(CreateShopFinishActivity.class, finish).setup().get();
        assertEquals(HomeV2ActivityBase.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // The user record is stored under "User" plus the uin, and iswxdseller reads "1" once the
        // shop has been made.
        UserInfo user = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
        assertEquals("1", user.getIswxdseller());
    }

    @Test
    public void secondShopIsRefused() {
        TestSupport.signIn();
        CreateShopActivity create = Robolectric.buildActivity(CreateShopActivity.class).setup().get();
        create.create_shop_EditText.setText("第二家店");
        TestSupport.click(create.create_shop_Button_submit);
        // The refusal comes back only after a request, so the test waits for the toast, and the
        // screen is not finished.
        TestSupport.waitUntil(() -> "已经开过店了".equals(TestSupport.toastText()));
        assertFalse(create.isFinishing());
    }
}
