/*
 * Switches DealInfoActivity's logistics area between a text message and the tracking list whenever
 * the watched LogisticsAdapter reports a change. The activity is reached through the
 * DealInfoDisplayCallback that registered this observer.
 */
package com.jalvadex.wxd.ui.deal;

import android.database.DataSetObserver;
import android.view.View;

import com.jalvadex.wxd.ui.deal.adapter.LogisticsAdapter;

class WuliuStateObserver extends DataSetObserver {
	final DealInfoDisplayCallback callback;
	final LogisticsAdapter adapter;

	WuliuStateObserver(DealInfoDisplayCallback callback, LogisticsAdapter adapter) {
		this.callback = callback;
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		// Until the adapter reports that it has loaded, the list stays hidden and a querying
		// message is shown.
		if (adapter.isLoaded()) { // 加载完成
			// A finished load with zero entries shows the same message used when there is no
			// tracking id.
			if (adapter.getCount() == 0) {// 取不到物流信息
				callback.activity.deal_info_wuliu_state_msg.setText("暂时无法跟踪物流信息");
				callback.activity.deal_info_wuliu_state_msg.setVisibility(View.VISIBLE);
				callback.activity.deal_info_wuliu_state.setVisibility(View.GONE);
			} else { // 正常
				callback.activity.deal_info_wuliu_state_msg.setVisibility(View.GONE);
				callback.activity.deal_info_wuliu_state.setVisibility(View.VISIBLE);
			}
		} else { // 正在刷新数据
			callback.activity.deal_info_wuliu_state_msg.setText("正在查询...");
			callback.activity.deal_info_wuliu_state_msg.setVisibility(View.VISIBLE);
			callback.activity.deal_info_wuliu_state.setVisibility(View.GONE);
		}
	}
}
