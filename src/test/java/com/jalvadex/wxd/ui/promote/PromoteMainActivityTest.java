/*
 * Checks the promotion tools menu. PromoteMainActivity hosts PromoteMainFragment in
 * single_fragment_container. The limit-time tile and the tile in the promote_main_limit_price_but
 * field start the two list activities. The fenxiao tile starts WebTopZActivity with a title and
 * the coupon URL, and the wait tile only shows a toast.
 */
package com.jalvadex.wxd.ui.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.promote.limitcount.LimitCountMainActivity;
import com.jalvadex.wxd.ui.promote.limittime.LimitTimeMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoteMainActivityTest {
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }

    @Test
    public void tilesOpenTheirTools() {
        PromoteMainActivity a = Robolectric.buildActivity(PromoteMainActivity.class).setup().get();
        // The tiles are fields of the fragment, so the fragment must already be attached once
        // setup() returns.
        PromoteMainFragment f = (PromoteMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.single_fragment_container);
        assertEquals("营销工具", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        TestSupport.click(f.promote_main_limit_time_but);
        assertEquals(LimitTimeMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(f.promote_main_limit_price_but);
        assertEquals(LimitCountMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(f.promote_main_fenxiao_but);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("分销券", web.getStringExtra("Intent_Param_Title"));
        // The URL is taken from the config_coupon_url string resource, so this check holds
        // whatever that resource contains.
        assertEquals(a.getString(R.string.config_coupon_url), web.getStringExtra("Intent_Param_URL"));
        TestSupport.click(f.promote_main_wait_but);
        assertEquals("敬请期待", TestSupport.toastText());
        // Confirms the toast tile left no activity queued behind it.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
