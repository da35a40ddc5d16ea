/*
 * Drives Crouton banners on a bare activity by advancing the main looper in virtual time and
 * reading which TextView children sit in the content frame. One test shows that two banners queued
 * back to back appear one at a time, in order, and all leave. The other shows that a banner built
 * from a custom view is added to the given group and removed after its display time.
 */
package com.jalvadex.base.ui.crouton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.wxd.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CroutonTest {
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.resetShared();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Moves the paused main looper forward by ms of virtual time and runs every message that falls
     * due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Only TextView children count, so each banner contributes its text and other content is
     * ignored.
     */
    private List<String> banners() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void bannersShowOneAtATimeInOrder() {
        CroutonUtils.show(activity, "第一条", CroutonStyle.INFO);
        Crouton.makeText(activity, "第二条", CroutonStyle.ALERT).show();
        // each stays 3 s plus 400 ms to slide in and out, then the next one comes
        List<List<String>> seen = new ArrayList<>();
        // 200 steps of 50 ms span 10 s, well past the roughly 6.8 s both banners need. A snapshot
        // is kept only when it is non-empty and differs from the last one kept, so two single-item
        // entries mean the banners never overlapped.
        for (int i = 0; i < 200; i++) {
            idle(50);
            List<String> now = banners();
            if (!now.isEmpty() && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(now))) {
                seen.add(now);
            }
        }
        assertEquals(List.of(List.of("第一条"), List.of("第二条")), seen);
        // By the end of the loop both banners must have been removed from the content frame.
        assertEquals(List.of(), banners());
    }

    @Test
    public void customViewGoesIntoTheGivenGroup() {
        FrameLayout group = new FrameLayout(activity);
        activity.setContentView(group);
        TextView view = new TextView(activity);
        Crouton.make(activity, view, group).show();
        idle(10);
        assertEquals(group, view.getParent());
        // Together with the 10 ms above this reaches 3460 ms, just past 3 s of display plus 400 ms
        // of animation.
        idle(3450);
        assertEquals(null, view.getParent());
    }
}
