/*
 * Feeds share platforms into a grid, showing each one's icon and label in a cell that is reused
 * when the grid passes one back.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;

public class ShareItemAdapter extends BaseAdapter{
	private Context context;
	private SharePlatform[] items;
	
	public ShareItemAdapter(Context context, SharePlatform[] items){
		this.context = context;
		this.items = items;
	}
	
	public SharePlatform getEntry(int pos){
		return items[pos];
	}
	
	@Override
	public int getCount() {
		// A null array counts as an empty grid.
		return (items==null)?0:items.length;
	}

	@Override
	public Object getItem(int pos) {
		return getEntry(pos);
	}

	@Override
	public long getItemId(int id) {
		// The position doubles as the id.
		return id;
	}

	@Override
	public View getView(int pos, View cell, ViewGroup container) {
		// Only a new cell is inflated; a recycled cell keeps its views and just gets new content
		// below.
		if (cell == null) {
			cell = View.inflate(context, R.layout.item_share_grid, null);
		}
		
		ImageView imageView = (ImageView) ViewFinder.find(cell, R.id.iconView);
		TextView textView = (TextView) ViewFinder.find(cell, R.id.labelView);
		
		imageView.setImageResource(items[pos].getIconRes());
		
		// Colour is set on each bind so a recycled cell always uses the primary text colour.
		textView.setTextColor(context.getResources().getColor(R.color.textPrimary));
		textView.setText(items[pos].getLabel());
		
		return cell;
	}

}
