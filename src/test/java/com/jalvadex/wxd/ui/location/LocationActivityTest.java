/*
 * Drives the region picker under Robolectric and reads the list back through its adapter. names()
 * turns every adapter row into its regionName, so letter headers and regions appear together in
 * one list. tap() clicks the name view of a named row after checking that the row exists and is
 * enabled. Each test asserts the list after every drill-down, back step or search, and then the
 * RegionInfo the activity returns under the "data" extra.
 */
package com.jalvadex.wxd.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListAdapter;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.location.model.RegionInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The region picker on the shipped region_2.db: drill down, search, back, and the result. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    /**
     * Shared state is reset before each test, so a result or setting left by another test cannot
     * change the lists.
     */
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }


    /**
     * Letter headers are RegionInfo items as well, so the result interleaves them with region
     * names, for example [B, 北京市, G, 广东省, ...].
     */
    static List<String> names(LocationActivity a) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = a.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((RegionInfo) adapter.getItem(i)).regionName);
        }
        return names;
    }

    /**
     * Fails with the region name as the message when the row is absent or is a disabled header.
     * The click goes to the name view inside a row freshly built by getView, not to the ListView,
     * so it is that view's own listener that runs.
     */
    static void tap(LocationActivity a, String name) {
        ListAdapter adapter = a.listView.getAdapter();
        int i = names(a).indexOf(name);
        assertTrue(name, i >= 0 && adapter.isEnabled(i));
        TestSupport.click(adapter.getView(i, null, a.listView).findViewById(R.id.region_item_name));
    }

    @Test
    public void drillDownToCountyReturnsAllLevels() {
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertEquals("[B, 北京市, G, 广东省, Z, 浙江省]", names(a).toString());
        // Row 0 is the letter header, which the adapter reports as not enabled, so tap() would
        // refuse it.
        assertFalse(a.listView.getAdapter().isEnabled(0));
        tap(a, "广东省");
        assertEquals("[G, 广州市, S, 深圳市]", names(a).toString());
        tap(a, "深圳市");
        assertEquals("[F, 福田区, N, 南山区]", names(a).toString());
        // back walks up one level, then the picker is left
        a.onBackClick();
        assertEquals("[G, 广州市, S, 深圳市]", names(a).toString());
        // Tapping the city again after going back drills down once more, because back moved up
        // only one level.
        tap(a, "深圳市");
        tap(a, "南山区");

        // The county tap ends the picker: it finishes with RESULT_OK and carries the chosen
        // RegionInfo.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        RegionInfo r = (RegionInfo) shadowOf(a).getResultIntent().getSerializableExtra("data");
        // read by CoreWebFragment / AddOrEditItemActivityV3: the city
        assertEquals("440300/440000/深圳市", r.regionId + "/" + r.parentId + "/" + r.regionName);
        // read by the discovery page and ShopLocationEditActivity: every level
        assertEquals("440000/广东省/440300/深圳市/440305/南山区/广东省深圳市南山区",
                r.city + "/" + r.spell + "/" + r.county + "/" + r.phoneCode + "/" + r.zipCode + "/" + r.note + "/" + r.province);
    }

    @Test
    public void searchFindsEveryLevelAndClearingRestoresTheList() {
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class).setup().get();
        a.searchEdit.setText("北京");
        // Search matches names at every level, so two entries with the same name share one header.
        assertEquals("[B, 北京市, 北京市]", names(a).toString());
        a.searchEdit.setText("区");
        assertEquals("[C, 朝阳区, D, 东城区, F, 福田区, N, 南山区, T, 天河区, X, 西湖区]", names(a).toString());
        // Clearing the text brings back the top-level list.
        a.searchEdit.setText("");
        assertEquals("[B, 北京市, G, 广东省, Z, 浙江省]", names(a).toString());

        // a province without children below (selectMode 1: any tap picks) returns the province itself
        a.selectMode = 1;
        // With selectMode 1, this tap returns the province at once instead of drilling down.
        tap(a, "浙江省");
        RegionInfo r = (RegionInfo) shadowOf(a).getResultIntent().getSerializableExtra("data");
        assertEquals("330000/0/浙江省/浙江省", r.regionId + "/" + r.parentId + "/" + r.regionName + "/" + r.province);
        // phoneCode, which holds the city name in a drill-down result, is empty when only a
        // province was picked.
        assertEquals("", r.phoneCode);
    }
}
