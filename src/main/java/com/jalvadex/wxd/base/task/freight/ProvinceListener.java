package com.jalvadex.wxd.base.task.freight;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.freight.model.FreightDest;

import java.util.List;

/**
 * ProvinceTask casts its listener to this type on response; each province is an id and a name.
 */
public abstract class ProvinceListener extends WxdErrorHandlingTask {
	public abstract void onProvinces(List<FreightDest> provinces);
}
