/*
 * Checks the freight template list screen in its two modes against ApiServer. Opened with no type,
 * it picks a template and returns it; with type manager, it starts the add and edit screens. open
 * starts the list for a result from a bare activity, reuses that intent with the type extra added,
 * and waits for the adapter to load. row and tapRow read and tap list entries. The add screen test
 * reuses open and tapRow, so both must keep working in manager mode.
 */
package com.jalvadex.wxd.ui.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The freight template list: select mode returns a template, manager mode opens add/edit (empty list: ListStateViewsTest). */
@RunWith(RobolectricTestRunner.class)
public class FreightTemplateActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * The list is started through its static start method, so the intent carries whatever extras
     * start puts in, and request code 7 must come back unchanged. A null type gives select mode
     * and "manager" gives manager mode. Waiting for isLoaded keeps later row reads from seeing an
     * empty adapter.
     */
    static FreightTemplateActivity open(String type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FreightTemplateActivity.start(caller, 7);
        IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        FreightTemplateActivity a = Robolectric.buildActivity(FreightTemplateActivity.class,
                started.intent.putExtra("type", type)).setup().get();
        TestSupport.waitUntil(a.templateAdapter::isLoaded);
        return a;
    }

    /**
     * Builds the view for position 0 straight from the adapter with no convertView, so it reflects
     * the adapter's current mode, such as whether the edit marker is shown.
     */
    static View row(FreightTemplateActivity a) {
        return a.templateAdapter.getView(0, null, a.pull_refresh_ListView.getRefreshableView());
    }

    /** Taps the row of the template at position i of the list. */
    static void tapRow(FreightTemplateActivity a, int i) {
        ListView list = a.pull_refresh_ListView.getRefreshableView();
        // Item positions in the list view count header rows. With h headers, template i sits at
        // position i + h; for example, with one header, template 0 is at position 1. The same
        // value is passed as both position and id.
        int row = i + list.getHeaderViewsCount();
        list.performItemClick(null, row, row);
    }

    @Test
    public void selectModeReturnsTheTappedTemplate() {
        FreightTemplateActivity a = open(null);
        assertEquals("选择运费模版/管理", a.top_title.getText() + "/" + a.top_button_right.getText());
        assertEquals(View.VISIBLE, a.top_button_right.getVisibility());
        assertEquals(1, a.templateAdapter.getCount());
        assertEquals("默认运费", ((TextView) row(a).findViewById(R.id.template_name)).getText().toString());
        assertEquals(View.GONE, row(a).findViewById(R.id.template_edit).getVisibility());

        TestSupport.click(a.top_button_right);   // 管理: manage mode; back leaves it again
        assertEquals("运费模版/新增", a.top_title.getText() + "/" + a.top_button_right.getText());
        assertEquals(View.VISIBLE, row(a).findViewById(R.id.template_edit).getVisibility());
        TestSupport.click(a.findViewById(R.id.top_button_back));
        assertEquals("选择运费模版/管理", a.top_title.getText() + "/" + a.top_button_right.getText());
        assertTrue(!a.isFinishing());

        // Back in select mode, tapping the row finishes the screen with RESULT_OK and puts the
        // tapped template in the extra "bean".
        tapRow(a, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(50001, ((FreightTemplate) shadowOf(a).getResultIntent().getSerializableExtra("bean")).getTemplateid());
    }

    @Test
    public void managerModeOpensEditAndAddAndReloadsAfterASave() {
        FreightTemplateActivity a = open("manager");
        assertEquals("运费模版/新增", a.top_title.getText() + "/" + a.top_button_right.getText());
        assertEquals(View.VISIBLE, a.top_button_right.getVisibility());
        assertEquals(View.VISIBLE, row(a).findViewById(R.id.template_edit).getVisibility());

        // In manager mode the same tap starts the edit screen with request code 4. The intent
        // carries the template in "bean" and the list's template item, whose priceexpress is 1000,
        // in "freightTemplateItem".
        tapRow(a, 0);
        IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddFreightTemplateActivity.class.getName() + " 4", edit.intent.getComponent().getClassName() + " " + edit.requestCode);
        assertEquals("默认运费", ((FreightTemplate) edit.intent.getSerializableExtra("bean")).getName());
        assertEquals(1000, a.templateAdapter.templateItem.getPriceexpress());
        assertTrue(edit.intent.hasExtra("freightTemplateItem"));
        assertTrue(!a.isFinishing());

        TestSupport.click(a.top_button_right);
        IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(4, add.requestCode);
        // The add button uses the same request code 4 and item extra but leaves "bean" unset.
        assertTrue(add.intent.getSerializableExtra("bean") == null && add.intent.hasExtra("freightTemplateItem"));

        // a template saved elsewhere shows after the add screen answers OK
        TestSupport.api("/freight/addtemplate?name=%E5%8C%85%E9%82%AE&maxindex=1&type0=1&express0=1&priceexpress0=0"
                + "&priceexpressadd0=0&ems0=0&priceems0=0&priceemsadd0=0&normal0=0&pricenormal0=0&pricenormaladd0=0");
        // The extra template was stored directly through the API. An OK result for the add request
        // makes the list reload, and the wait for two entries shows the new template at position
        // 1.
        shadowOf(a).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
        TestSupport.waitUntil(() -> a.templateAdapter.getCount() == 2);
        assertEquals("包邮", ((FreightTemplate) a.templateAdapter.getItem(1)).getName());
    }
}
