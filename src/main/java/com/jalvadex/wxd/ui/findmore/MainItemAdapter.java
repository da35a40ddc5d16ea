/*
 * Shows the activity's shared selectedItems list as a strip of thumbnails, with one inflated view
 * per entry. Each entry's image URL is read from whichever of the three model types it is: Item,
 * ProxyItem or ActivityItem. The image is then handed to the shared ImageLoader.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

class MainItemAdapter extends BaseAdapter
{
	final InsertItemMainActivity activity;

	MainItemAdapter(InsertItemMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return activity.selectedItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.selectedItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are plain positions, so they shift when an earlier entry is removed from
		// selectedItems.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh view is inflated on every call and convertView is ignored, so a row never reuses
		// another row's image view.
		View view = LayoutInflater.from(activity.activity).inflate(R.layout.v6_note_insert_item, null);
		ImageView img = (ImageView)view.findViewById(R.id.v6_img);
		Object o = activity.selectedItems.get(position);
		// An entry of any other type is still given a row, but no image is requested for it.
		if (o instanceof Item)
		{
			Item item = (Item)o;
			ImageLoader.getInstance().displayImage(item.getImg(), img);
		}
		else if (o instanceof ProxyItem)
		{
			ProxyItem item = (ProxyItem)o;
			ImageLoader.getInstance().displayImage(item.getImgurl(), img);
		}
		else if (o instanceof ActivityItem)
		{
			ActivityItem item = (ActivityItem)o;
			ImageLoader.getInstance().displayImage(item.getLogourl(), img);
		}
		return view;
	}
}
