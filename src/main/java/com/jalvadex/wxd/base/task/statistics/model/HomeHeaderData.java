/*
 * Holds the home header figures and renders them as display strings.
 */
package com.jalvadex.wxd.base.task.statistics.model;

import com.jalvadex.base.model.SdbRecord;
import com.jalvadex.wxd.ui.statistics.cache.NumberFormatter;

public class HomeHeaderData extends SdbRecord {
	public int tosendnum;

	public float brokeagetotal;

	public float revenuetotal;
	
	public String getTosendnum(){
		return ""+tosendnum;
	}
	
	public String getBrokeagetotal(){
		// Divides by 100 before formatting and prefixes ￥, so 12345 becomes about 123.45 in float.
		return "￥"+NumberFormatter.formatCountPrecise(brokeagetotal/100);
	}
	
	public String getRevenuetotal(){
		return "￥"+NumberFormatter.formatCountPrecise(revenuetotal/100);
	}
}
