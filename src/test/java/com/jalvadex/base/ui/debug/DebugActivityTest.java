/*
 * Fills the app with data first: a stored preference, 13 saved rows and one real HTTP call to the
 * local ApiServer. It then opens DebugActivity and walks its tabs through their tag buttons and
 * the shared ExpandableListView. Each tab swaps the list's adapter, so the adapter is fetched
 * again after every click. setUp turns DebugLog on and starts the server; tearDown stops the
 * server, turns logging off and empties both the logs and the HTTP records so the next test starts
 * clean.
 */
package com.jalvadex.base.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.pref.IdStore;
import com.jalvadex.base.model.SdbRecord;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.push.PushSettings;
import com.jalvadex.wxd.base.task.user.VersionListener;
import com.jalvadex.wxd.base.task.user.VersionTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug screen: log tags, the HTTP records, the database tables and the stored preferences. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        DebugLog.enabled = true;
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        DebugLog.enabled = false;
        DebugLog.clear2("all");
        DebugLog.getRecords().clear();
    }

    /**
     * Tab buttons carry their name as a view tag, and that tag is how each one is found inside the
     * button row.
     */
    private static Button tagButton(DebugActivity screen, String tag) {
        LinearLayout buttons = screen.findViewById(R.id.debug_LinearLayout_buttons);
        return (Button) buttons.findViewWithTag(tag);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLogsRequestsTablesAndPreferences() {
        D.i("开店成功");
        IdStore.putString("guide_shown", "true");
        List<PushSettings> rows = new ArrayList<>();
        // 13 rows is one more than a page holds, so the table spans two pages.
        for (int i = 0; i < 13; i++) {
            rows.add(new PushSettings());
        }
        SdbRecord.saveAll(rows);
        boolean[] done = new boolean[1];
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Runs against the local ApiServer. The listener sets the flag and waitUntil blocks until
        // then, so the request is on record before the screen opens.
        new VersionTask(caller, "1.0").execute(new VersionListener() {
            @Override
            public void onVersionInfo(String version, String desc, String downUrl, int isAvailable) {
                done[0] = true;
            }
        });
        TestSupport.waitUntil(() -> done[0]);

        // the log bubble opens the screen
        FloatWindow.getInstance().show().performClick();
        // Clicking the bubble only starts the activity through an intent, so the screen is then
        // built separately below.
        assertEquals(DebugActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ExpandableListView list = screen.findViewById(R.id.debug_ExpandableListView);

        // "http" is selected first: one row per request
        ExpandableListAdapter http = list.getExpandableListAdapter();
        // Only the version call was made, so there is a single group.
        assertEquals(1, http.getGroupCount());
        View request = http.getGroupView(0, false, null, list);
        assertTrue(text(request, R.id.debug_http_item_name).endsWith("/wxd/user/getversion"));
        // The child view holds the request details, including the version sent as a parameter.
        assertTrue(((TextView) http.getChildView(0, 0, true, null, list)).getText().toString().contains("version=1.0"));

        // "db": each stored table, paged 12 rows at a time
        tagButton(screen, "db").performClick();
        ExpandableListAdapter db = list.getExpandableListAdapter();
        View table = db.getGroupView(0, false, null, list);
        assertEquals("PushSettings", text(table, R.id.debug_db_item_modelname));
        assertEquals("13条记录", text(table, R.id.debug_db_item_count));
        View page = db.getChildView(0, 0, true, null, list);
        // With 12 rows per page, 13 rows give 2 pages, and the first page reads 1 of 2.
        assertEquals("1/2", text(page, R.id.debug_db_child_TextView_page));
        // The first page has 13 table rows: 12 data rows plus a header at index 0, as the index-1
        // lookup on page 2 shows.
        assertEquals(13, ((TableLayout) page.findViewById(R.id.debug_db_child_TableLayout)).getChildCount());
        page.findViewById(R.id.debug_db_child_Button_next).performClick();
        // The old view is passed back as convertView, so the new label shows that the click
        // changed the paging state behind the view.
        page = db.getChildView(0, 0, true, page, list);
        assertEquals("2/2", text(page, R.id.debug_db_child_TextView_page));
        ViewGroup firstRow = (ViewGroup) ((TableLayout) page.findViewById(R.id.debug_db_child_TableLayout)).getChildAt(1);
        // The only row on page 2 is the 13th record, and its first column reads 13.
        assertEquals("13", ((TextView) firstRow.getChildAt(0)).getText().toString());

        // "pref": the stored preferences
        tagButton(screen, "pref").performClick();
        TextView log = screen.findViewById(R.id.debug_log);
        // The preferences tab writes its entries as key=value text into the shared log TextView.
        assertTrue(log.getText().toString().contains("guide_shown=true"));

        // a tag's log, which grows while it is shown and is cleared by a long press
        tagButton(screen, "info").performClick();
        assertTrue(log.getText().toString().contains("开店成功"));
        D.i("第二条日志");
        // New entries reach the shown log through the main looper, so the looper is drained before
        // checking.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(log.getText().toString().contains("第二条日志"));
        tagButton(screen, "info").performLongClick();
        assertEquals("", log.getText().toString());
        // The long press clears the stored log for the tag as well as the view.
        assertEquals("", DebugLog.dump("info"));
    }
}
