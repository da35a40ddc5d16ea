/*
 * Reports brand, model, OS version, screen resolution and network name to /log/reportdevice
 * without a progress dialog, and ignores the reply.
 */
package com.jalvadex.wxd.base.task.other;

import android.app.Activity;

import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 上报设备信息; the reply carries nothing the app uses.
 */
public class DeviceLogReportTask extends WxdHttpTask {

	public DeviceLogReportTask(Activity activity) {
		super(activity, "/log/reportdevice", false);
	}

	@Override
	public void handleResponse(JSONObject response) {
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("brand", DeviceInfo.getBrand());
		params.put("model", DeviceInfo.getModel());
		params.put("osversion", DeviceInfo.getOsVersion());
		// Resolution and network need the activity as a context, unlike the three values above.
		params.put("resolution", DeviceInfo.getResolution(activity));
		params.put("network", DeviceInfo.getNetworkName(activity));
	}

}
