/*
 * Callback for GetShipCompanyTask; the list it receives always ends with the added 其它 entry.
 */
package com.jalvadex.wxd.base.task.deal;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.deal.model.WuliuCompany;

import java.util.List;

public abstract class ShipCompanyListener extends WxdErrorHandlingTask {
	public abstract void onShipCompanies(List<WuliuCompany> companylist);
}
