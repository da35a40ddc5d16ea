/*
 * Runs TestActivity, a plain FragmentActivity and a side-menu fragment under Robolectric to check
 * the shared base behaviour. It covers views bound to fields once content is set, lifecycle
 * callbacks forwarded to registered listeners, empty-field checks that raise a toast, a result
 * code of -2 that finishes the caller, and view binding in a fragment. Toast text is read back
 * through TestSupport.toastText after each call that should raise one.
 */
package com.jalvadex.base.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestActivity;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.homev2.HomeV2SideMenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Appends one word per callback, so the order and count of forwarded lifecycle calls can be
     * compared as a single string.
     */
    static class Recorder extends LifecycleListener {
        final StringBuilder events = new StringBuilder();

        @Override
        public void onStart() {
            events.append("start ");
        }

        @Override
        public void onStop() {
            events.append("stop ");
        }

        @Override
        public void onLifecycleEvent() {
            events.append("event ");
        }
    }

    @Test
    public void setContentViewInjectsViewsAndListenersGetEveryLifecycleCall() throws Exception {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).create();
        TestActivity activity = controller.get();
        LinearLayout banner = activity.findViewById(R.id.banner);
        // Reads the private field by reflection; it must hold the very instance findViewById
        // returns, which shows that create alone binds the view.
        java.lang.reflect.Field injected = TestActivity.class.getDeclaredField("banner");
        injected.setAccessible(true);
        assertTrue(banner != null && banner == injected.get(activity));

        Recorder recorder = new Recorder();
        Recorder removed = new Recorder();
        activity.addListener(recorder);
        // The same recorder is registered twice, yet the expected string holds one word per call,
        // so a repeated add must not double the callbacks.
        activity.addListener(recorder);
        activity.addListener(removed);
        // Added and then removed before any lifecycle step, so its string must stay empty.
        activity.removeListener(removed);
        // restart passes through start again, which is why an "event start" pair follows "stop "
        // in the expected string.
        controller.start().resume().pause().stop().restart().destroy();
        // resume, post-resume, pause, restart and destroy fall through to onLifecycleEvent
        assertEquals("start event event event stop event start event ", recorder.events.toString());
        assertEquals("", removed.events.toString());
        // destroy must also set the flag the base class exposes.
        assertTrue(activity.isActivityDestroyed());
    }

    @Test
    public void checksShowTheirMessageAndResultMinusTwoFinishes() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        EditText field = new EditText(activity);
        // checkEmpty answers true for an empty field and shows the given message as a toast; once
        // the field has text it answers false.
        assertTrue(activity.checkEmpty(field, "请输入店铺名称"));
        assertEquals("请输入店铺名称", TestSupport.toastText());
        field.setText("小店");
        assertFalse(activity.checkEmpty(field, "x"));

        Intent next = new Intent("next");
        activity.startActivityForResult(next, 5);
        // A result code of -2 for request code 5 is enough to finish the activity.
        shadowOf(activity).receiveResult(next, -2, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentViewsAreInjectedWhenItsViewIsCreated() {
        // A plain FragmentActivity hosts the fragment, so the fragment's binding does not depend
        // on TestActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeV2SideMenuFragment menu = new HomeV2SideMenuFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commit();
        // Runs the commit at once so onCreateView and onResume have run before the asserts.
        host.getSupportFragmentManager().executePendingTransactions();
        // onResume marks the injected index entry as the selected one
        assertFalse(menu.getView().findViewById(R.id.rlHomeIndex).isEnabled());
        // The fragment keeps the activity it was attached to in its activity field.
        assertEquals(host, menu.activity);
        // On a fragment, showCrouton ends up as a toast carrying the same text.
        menu.showCrouton("已复制");
        assertEquals("已复制", TestSupport.toastText());
    }
}
