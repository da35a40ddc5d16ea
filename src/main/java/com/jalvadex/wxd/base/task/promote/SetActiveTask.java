/*
 * Builds and sends a promotion update to /active/setactive from an id, a name, a time window, a
 * list of items and a set of selected item ids. The constructor only stores these values.
 * saveCookies turns them into request parameters and encodes the items as a JSON array string.
 * handleResponse ignores the body and calls onSuccess on the listener, which must be a
 * SetActiveCallback.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetActiveTask extends WxdHttpTask {

	@Override
	public void handleResponse(JSONObject response) {
		((SetActiveCallback) listener).onSuccess();
	}

	String activeId;
	String activeName;
	long startTime;
	long endTime;
	List<Itemlist> itemList;
	int changeStat;
	
	/**
	 * selectedIds and itemList must be non-null, because saveCookies iterates both.
	 */
	Set<String> selectedIds;
	/**
	 * The first loop in saveCookies fills this set and the second loop reads it, so the listed
	 * items must be processed before the selected-only pass.
	 */
	Set<String> addedItemIds = new HashSet<String>();
	
	public SetActiveTask(Activity activity, String activeId, String activeName,
			long startDate, long endDate, List<Itemlist> itemList,
			int changeStat, Set<String> selectedIds) {
		super(activity, "/active/setactive", false);
		this.activeId = activeId;
		this.activeName = activeName;
		startTime = startDate;
		endTime = endDate;
		this.itemList = itemList;
		this.changeStat = changeStat;
		this.selectedIds = selectedIds;
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
		try {
			parameters.put("activeid", activeId);
			parameters.put("activename", activeName);
			parameters.put("isactivenameset", stringStatus(activeName));

			parameters.put("starttime", startTime);
			// A time of zero or less is still sent but flagged 0, and any positive time is flagged
			// 1; the end time below follows the same rule.
			parameters.put("isstarttimeset", startTime > 0 ? 1 : 0);

			parameters.put("endtime", endTime);
			parameters.put("isendtimeset", endTime > 0 ? 1 : 0);

			JSONArray itemlistJson = new JSONArray();
			for (Itemlist i : itemList) {
				JSONObject j = new JSONObject();
				String itemid = i.getItemid();
				j.put("itemid", itemid);
				j.put("buylimit", "");
				
				// Scales the item's discount by 1000 and truncates the result, e.g. 9.5 becomes
				// 9500 and 8.2555 becomes 8255.
				j.put("discount", BigDecimal.valueOf(i.getNowZhekou())
						.multiply(BigDecimal.valueOf(1000))
						.intValue());
				j.put("changestat", changeStat);
				
				// An item that is both listed and selected gets type 3, and a listed item that is
				// not selected gets type 1.
				if (selectedIds.contains(itemid)) {
					j.put("type", 3);
				} else {
					
					j.put("type", 1);
				}
				itemlistJson.put(j);
				addedItemIds.add(itemid);
			}
			// selected items that are not in the list are sent with type 2
			for (String itemid : selectedIds) {
				if (!addedItemIds.contains(itemid)) {
					JSONObject j = new JSONObject();
					j.put("itemid", itemid);
					j.put("buylimit", "");
					j.put("discount", 10);
					j.put("changestat", changeStat);
					j.put("type", 2);
					itemlistJson.put(j);
				}
			}
			parameters.put("itemlist", itemlistJson.toString());
			parameters.put("isitemlistset", 1);
		} catch (JSONException e) {
			// The RuntimeException return type lets this line use throw, so the compiler sees the
			// branch end while the JSONException itself propagates unchecked.
			throw rethrow(e);
		}
	}

	// rethrows the checked exception unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased at run time, so the original exception object is thrown as
		// it is.
		throw (T) thrown;
	}

}
