/*
 * Wraps the SDK's location manager so that a caller receives fixes through a LocationCallback.
 * configure() must run before startLocation(), stopLocation() or release(), because it fetches the
 * manager and makes this object the registered listener. setRequestLevel may run before or after
 * configure, since both create the request on first use. The SDK calls onLocationChanged, which
 * turns each update into a success or a failure call on the callback.
 */
package com.jalvadex.wxd.ui.location;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationHelper implements TencentLocationListener {

    TencentLocationRequest request = null;
    TencentLocationManager manager = null;
    TencentLocationListener locationListener = null;
    private LocationCallback listener;
    Context context = null;

    public LocationHelper(Context context) {
        this.context = context;
    }

    public LocationHelper configure(){

        // The helper itself is the SDK listener; startLocation registers this reference, and
        // stopLocation and release must pass the same one to unregister.
        locationListener = this;

        // Reuses a request that setRequestLevel may already have created, so a chosen level
        // survives configure().
        if(request == null){
            request = TencentLocationRequest.create();
        }
        request.setAllowCache(false);

        manager = TencentLocationManager.getInstance(context);

        return this;
    }

    /**
     * 设置定位级别
     * @param mode
     * @see TencentLocationRequest
     */
    public void setRequestLevel(int mode){
        if(request == null){
            request = TencentLocationRequest.create();
        }
        //配置定位模式
        request.setRequestLevel(mode);
    }

    public void setLocationListener(LocationCallback listener){
        this.listener = listener;
    }

    public void startLocation(){

        // A non-zero return from requestLocationUpdates means registration failed; the user only
        // sees a long toast and the LocationCallback is not told.
        if(0 != manager.requestLocationUpdates(request, locationListener)){
            Toast.makeText(this.context,"定位注册未成功",Toast.LENGTH_LONG).show();
        }
    }

    public void stopLocation(){
        manager.removeUpdates(locationListener);

        // Drops the Context reference once updates are removed; release() below does the same two
        // steps.
        this.context = null;
    }


    public void release(){
        manager.removeUpdates(locationListener);

        this.context = null;
    }


    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {

        // Only ERROR_OK counts as success; any other code goes to onLocationFail without the
        // reason string. With no listener set, updates are ignored.
        if (TencentLocation.ERROR_OK == error) {
            Log.i("msg",location.toString());
            if(listener != null){
                listener.onLocationSuccess(location);
            }
        }else{
            if(listener != null){
                listener.onLocationFail();
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s2) {

    }
}
