package com.jalvadex.wxd.base.task.freight;

import android.app.Activity;

import java.util.Map;

/**
 * 修改运费模板; params carry the template id ("templdateid") along with the fields. Answers a
 * FreightCreateListener, as FreightCreateTask does.
 */
public class FreightUpdateTask extends FreightCreateTask {

	public FreightUpdateTask(Activity activity, Map<String, Object> params) {
		super(activity, "/freight/updatetemplate", params);
	}
}
