/*
 * Builds a LocationHelper on a bare activity with request level 4 and a callback that records each
 * success or failure in calls. It then checks three paths. Starting and then stopping lets nothing
 * through once the main looper is idle. A non-zero error code passed to onLocationChanged reports
 * a failure. A helper without a request shows a toast instead of starting.
 */
package com.jalvadex.wxd.ui.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Locating through LocationHelper (a fix reaching the callback is covered by its screens): stop, failure and a refused request. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    /**
     * Shared by every helper this test builds, so each assertion sees everything recorded up to
     * that point.
     */
    final List<String> calls = new ArrayList<String>();

    LocationHelper helper() {
        LocationHelper helper = new LocationHelper(Robolectric.buildActivity(Activity.class).setup().get());
        helper.setRequestLevel(4);
        helper.setLocationListener(new LocationCallback() {
            @Override
            public void onLocationSuccess(TencentLocation l) {
                calls.add(l.getProvince() + l.getCity() + " " + l.getCityCode() + " " + l.getLatitude() + "," + l.getLongitude());
            }

            @Override
            public void onLocationFail() {
                calls.add("fail");
            }
        });
        // configure() is called after the level and listener are set, and its return value is the
        // helper used by the test.
        return helper.configure();
    }

    @Test
    public void stopFailureAndRefusedRequest() {
        LocationHelper stopped = helper();
        stopped.startLocation();
        stopped.stopLocation();
        // Idling the main looper delivers anything posted before the stop; the list staying empty
        // shows that nothing reached the callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", calls.toString());

        // A null location with error code 404 goes to onLocationFail, which records "fail".
        helper().onLocationChanged(null, 404, "no position");
        assertEquals("[fail]", calls.toString());

        LocationHelper refused = helper();
        // With the request cleared, starting is refused and the only visible effect is the toast.
        refused.request = null;
        refused.startLocation();
        assertEquals("定位注册未成功", ShadowToast.getTextOfLatestToast());
    }
}
