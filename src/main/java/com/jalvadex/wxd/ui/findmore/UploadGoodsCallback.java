/*
 * Rebuilds the goods of a note being edited from the item info query. Each entry of data is
 * matched by index to selectedItems and turned into a new Item or ProxyItem of the same kind. The
 * resulting list goes to addSelectedItems.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.QueryItemInfoListener;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills in the goods of an edited note: entry i of "data" completes selectedItems[i], keeping its
 * kind (own goods or proxy goods).
 */
class UploadGoodsCallback extends QueryItemInfoListener {
	final PersonalizedNoteEditorActivity activity;

	UploadGoodsCallback(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject obj) {
		if (obj == null || obj.isNull("data")) {
			return;
		}
		try {
			JSONArray array = obj.getJSONArray("data");
			List<Object> items = new ArrayList<Object>();
			// Stops at the shorter of the two lists: 3 entries for 5 selected goods fill only the
			// first 3.
			for (int i = 0; i < array.length() && i < activity.selectedItems.size(); i++) {
				JSONObject entry = array.getJSONObject(i);
				if (activity.selectedItems.get(i) instanceof ProxyItem) {
					ProxyItem item = new ProxyItem();
					item.setItemid(entry.getString("itemid"));
					item.setImgurl(entry.getString("itempicture"));
					// Scale 2 divides by 100: 1990 gives 19.90, stripping zeros gives 19.9, and
					// toPlainString keeps 1000 as 10 rather than 1E+1.
					item.setPrice(BigDecimal.valueOf(entry.getInt("itemprice"), 2).stripTrailingZeros().toPlainString());
					item.setTitle(entry.getString("itemtitle"));
					items.add(item);
				} else {
					Item item = new Item();
					item.setItemid(entry.getString("itemid"));
					item.setImg(entry.getString("itempicture"));
					// Own goods keep the integer as received, without the division by 100.
					item.setPrice(entry.getInt("itemprice"));
					item.setTitle(entry.getString("itemtitle"));
					items.add(item);
				}
			}
			activity.addSelectedItems(items);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
