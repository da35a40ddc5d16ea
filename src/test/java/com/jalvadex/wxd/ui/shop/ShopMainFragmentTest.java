/*
 * Robolectric tests of ShopMainFragment hosted in a bare FragmentActivity, with the shop already
 * cached by ShopTestSupport.cacheShop. The first test seeds a stale user in the cache and waits
 * for the fragment to replace it with the server's copy. It then clicks each button and checks
 * which activity it starts. The second test removes the cached shop and checks that share and
 * enter do nothing. The last test only opens ViewMyShopActivity and reads its title.
 */
package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.home.CFTActivity;
import com.jalvadex.wxd.ui.home.CertificationActivity;
import com.jalvadex.wxd.ui.home.IntegrityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopMainFragmentTest {
    /**
     * A shop is cached here, but no user: the first test loads and edits the user itself.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        ShopTestSupport.cacheShop();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void myShopShowsCacheThenReloadedUserAndOpensScreens() {
        // A stale cached user: the fragment shows it, then reloads /user/getuserinfo
        UserInfo stale = TestSupport.loadUserInfo();
        // An auth state of "0" makes the cached user differ from the server's. The wait for "已认证"
        // below therefore passes only after the fragment has reloaded the user.
        stale.setAuthprocstate("0");
        stale.saveToSDB("User" + AppPrefs.getUin());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopMainFragment f = new ShopMainFragment();
        // The fragment is added to the activity's content view, so its views exist once the
        // transaction runs.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        TestSupport.waitUntil(() -> f.getView() != null && "已认证".equals(f.shop_user_verify_textView.getText().toString())
                && f.shop_id_imageView.getDrawable() != null);
        assertEquals("小林的杂货铺", f.shop_name_textView.getText().toString());
        assertEquals("全场满99包邮，下单后48小时内发货。", f.shop_introduction_button.getText().toString());
        assertEquals("xiaolin_shop", f.shop_user_micromsg_textView.getText().toString());
        assertEquals("1234567890", f.shop_user_id_textView.getText().toString());
        // The fragment shows the full number, where ShopMainActivity masks it.
        assertEquals("13800138000", f.shop_user_contact_textView.getText().toString());
        assertEquals(1, f.shop_user_auth_info_container.getChildCount());

        // Each pair holds a view to click and the activity it must start. The integrity button
        // sits inside the auth info row counted above.
        Object[][] buttons = {{f.shop_name_textView, WebTopZActivity.class}, {f.shop_edit_button, ShopEditActivity.class},
                {f.shop_introduction_button, UserIncroductionEditActivity.class}, {f.shop_user_contact_button, UserContactEditActivity.class},
                {f.shop_user_verify_button, CertificationActivity.class}, {f.shop_user_drawing_button, CFTActivity.class},
                {f.shop_user_micromsg_button, UserMicroMsgEditActivity.class},
                {f.shop_user_auth_info_container.findViewById(R.id.index_integrity_button_active), IntegrityActivity.class}};
        for (Object[] b : buttons) {
            TestSupport.click((View) b[0]);
            android.content.Intent next = shadowOf(home).getNextStartedActivity();
            // A click that starts nothing yields null here, so it fails as an
            // expected-name-versus-null mismatch rather than a NullPointerException.
            assertEquals(((Class<?>) b[1]).getName(), next == null ? null : next.getComponent().getClassName());
        }
        TestSupport.click(f.shop_share_button);
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share.findViewById(R.id.share_grid_view));
        share.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void shareAndEnterWithoutCachedShopDoNothing() {
        // With no shop cached, the share and enter buttons have no shop to act on.
        ObjectFileStore.deleteObject("Shop" + AppPrefs.getUin());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopMainFragment f = new ShopMainFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        TestSupport.waitUntil(() -> f.getView() != null);
        TestSupport.click(f.shop_share_button);
        TestSupport.click(f.shop_enter_button);
        // getNextStartedActivity is null only if neither click started any activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void viewMyShopOpens() {
        ViewMyShopActivity a = Robolectric.buildActivity(ViewMyShopActivity.class).setup().get();
        assertEquals("查看我的店铺", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
    }
}
