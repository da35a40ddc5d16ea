// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the options of a request.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    /**
     * Stored only; the SDK returns it through isAllowCache.
     */
    private boolean allowCache = true;
    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }
}
