/*
 * Reads a deal back from the ApiServer with the app's own GetDealInfoTask, so the deal tests check
 * saved changes the way the app loads them. fetch hosts the task on a new Activity, captures the
 * listener's result in a one-element array the callback can write to, and blocks in
 * TestSupport.waitUntil until it arrives.
 */
package com.jalvadex.wxd.ui.deal;

import android.app.Activity;

import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.deal.DealInfoListener;
import com.jalvadex.wxd.base.task.deal.GetDealInfoTask;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;

import org.robolectric.Robolectric;

/** The deal tests' look at the stand-in: a deal as the app's own detail task reads it. */
final class DealTestSupport {
    private DealTestSupport() {
    }

    static Dealinfo fetch(String dealid) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dealinfo[] out = new Dealinfo[1];
        new GetDealInfoTask(activity, dealid).executeWithListener(new DealInfoListener() {
            @Override
            public void onDealInfo(Dealinfo dealinfo) {
                out[0] = dealinfo;
            }
        });
        TestSupport.waitUntil(() -> out[0] != null);
        return out[0];
    }
}
