package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.List;
import java.util.Set;

/**
 * SetActiveTask under the name the limit-time editor uses.
 */
public class UpdateActivityTask extends SetActiveTask {

	public UpdateActivityTask(Activity activity, String activeId, String activeName,
			long startDate, long endDate, List<Itemlist> itemList,
			int changeStat, Set<String> selectedIds) {
		super(activity, activeId, activeName, startDate, endDate, itemList, changeStat, selectedIds);
	}
}
