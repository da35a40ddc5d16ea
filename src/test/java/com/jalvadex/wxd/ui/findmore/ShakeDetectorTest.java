/*
 * Tests ShakeDetector against Robolectric's shadow sensor manager. Construction must throw when no
 * accelerometer exists. Once built, the detector keeps listening but ignores jolts until a shake
 * listener is set. The next change large enough then fires the listener once, vibrates with a
 * fixed pattern and unregisters, so later samples count for nothing. Samples are spaced by real
 * waits, because the detector times them by the wall clock.
 */
package com.jalvadex.wxd.ui.findmore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.jalvadex.wxd.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    /** A resting sample, then a hard jolt (the detector reads the wall clock and drops samples under 100 ms apart). */
    static void shake(ShadowSensorManager sensors) {
        sample(sensors, 0);
        sample(sensors, 100000);
    }

    /** Sends one accelerometer sample with all three axes at value, over 100 ms after the last one. */
    static void sample(ShadowSensorManager sensors, float value) {
        // Busy-waits past 120 ms of real time, which leaves some margin above the detector's
        // minimum gap between samples.
        long start = System.currentTimeMillis();
        TestSupport.waitUntil(() -> System.currentTimeMillis() - start > 120);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {value, value, value}).build());
    }

    @Test
    public void aShakeFiresOnceWithVibrationAndNoAccelerometerIsRefused() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        try {
            // No accelerometer has been added to the shadow yet, so construction must throw.
            // Reaching the next line fails the test.
            new ShakeDetector(app);
            throw new AssertionError("no accelerometer, no detector");
        } catch (UnsupportedOperationException expected) {
        }

        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeDetector detector = new ShakeDetector(app);
        // a jolt before a listener is set is ignored, and sensing goes on
        shake(sensors);
        assertTrue(sensors.hasListener(detector));
        // A one-element array lets the listener lambda increment a captured counter.
        int[] shakes = {0};
        detector.setShakeListener(() -> shakes[0]++);
        // The previous sample was already 100000 on every axis, so this repeat is no change and
        // must not count, even though the value is large.
        sample(sensors, 100000); // held still
        assertEquals(0, shakes[0]);

        // A drop from 100000 to 0 on every axis is the jolt that must fire the listener.
        sample(sensors, 0);
        assertEquals(1, shakes[0]);
        assertFalse(sensors.hasListener(detector));
        assertArrayEquals(new long[] {500, 200, 500, 200}, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        // The detector unregistered when it fired, so this further jolt is never delivered and the
        // count stays at one.
        sample(sensors, 100000);
        assertEquals(1, shakes[0]);
    }
}
