/*
 * Handles a row tap in the item picker and branches on the picker's mode. In PiFaJia mode it
 * copies the tapped item into a BatchPrice and opens the count editor for it. In XianShiZheKou
 * mode it changes the item's selection, then refreshes the OK label and the selected-image strip.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;
import com.jalvadex.wxd.ui.promote.limitcount.AddEditLimitCountActivity;

import java.util.ArrayList;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final SelectItemLimitTimeActivity activity;

	ItemClickListener(SelectItemLimitTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		switch (activity.mode) {
		case PiFaJia:
			// position - 1 skips the header row that the pull-to-refresh list places ahead of the
			// adapter's rows, so tapping position 1 reads item 0.
			Itemlist ret = activity.selectAdapter.getItemAt(position - 1);
			BatchPrice results = new BatchPrice();
			results.setItemid(ret.getItemid());
			results.setItemtitle(ret.getTitle());
			results.setImg(ret.getImg());
			results.setPricemax(ret.getPricemax());
			results.setPricemin(ret.getPricemin());
			results.setSalenums(ret.getSalenums());
			results.setStocknum(ret.getStocknum());
			// The rule list starts empty rather than null.
			results.setBatchrule(new ArrayList<>());
			Intent intent = new Intent(activity.activity,
					AddEditLimitCountActivity.class);
			intent.putExtra("batchPrice", results);
			// Request code 3 is the one the picker's onActivityResult checks before passing a -3
			// result up.
			activity.startActivityForResult(intent, 3);
			break;
		case XianShiZheKou:
			activity.selectAdapter.selectItem(position - 1);//配唯更改状态
			activity.updateOkButtonText();
			activity.selectedImageAdapter.notifyDataSetChanged();
			activity.limit_time_select_selimgs.scrollTo(Integer.MAX_VALUE);
			break;
		}
	}
}
