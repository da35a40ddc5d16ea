/*
 * List adapter for picking at most one activity from the paged activities list. It keeps its own
 * copy of the already selected activities and toggles a row's selectedMap entry on click. It
 * reports each change to the hosting activity, which must implement SelectActivitiesItemCallback.
 * Each row shows the activity's logo, name and a checkbox bound to selectedMap.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class InsertActivitiesItemAdapter extends BaseActivitiesItemAdapter
{
	/**
	 * Implemented by the hosting Activity. The constructor casts the activity to this type, so any
	 * other activity throws ClassCastException.
	 */
	public interface SelectActivitiesItemCallback
	{
		void onActivitiesSelected(Object item);

		void onActivitiesUnSelected(Object item);
	}

	/**
	 * Copy used only for the one-item limit. The base class's markSelected reads the list passed
	 * to the constructor instead.
	 */
	List selectedActivities = new ArrayList();
	SelectActivitiesItemCallback callback;

	public InsertActivitiesItemAdapter(Activity activity, PullToRefreshListView refreshListView, List selectedActivities)
	{
		super(activity, refreshListView, selectedActivities);
		this.selectedActivities.addAll(selectedActivities);
		callback = (SelectActivitiesItemCallback)activity;

		UserInfo self = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
	}

	/**
	 * Replaces the copy's contents, and null or empty input leaves it empty. Neither the base
	 * class's list nor selectedMap is touched.
	 */
	public void setSelectedActivities(List selectedActivities)
	{
		this.selectedActivities.clear();
		if (selectedActivities != null && selectedActivities.size() > 0)
		{
			this.selectedActivities.addAll(selectedActivities);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ActivityItem item = items.get(position);
		final ViewHolder holder;
		// Reuses convertView and its tagged ViewHolder when one is given, inflating and tagging a
		// new row only the first time.
		if (convertView == null)
		{
			convertView = View.inflate(activity, R.layout.v6_insert_activities_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		// only one activity may be selected at a time
		convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Unboxing needs a selectedMap entry for this position, and markSelected creates
				// one for every loaded row.
				if (selectedMap.get(position))
				{
					selectedMap.put(position, false);
					callback.onActivitiesUnSelected(item);
				}
				else
				{
					// In this class the copy changes only in the constructor and
					// setSelectedActivities. The limit therefore depends on the host refreshing
					// the copy after each callback. With one activity already held, clicking
					// another row keeps it unchecked and shows a toast.
					if (selectedActivities.size() >= 1)
					{
						selectedMap.put(position, false);
						D.t(activity, "您最多只能添加1条哦");
					}
					else
					{
						selectedMap.put(position, true);
						callback.onActivitiesSelected(item);
					}
				}
				holder.itemInsertActivitiesCheckbox.setChecked(selectedMap.get(position));
			}
		});
		ImageLoader.getInstance().displayImage(item.getLogourl(), holder.itemItemActivitiesImg);
		holder.itemItemActivitiesTitle.setText(item.getSaleshopname());
		// Rebinding the checkbox on every call makes a recycled view show this row's state, not
		// the previous row's.
		holder.itemInsertActivitiesCheckbox.setChecked(selectedMap.get(position));
		return convertView;
	}

	static class ViewHolder
	{
		@InjectView(R.id.item_insert_activities_checkbox)
		CheckBox itemInsertActivitiesCheckbox;
		@InjectView(R.id.item_item_activities_img)
		ImageView itemItemActivitiesImg;
		@InjectView(R.id.item_item_activities_title)
		TextView itemItemActivitiesTitle;

		public ViewHolder(View view)
		{
			// ButterKnife fills the three annotated fields from the row view, so the ids must
			// exist in the row layout.
			ButterKnife.inject(this, view);
		}
	}
}
