/*
 * Opens AddEditLimitTimeActivity for the tapped row's activity. It passes the ActInfo under the
 * "actInfo" extra and starts the activity for a result with request code 2, taking the row
 * position from the view tag set in getView.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.base.task.promote.model.ActInfo;
import com.jalvadex.wxd.ui.promote.limittime.AddEditLimitTimeActivity;

class EditActClickListener implements View.OnClickListener {
	final ActInfoListAdapter adapter;

	EditActClickListener(ActInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		ActInfo actInfo = adapter.actList.get(position);
		// 跳转到编辑页面
		Intent it = new Intent(adapter.activity, AddEditLimitTimeActivity.class);
		it.putExtra("actInfo", actInfo);
		adapter.activity.startActivityForResult(it, 2);
	}
}
