/*
 * Opens the map screen with its fix set through the tencent.location latitude and longitude system
 * properties, with the local ApiServer running, and usually waits until loading ends. The tests
 * cover several cases: the places listed around the fix, the map centre moving on a place tap or
 * the locate button, and keyword search within the located city. They also cover the empty-places
 * case, where confirm does nothing, and a fix abroad, which shows a dialog and closes the screen.
 * The properties are cleared and the server stopped after each test, so the next test starts
 * clean.
 */
package com.jalvadex.wxd.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.location.model.PoiInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The map screen: located pin, places around it, keyword search, confirm; no places; abroad. */
@RunWith(RobolectricTestRunner.class)
public class MapLocationActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before any test builds the activity.
        ApiServer.start();
        TestSupport.resetShared();
    }

    @After
    public void tearDown() {
        System.clearProperty("tencent.location.latitude");
        System.clearProperty("tencent.location.longitude");
        ApiServer.stop();
    }

    /**
     * The properties are set before the activity is built. open() does not wait for loading, so
     * the abroad case waits for its dialog instead.
     */
    static MapLocationActivity open(String lat, String lng) {
        System.setProperty("tencent.location.latitude", lat);
        System.setProperty("tencent.location.longitude", lng);
        return Robolectric.buildActivity(MapLocationActivity.class).setup().get();
    }

    static MapLocationActivity located(String lat, String lng) {
        MapLocationActivity a = open(lat, lng);
        TestSupport.waitUntil(() -> loaded(a));
        return a;
    }

    /**
     * Loading counts as over when the spinner is gone or when the no-address text is shown.
     */
    static boolean loaded(MapLocationActivity a) {
        return a.rl_loading.getVisibility() == View.GONE || a.tv_null_address.getVisibility() == View.VISIBLE;
    }

    /**
     * Each title is followed by ';', so the order of the list is part of the compared string.
     */
    static String titles(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            s.append(((PoiInfo) list.getAdapter().getItem(i)).title).append(';');
        }
        return s.toString();
    }

    @Test
    public void placesAroundTheFixAndConfirmReturnsTheSelected() {
        MapLocationActivity a = located("22.54", "113.94");
        assertEquals("深圳市", a.city);
        assertEquals(22.54, a.map.getMapCenter().getLatitude(), 1e-9);
        // The order follows distance from the map centre: after the search below moves the centre
        // to the mall, the same three places come back reversed.
        assertEquals("科兴科学园;深圳湾科技生态园;海岸城购物中心;", titles(a.lv_list_poi));

        // Tapping row 2 moves the map centre to that place, at latitude 22.517.
        a.lv_list_poi.performItemClick(null, 2, 2);
        assertEquals(22.517, a.map.getMapCenter().getLatitude(), 1e-9);
        TestSupport.click(a.ib_location);   // locating again puts the map back on the fix
        TestSupport.waitUntil(() -> loaded(a));
        assertEquals(22.54, a.map.getMapCenter().getLatitude(), 1e-9);
        a.lv_list_poi.performItemClick(null, 1, 1);
        assertEquals(22.525, a.map.getMapCenter().getLatitude(), 1e-9);
        // Confirm returns the place selected last, row 1, under the "data" extra, and finishes the
        // screen.
        TestSupport.click(a.findViewById(R.id.top_button_right));
        PoiInfo poi = (PoiInfo) shadowOf(a).getResultIntent().getSerializableExtra("data");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("深圳湾科技生态园/广东省深圳市南山区高新南十道/113.945", poi.title + "/" + poi.address + "/" + poi.lng);
        assertTrue(a.isFinishing());
    }

    @Test
    public void keywordSearchInTheCityMovesThePin() {
        MapLocationActivity a = located("22.54", "113.94");
        // Searching with empty text only shows the prompt toast.
        TestSupport.click(a.ib_search);
        assertEquals("请输入地址", TestSupport.toastText());

        a.et_text.setText("天河");   // in another city: not found
        TestSupport.waitUntil(() -> "搜索不到地址".equals(TestSupport.toastText()));
        // Typing alone starts the search; the hit list becomes visible when results arrive.
        a.et_text.setText("海岸");
        TestSupport.waitUntil(() -> a.lv_hit.getVisibility() == View.VISIBLE);
        assertEquals("海岸城购物中心;", titles(a.lv_hit));

        // Picking a hit clears the text, hides the hit list and re-centres on the hit; the places
        // then reload around the new centre.
        a.lv_hit.performItemClick(null, 0, 0);
        assertEquals("", a.et_text.getText().toString());
        assertEquals(View.GONE, a.lv_hit.getVisibility());
        assertEquals(22.517, a.centerLatLng.getLatitude(), 1e-9);
        TestSupport.waitUntil(() -> loaded(a));
        assertEquals("海岸城购物中心;深圳湾科技生态园;科兴科学园;", titles(a.lv_list_poi));

        // back with text typed clears the text and stays
        a.et_text.setText("科兴");
        // onKeyUp returns true, showing that the back key was consumed.
        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals("", a.et_text.getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void noPlacesNearbyAndAFixAbroad() {
        MapLocationActivity a = located("22.543099", "114.057868");   // > 10 km from every seed place
        assertEquals("暂无地址", a.tv_null_address.getText().toString());
        assertEquals(View.VISIBLE, a.tv_null_address.getVisibility());
        // With no places there is nothing to return, so confirm leaves the screen open.
        TestSupport.click(a.findViewById(R.id.top_button_right));
        assertFalse(a.isFinishing());

        MapLocationActivity abroad = open("48.85", "2.35");
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AppAlertDialog dialog = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(com.jalvadex.base.R.id.message)).getText().toString().contains("暂不支持定位境外地区"));
        // The dialog's neutral button closes the whole screen.
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(abroad.isFinishing());
    }
}
