package com.jalvadex.base.ui.crouton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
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
    public void setUp() throws Exception {
        // the queue lives in a static singleton; start from an empty one
        Field instance = CroutonManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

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
        idle(10);
        assertEquals(List.of("第一条"), banners());
        // 3 s on screen plus the 400 ms slide in
        idle(3450);
        assertEquals(List.of(), banners());
        // the next one follows once the slide out is over
        idle(450);
        assertEquals(List.of("第二条"), banners());
        idle(3450);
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
        idle(3450);
        assertEquals(null, view.getParent());
    }
}
