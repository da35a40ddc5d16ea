/*
 * Contract through which a location fix or a failure is reported.
 */
package com.jalvadex.wxd.ui.location;

import com.tencent.map.geolocation.TencentLocation;

public interface LocationCallback {
    public void onLocationSuccess(TencentLocation location);
    public void onLocationFail();
}
