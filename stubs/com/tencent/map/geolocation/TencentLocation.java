// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a located position.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;

    String getProvince();

    String getCity();

    String getCityCode();

    String getStreet();

    String getStreetNo();

    double getLatitude();

    double getLongitude();
}
