/*
 * Covers the shop locations list and its editor: showing the server's locations, adding, editing
 * and long-press deleting, and the fromTips entry that opens an editor at once. The list starts
 * each editor for a result (request code 1102 to add, 1103 to edit), and the edit helper runs that
 * editor and feeds its result back to the list as the framework would. Rows are compared as name,
 * place and phone joined by slashes. Clearing the stored locations makes the list load them from
 * the server again, showing that the server kept the edit.
 */
package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;
import com.jalvadex.wxd.ui.location.LocationActivity;
import com.jalvadex.wxd.ui.location.model.RegionInfo;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopLocationTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
        ShopTestSupport.cacheShop();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Joins a row's three texts, e.g. name 福田店, place 广东省深圳市福田区深南大道6009号 and phone 13900139000
     * become one slash-separated string.
     */
    static String row(View row) {
        return ((TextView) row.findViewById(R.id.item_menu_shop_name)).getText() + "/"
                + ((TextView) row.findViewById(R.id.item_menu_location)).getText() + "/"
                + ((TextView) row.findViewById(R.id.item_menu_phone)).getText();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.top_title)).getText().toString();
    }

    /** Runs the editor the list asked for and hands its result back to the list. */
    static ShopLocationEditActivity edit(ShopLocationActivity list, IntentForResult request, String phone) {
        ShopLocationEditActivity e = Robolectric.buildActivity(ShopLocationEditActivity.class, request.intent).setup().get();
        // An empty region field means a new location. The region is then picked through
        // LocationActivity, and a name and street address are typed; an edited location keeps its
        // own, so only the phone changes.
        if (e.shop_edit_region_editText.length() == 0) {
            // Each RegionInfo field is set to the value the editor is expected to read from it.
            // The row later shows the province text followed by the typed address.
            RegionInfo region = new RegionInfo();
            region.city = "44";
            region.spell = "广东省";
            region.county = "4403";
            region.phoneCode = "深圳市";
            region.zipCode = "440304";
            region.note = "福田区";
            region.province = "广东省深圳市福田区";
            TestSupport.click(e.shop_edit_region_editText);
            Intent pick = shadowOf(e).getNextStartedActivityForResult().intent;
            assertEquals(LocationActivity.class.getName(), pick.getComponent().getClassName());
            // The region comes back as the "data" extra of an OK result, just as LocationActivity
            // would return it.
            shadowOf(e).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", region));
            e.shop_edit_name_editText.setText("福田店");
            e.shop_edit_address_editText.setText("深南大道6009号");
        }
        e.shop_edit_phone_editText.setText(phone);
        TestSupport.click(e.ok_button);
        TestSupport.waitUntil(e::isFinishing);
        // The editor's result code and intent are delivered to the list against the same request,
        // so the list updates its rows.
        shadowOf(list).receiveResult(request.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        return e;
    }

    @Test
    public void listAddEditAndLongPressDelete() {
        ShopLocationActivity a = Robolectric.buildActivity(ShopLocationActivity.class).setup().get();
        // The list fills in after the server answers, with one main location.
        TestSupport.waitUntil(() -> a.shop_location_main_container.getChildCount() == 1);
        assertEquals("小林的杂货铺(科技园店)/广东省深圳市南山区科苑路15号科兴科学园B座1层/0755-86000000",
                row(a.shop_location_main_container.getChildAt(0)));
        // The other-locations container stays hidden while there is only one location.
        assertEquals(View.GONE, a.shop_location_other_container.getVisibility());

        TestSupport.click(a.shop_location_add_button);
        IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1102, add.requestCode);
        ShopLocationEditActivity e = edit(a, add, "13900139000");
        assertEquals("新增小店地址", title(e));
        // A newly added location goes into the other container, under the main one.
        assertEquals("福田店/广东省深圳市福田区深南大道6009号/13900139000", row(a.shop_location_other_container.getChildAt(0)));

        TestSupport.click(a.shop_location_other_container.getChildAt(0));
        IntentForResult change = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1103, change.requestCode);
        assertEquals("编辑小店地址", title(edit(a, change, "0755-1234567")));
        assertEquals("福田店/广东省深圳市福田区深南大道6009号/0755-1234567", row(a.shop_location_other_container.getChildAt(0)));

        a.shop_location_main_container.getChildAt(0).performLongClick();
        // A long press asks for confirmation; its positive button deletes the main location, and
        // the remaining one moves up to the main row.
        TestSupport.click(((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitUntil(() -> a.locations.size() == 1);
        assertEquals("福田店/广东省深圳市福田区深南大道6009号/0755-1234567", row(a.shop_location_main_container.getChildAt(0)));
        assertEquals(View.GONE, a.shop_location_other_container.getVisibility());

        ShopLocationActivity fromTips = Robolectric.buildActivity(ShopLocationActivity.class, new Intent().putExtra("fromTips", true)).setup().get();
        // Opened from tips with one stored location, the list starts editing that location at once
        // with code 1103, carrying it as the SHOPLOCATION extra.
        assertEquals(1, fromTips.shop_location_main_container.getChildCount());
        IntentForResult first = shadowOf(fromTips).getNextStartedActivityForResult();
        assertEquals(1103, first.requestCode);
        assertEquals("0755-1234567", ((ShopLocation) first.intent.getSerializableExtra("SHOPLOCATION")).getTelphone());
        // Saving null in place of the stored list makes the next list load from the server, which
        // still has the edited phone.
        ObjectFileStore.saveObject("ShopLocation" + AppPrefs.getUin(), null);
        ShopLocationActivity server = Robolectric.buildActivity(ShopLocationActivity.class).setup().get();
        TestSupport.waitUntil(() -> server.locations != null);
        assertEquals("0755-1234567", server.locations.get(0).getTelphone());
    }

    static String refused(ShopLocationEditActivity e, android.widget.EditText field, String good) {
        // A single space is entered, OK is clicked, and the good value is put back. The refusal
        // toast has already been shown, so the next field can be checked.
        field.setText(" ");
        TestSupport.click(e.ok_button);
        field.setText(good);
        return TestSupport.toastText();
    }

    @Test
    public void firstLocationFromTipsIsPrefilledLocatedAndChecked() {
        // An empty stored list shows the empty page, and from tips the list starts the add editor
        // (1102).
        ObjectFileStore.saveObject("ShopLocation" + AppPrefs.getUin(), new ArrayList<ShopLocation>());
        ShopLocationActivity a = Robolectric.buildActivity(ShopLocationActivity.class, new Intent().putExtra("fromTips", true)).setup().get();
        assertEquals(View.VISIBLE, a.page_empty.getVisibility());
        IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1102, add.requestCode);

        ShopLocationEditActivity e = Robolectric.buildActivity(ShopLocationEditActivity.class, add.intent).setup().get();
        // Adding from tips shows the GPS button and fills the name from the shop and the phone
        // from the signed-in user.
        assertEquals(View.VISIBLE, e.shop__edit_address_gps_buttn.getVisibility());
        assertEquals("小林的杂货铺", e.shop_edit_name_editText.getText().toString());
        assertEquals("13800138000", e.shop_edit_phone_editText.getText().toString());
        assertEquals("小店名称不能为空，请填充后保存", refused(e, e.shop_edit_name_editText, "小林的杂货铺"));
        TestSupport.click(e.ok_button);
        // With a name present but no region yet, saving is refused for the region.
        assertEquals("地区信息不能为空，请填充后保存", TestSupport.toastText());

        TestSupport.click(e.shop__edit_address_gps_buttn);
        // The GPS lookup answers asynchronously, filling the region and a street without a house
        // number.
        TestSupport.waitUntil(() -> e.shop_edit_region_editText.length() > 0);
        assertEquals("广东省深圳市福田区", e.shop_edit_region_editText.getText().toString());
        assertEquals("深南大道", e.shop_edit_address_editText.getText().toString());
        assertEquals("小店地址不能为空，请填充后保存", refused(e, e.shop_edit_address_editText, "深南大道6009号"));
        assertEquals("联系方式不能为空，请填充后保存", refused(e, e.shop_edit_phone_editText, "13800138000"));

        TestSupport.click(e.ok_button);
        TestSupport.waitUntil(e::isFinishing);
        ShopLocation saved = (ShopLocation) shadowOf(e).getResultIntent().getSerializableExtra("SHOPLOCATION");
        // The saved location carries region id 440304 from the GPS result.
        assertEquals("440304", saved.getRegionid());
        shadowOf(a).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        // Once the result is delivered, the empty page is hidden and the new location becomes the
        // main row.
        assertEquals(View.GONE, a.page_empty.getVisibility());
        assertEquals("小林的杂货铺/广东省深圳市福田区深南大道6009号/13800138000", row(a.shop_location_main_container.getChildAt(0)));
    }
}
