/*
 * Smoke checks the older home screens against ApiServer: the v2 home, the v1 index fragment hosted
 * inside it, the guide screen and the dynamic menu banner. The v2 home starts the v3 home as soon
 * as it is built, yet stays usable, so the tests keep driving its fragments, sliding menu and link
 * handling. The last test checks that a banner entry whose logo cannot load is removed together
 * with its page indicator.
 */
package com.jalvadex.wxd.ui.homev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;
import com.jalvadex.wxd.ui.home.IndexMainFragment;
import com.jalvadex.wxd.ui.homev2.widget.banner.DynamicMenuBanner;
import com.jalvadex.wxd.ui.shop.ShopMainFragment;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldHomeScreensTest {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void oldHomesOpen() {
        HomeV2ActivityBase v2 = Robolectric.buildActivity(HomeV2ActivityBase.class).setup().get();
        // Building the v2 home starts the v3 home at once, while its own current fragment is the
        // v2 index.
        assertEquals(HomeV3ActivityBase.class.getName(), shadowOf(v2).getNextStartedActivity().getComponent().getClassName());
        assertTrue(v2.getCurrentFragment() instanceof IndexMainV2Fragment);
        // Waits for the menu list, shop and statistics data before toggling the menu and following
        // the shop link, which switches the shown fragment to the shop fragment.
        TestSupport.waitUntil(() -> v2.menuList != null && v2.shop != null && v2.statisticsPack != null);
        v2.slidingMenu.toggle();
        v2.handleWxdUrl("wxd://jump/main/shop");
        TestSupport.waitUntil(() -> v2.getCurrentFragment() instanceof ShopMainFragment);

        // The v1 index fragment is added to the v2 home's container and must show the seeded shop
        // name.
        IndexMainFragment v1 = new IndexMainFragment();
        v2.fragmentManager.beginTransaction().add(R.id.flFragmentContainer, v1).commit();
        TestSupport.waitUntil(() -> v1.getView() != null && "小林的杂货铺".equals(
                ((TextView) v1.getView().findViewById(R.id.index_shop_name_textView)).getText().toString()));

        HomeGuideActivity guide = Robolectric.buildActivity(HomeGuideActivity.class).setup().get();
        assertEquals(1, guide.viewGroup.getChildCount());
    }

    @Test
    public void oldIndexOpensWithoutCachedUser() {
        HomeV2ActivityBase v2 = Robolectric.buildActivity(HomeV2ActivityBase.class).setup().get();
        // With the cached user deleted, the v1 index still shows the shop name, so it does not
        // need the cache to get it.
        ObjectFileStore.deleteObject("User" + AppPrefs.getUin());
        IndexMainFragment v1 = new IndexMainFragment();
        v2.fragmentManager.beginTransaction().add(R.id.flFragmentContainer, v1).commit();
        TestSupport.waitUntil(() -> v1.getView() != null && "小林的杂货铺".equals(
                ((TextView) v1.getView().findViewById(R.id.index_shop_name_textView)).getText().toString()));
    }

    @Test
    public void bannerLogoThatFailsToLoadTakesItsIndicatorAlong() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is copied into an ArrayList because the banner removes the failed entry from
        // it, which Collections.singletonList would refuse. The logo URL points at a path on
        // ApiServer that serves nothing.
        List<DynamicMenu> menus = new ArrayList<>(Collections.singletonList(new Gson().fromJson(
                "{\"logourl\":\"" + ApiServer.HOST + "/nothing/logo.png\"}", DynamicMenu.class)));
        View banner = new DynamicMenuBanner(a).createView(menus);
        // Waits until the banner has removed the failed menu; after that, no page indicator is
        // left.
        TestSupport.waitUntil(menus::isEmpty);
        assertEquals(0, ((ViewGroup) banner.findViewById(R.id.scroll_view_pager_indicators)).getChildCount());
    }
}
