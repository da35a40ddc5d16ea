/*
 * Handles a tap on a row's delete control. It reads the row position from the view tag, looks up
 * that activity and opens a confirmation dialog whose OK handler is a DeleteActConfirmListener
 * holding the activity.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.view.View;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;

class DeleteActClickListener implements View.OnClickListener {
	final ActInfoListAdapter adapter;

	DeleteActClickListener(ActInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is set in getView on each bind, so it names the row currently shown.
		int position = (Integer) v.getTag();
		ActInfo actInfo = adapter.actList.get(position);

		new SimpleDialogBuilder(adapter.activity).setTitle("删除限时折扣")
				.setMessage("即将删除" + '"' + actInfo.getActname() + '"' + "限时折扣，是否确定？")
				.showWithOkCallback(new DeleteActConfirmListener(this, actInfo, position)).show();
	}
}
