/*
 * Backs a pull-to-refresh list of time-limited discount activities, which it loads from
 * ActInfoListTask in pages of 20. init and refresh request page 0, and loadMore requests the page
 * after pageIndex. Each request is answered by an ActInfoLoadCallback, which writes loading,
 * pageIndex, totalCount and the list back into this adapter. getView compares each activity
 * against the server clock to decide whether it has not started, has ended or is running, and
 * shows or hides the edit, delete and show-now controls to match. Edit and delete clicks find
 * their activity through the row position stored as the view tag.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.promote.ActInfoListTask;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;
import com.jalvadex.wxd.ui.deal.adapter.list.PullRefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 活动清单适配器
 */
public class ActInfoListAdapter extends PullRefreshAdapter {
	/**
	 * 已加载的活动列表
	 */
	protected List<ActInfo> actList = new ArrayList<ActInfo>();
	/**
	 * Set true by loadPage and set false again by ActInfoLoadCallback, whether the request
	 * succeeds or fails.
	 */
	boolean loading;
	/**
	 * Last page that loaded successfully, written only by the callback; loadMore asks for the page
	 * after it.
	 */
	int pageIndex;
	/**
	 * Total reported by the server in its last reply; hasMore compares the loaded size against it.
	 */
	int totalCount;
	Date lastUpdateTime;

	public ActInfoListAdapter(Activity activity, PullToRefreshListView listView) {
		super(activity, listView);
		pageIndex = 0;
		totalCount = 0;
	}

	private void loadPage(int pageNum, int pageSize) {
		loading = true;
		ActInfoListTask actInfoTask = new ActInfoListTask(activity, pageNum, pageSize);
		actInfoTask.execute(new ActInfoLoadCallback(this, pageNum));
	}

	@Override
	public void init() {
		int pageNum = 0;
		int pageSize = 20;
		loadPage(pageNum, pageSize);
	}

	@Override
	public void refresh() {
		int pageNum = 0;
		int pageSize = 20;
		loadPage(pageNum, pageSize);
	}

	@Override
	public void loadMore() {
		// Example: with pages 0 and 1 loaded, pageIndex is 1, so this asks for page 2; a failed
		// request leaves pageIndex unchanged, so calling again retries page 2.
		int pageNum = pageIndex + 1;
		int pageSize = 20;
		loadPage(pageNum, pageSize);
	}

	public int getTotalCount() {
		return totalCount;
	}

	@Override
	public boolean isLoading() {
		return loading;
	}

	@Override
	public boolean hasMore() {
		// Example: 20 of 45 loaded gives true, 45 of 45 gives false, and nothing loaded gives
		// false whatever the total.
		return getCount() > 0 && getCount() != getTotalCount();
	}

	@Override
	public int getCount() {
		return actList == null ? 0 : actList.size();
	}

	@Override
	public Object getItem(int position) {
		return actList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView titleTextView;
		TextView startTimeTextView;
		TextView endTimeTextView;
		TextView statusTextView;
		LinearLayout optContainerLinearLayout;
		LinearLayout actEditLL;
		LinearLayout actDelLL;
		ImageView actDelIY;
		// Listeners are attached only when a view is inflated; they read the position from the
		// tag, so a recycled view routes clicks to the row it currently shows.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.actdiscount_item_list_layout, null);
			actEditLL = (LinearLayout) ViewFinder.find(convertView, R.id.actiondiscount_item_id_edit);
			actEditLL.setOnClickListener(new EditActClickListener(this));

			actDelLL = (LinearLayout) ViewFinder.find(convertView, R.id.actiondiscount_item_id_del);
			actDelLL.setOnClickListener(new DeleteActClickListener(this));

		}
		titleTextView = (TextView) ViewFinder.find(convertView, R.id.actiondiscount_item_id_title);
		startTimeTextView = (TextView) ViewFinder.find(convertView, R.id.actiondiscount_item_id_start_time);
		endTimeTextView = (TextView) ViewFinder.find(convertView, R.id.actiondiscount_item_id_end_time);
		statusTextView = (TextView) ViewFinder.find(convertView, R.id.actiondiscount_item_id_status);
		optContainerLinearLayout = (LinearLayout) ViewFinder.find(convertView, R.id.actiondiscount_item_id_opt_container);
		actEditLL = (LinearLayout) ViewFinder.find(convertView, R.id.actiondiscount_item_id_edit);
		actDelLL = (LinearLayout) ViewFinder.find(convertView, R.id.actiondiscount_item_id_del);
		actDelIY = (ImageView) ViewFinder.find(convertView, R.id.actiondiscount_item_id_del_icon);
		// Tags are reset on every bind because a recycled view still carries the position of its
		// previous row.
		actEditLL.setTag(position);
		actDelLL.setTag(position);

		LinearLayout actshowContainer = (LinearLayout) ViewFinder.find(convertView, R.id.actiondiscount_item_id_shownow_container);
		ImageView actshowIY = (ImageView) ViewFinder.find(convertView, R.id.actiondiscount_item_id_shownow_icon);
		// Show-now is hidden first on every bind, so a recycled row that showed a running activity
		// does not keep it visible; only the running case below turns it back on.
		actshowContainer.setVisibility(View.GONE);
		actshowIY.setVisibility(View.GONE);

		ActInfo actInfo = actList.get(position);
		Date nowDate = ServerTime.getInstance().getServerTime();
		int actState = 1;
		// Start and end are in seconds and are scaled to milliseconds to match Date.getTime; 1000L
		// makes the product a long, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
		long actStartTime = actInfo.getStarttime() * 1000L;
		long actEndTime = actInfo.getEndtime() * 1000L;
		// Both boundaries count as running: now equal to the start or the end falls into the third
		// branch, not into not-started or ended.
		if (nowDate.getTime() < actStartTime) {
			// 说明活动还没开始
			statusTextView.setBackgroundResource(R.drawable.act_status_noshow);
			statusTextView.setText("未开始");
			actState = 1;
		} else if (actEndTime < nowDate.getTime()) {
			// 说明活动已经结束
			statusTextView.setBackgroundResource(R.drawable.act_status_end);
			statusTextView.setText("已结束");
			actState = 2;
		} else if (actStartTime <= nowDate.getTime() && nowDate.getTime() <= actEndTime) {
			// 说明活动正在进行
			statusTextView.setBackgroundResource(R.drawable.act_status_process);
			statusTextView.setText("进行中");
			actState = 3;
		} else {
			statusTextView.setText("未知");
			statusTextView.setBackgroundResource(R.drawable.act_status_noshow);
			actState = 4;
		}
		int grayColor = activity.getResources().getColor(R.color.tips_gray_color);
		int actionOptGray = activity.getResources().getColor(R.color.actction_opt_gray);
		int actionOptGreen = activity.getResources().getColor(R.color.actction_opt_green);

		// An ended activity loses its whole options row and is drawn in gray; every other state
		// gets the options row and the normal colors.
		if (actState == 2) {
			// 已经结束
			optContainerLinearLayout.setVisibility(View.GONE);
			titleTextView.setTextColor(grayColor);
			startTimeTextView.setTextColor(grayColor);
			endTimeTextView.setTextColor(grayColor);
		} else {
			titleTextView.setTextColor(actionOptGray);
			startTimeTextView.setTextColor(actionOptGreen);
			endTimeTextView.setTextColor(actionOptGreen);
			optContainerLinearLayout.setVisibility(View.VISIBLE);
		}

		// A running activity cannot be deleted from here: its delete control is hidden and
		// show-now is shown instead.
		if (actState == 3) {
			actDelLL.setVisibility(View.GONE);
			actDelIY.setVisibility(View.GONE);
			actshowContainer.setVisibility(View.VISIBLE);
			actshowIY.setVisibility(View.VISIBLE);
		} else {
			actDelLL.setVisibility(View.VISIBLE);
			actDelIY.setVisibility(View.VISIBLE);
		}

		titleTextView.setText(actInfo.getActname());
		startTimeTextView.setText(DateUtils.format2("yyyy.MM.dd HH:mm", new Date(actStartTime)));
		endTimeTextView.setText(DateUtils.format2("yyyy.MM.dd HH:mm", new Date(actEndTime)));
		return convertView;
	}
}
