// Stand-in for the Tencent location SDK (com.tencent.map.geolocation). No positioning service is
// reachable here: every request is answered, through the listener on the main thread, with the
// fixed position set in location.properties (beside this file), which system properties of the
// same names ("tencent.location.latitude", ...) override.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<TencentLocationListener> listeners = new HashSet<TencentLocationListener>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * Returns 0 when the listener is registered; the fix follows through the listener.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        if (request == null || listener == null) {
            return 1;
        }
        listeners.add(listener);
        // Posts one answer per request, unlike the SDK, which keeps sending fixes at the request's
        // interval until removeUpdates.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                // The request's level and cache setting are ignored, so every answer carries all
                // the fields that are set. The SDK fills names and street only at higher request
                // levels.
                FixedLocation location = FixedLocation.load();
                if (location == null) {
                    listener.onLocationChanged(null, 404, "no position set");
                } else {
                    listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    static class FixedLocation implements TencentLocation {

        String province, city, cityCode, street, streetNo;
        double latitude, longitude;

        static FixedLocation load() {
            Properties props = new Properties();
            try {
                InputStream in = TencentLocationManager.class.getResourceAsStream("location.properties");
                if (in != null) {
                    props.load(new InputStreamReader(in, "UTF-8"));
                    in.close();
                }
            } catch (Exception e) {
                return null;
            }
            String lat = setting(props, "latitude");
            String lng = setting(props, "longitude");
            if (lat == null || lng == null) {
                return null;
            }
            FixedLocation location = new FixedLocation();
            location.latitude = Double.parseDouble(lat);
            location.longitude = Double.parseDouble(lng);
            location.province = setting(props, "province");
            location.city = setting(props, "city");
            location.cityCode = setting(props, "cityCode");
            location.street = setting(props, "street");
            location.streetNo = setting(props, "streetNo");
            return location;
        }

        static String setting(Properties props, String name) {
            return System.getProperty("tencent.location." + name, props.getProperty(name));
        }

        public String getProvince() { return province; }

        public String getCity() { return city; }

        public String getCityCode() { return cityCode; }

        public String getStreet() { return street; }

        public String getStreetNo() { return streetNo; }

        public double getLatitude() { return latitude; }

        public double getLongitude() { return longitude; }

        @Override
        public String toString() {
            return "TencentLocation{" + province + " " + city + " (" + cityCode + ") " + street + " "
                    + streetNo + ", lat=" + latitude + ", lng=" + longitude + "}";
        }
    }
}
