/*
 * Backs the message center list with two message lists shown as one sequence, pinned messages
 * first and then regular ones. Each row shows a title and a formatted creation time and is
 * recycled through a tagged view holder. Refreshing the data also shows or hides the activity's
 * list view depending on whether any messages remain. A tap opens the detail screen with the
 * tapped message attached to the intent.
 */
package com.jalvadex.wxd.base.push;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.user.model.Msg;

import java.util.ArrayList;
import java.util.List;

class MsgListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	/**
	 * Both lists are read directly by position, so changes must be followed by
	 * notifyDataSetChanged to keep the count, rows and visibility in step.
	 */
	List<Msg> pinnedMsgs = new ArrayList<Msg>();
	List<Msg> regularMsgs = new ArrayList<Msg>();
	final MsgCenterActivity activity;

	MsgListAdapter(MsgCenterActivity msgCenterActivity) {
		this.activity = msgCenterActivity;
	}

	@Override
	public int getCount() {
		return pinnedMsgs.size() + regularMsgs.size();
	}

	@Override
	public Object getItem(int position) {
		// A negative offset means the position falls in the pinned block; for example, with 2
		// pinned and 3 regular, position 1 gives pinned index 1 and position 3 gives regular index
		// 1.
		int regularPosition = position - pinnedMsgs.size();
		if (regularPosition < 0) {
			return pinnedMsgs.get(position);
		}
		return regularMsgs.get(regularPosition);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View cv, ViewGroup parent) {
		MsgViewHolder h = null;
		// A fresh row is inflated and its holder stored as the tag; a recycled row reuses the
		// holder from its tag.
		if (cv == null) {
			h = new MsgViewHolder(this);
			cv = activity.getLayoutInflater().inflate(
					R.layout.msg_center_list_item_v03, null);
			h.titleView = (TextView) cv.findViewById(R.id.msg_title_view);
			h.timeView = (TextView) cv.findViewById(R.id.msg_time_view);
			cv.setTag(h);
		} else {
			h = (MsgViewHolder) cv.getTag();
		}
		Msg item = (Msg) getItem(position);
		h.titleView.setText(item.getTitle());

		// The createtime string must hold a decimal epoch-milliseconds value; a non-numeric or
		// null value makes Long.parseLong throw while the row is bound.
		String time = DateFormat.format("yyyy-MM-dd kk:mm",
				Long.parseLong(item.getCreatetime())).toString();
		h.timeView.setText(time);
		return cv;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

		// Visibility is updated only here, so the list hides when both lists are empty and
		// reappears once either one has items.
		if (pinnedMsgs.size() + regularMsgs.size() == 0) {
			activity.msg_center_listView.setVisibility(View.GONE);
		} else {
			activity.msg_center_listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position goes through getItem, so it uses the same pinned-then-regular
		// mapping as the rows.
		Intent intent = new Intent(activity.activity, MsgDetailActivity.class);
		intent.putExtra("Intent_Msg_Content",
				(Msg) getItem(position));
		activity.startActivity(intent);
	}

}
