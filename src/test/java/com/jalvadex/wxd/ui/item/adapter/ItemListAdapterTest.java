/*
 * Exercises the on-shelf tab's row buttons through ItemMainTest's helpers. Preview and edit start
 * activities whose intents are checked, share opens a dialog that is then cancelled, and offline
 * and delete ask for confirmation and reload the tab. State carries from step to step: the item
 * taken offline leaves tab 0 and shows first on tab 1, and the row used for delete is rebuilt
 * after that reload.
 */
package com.jalvadex.wxd.ui.item.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;
import com.jalvadex.wxd.ui.item.ItemMainFragment;
import com.jalvadex.wxd.ui.item.ItemMainTest;
import com.jalvadex.wxd.ui.item.list.base.BaseItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Confirms the latest dialog and waits until the tab has reloaded. */
    static void confirmAndReload(BaseItemAdapter tab, int count) {
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog must be an AppAlertDialog; count is the size the tab should have after
        // the action, and the loading check makes later reads see the settled list.
        TestSupport.waitUntil(() -> tab.getCount() == count && !tab.isLoading());
    }

    @Test
    public void onShelfRowActions() {
        ItemMainFragment f = ItemMainTest.open();
        BaseItemAdapter on = ItemMainTest.tab(f, 0), off = ItemMainTest.tab(f, 1);
        TestSupport.waitUntil(() -> on.isLoaded() && off.isLoaded());
        Activity activity = f.getActivity();
        // Row 0's view is built straight from the adapter, so clicks on its buttons run the
        // adapter's handlers without laying out the list.
        View row = on.getView(0, null, ItemMainTest.list(f, 0).getRefreshableView());
        String id = on.items.get(0).getItemid();

        row.findViewById(R.id.preview).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(on.items.get(0).getH5url(), preview.getStringExtra("Intent_Param_URL"));

        row.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOrEditItemActivityV3.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("itemid"));
        // The default of true makes this fail when the pc extra is missing, so it proves the extra
        // is present and set to false.
        assertFalse(edit.getBooleanExtra("pc", true));

        row.findViewById(R.id.share).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.btnShareCancel).getVisibility());
        // The share dialog appears with its cancel button and is closed through it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnShareCancel).performClick();

        row.findViewById(R.id.offline).performClick();
        // Going offline takes tab 0 from 4 rows to 3.
        confirmAndReload(on, 3);
        assertEquals("下架成功", TestSupport.toastText());
        // Tab 1 does not reload on its own here; after refresh it lists its one item plus the
        // moved one, with the moved item first.
        off.refresh();
        TestSupport.waitUntil(() -> off.getCount() == 2);
        assertEquals(id, off.items.get(0).getItemid());

        // The row is built again because row 0 now holds a different item; delete then takes tab 0
        // from 3 rows to 2.
        row = on.getView(0, null, ItemMainTest.list(f, 0).getRefreshableView());
        row.findViewById(R.id.delete).performClick();
        confirmAndReload(on, 2);
    }
}
