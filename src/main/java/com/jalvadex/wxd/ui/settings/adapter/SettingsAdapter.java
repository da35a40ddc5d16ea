/*
 * List adapter that shows UpdateInfo items as settings rows. Each row shows versionName as its
 * title and downloadUrl as a description, plus a dot when forceUpdate is set. Row backgrounds and
 * margins depend only on position.
 */
package com.jalvadex.wxd.ui.settings.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.base.ui.view.ViewFinder;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.settings.model.UpdateInfo;

import java.util.ArrayList;

public class SettingsAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<UpdateInfo> items;

	public SettingsAdapter(Context context, ArrayList<UpdateInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null rather than throwing.
		if (position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when one is given. Because of that, every property below is set
		// on both branches, so no state is left over from an earlier position.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.settings_item, null);
		}
		UpdateInfo updateInfo = items.get(position);
		View info = ViewFinder.find(convertView, R.id.ll_settings_info);
		Resources res = context.getResources();
		Drawable startBackgroup = res.getDrawable(R.drawable.item_header_background);
		Drawable centerBackgroup = res.getDrawable(R.drawable.item_bg_center);
		Drawable endBackgroup = res.getDrawable(R.drawable.item_bg_footer);
		// Rows 0-3 form the first group, rows from 4 on the second one
		if (position == 0 || position == 4) {
			// This branch is checked first, so in a one-item list the single row, although it is
			// also the last, gets the header drawable.
			info.setBackgroundDrawable(startBackgroup);
		}
		else if (position == 3 || position == items.size() - 1) {
			// With 8 items, rows 3 and 7 get the center drawable, rows 0 and 4 get the header and
			// rows 1, 2, 5 and 6 get the footer.
			info.setBackgroundDrawable(centerBackgroup);
		}
		else {
			info.setBackgroundDrawable(endBackgroup);
		}
		if (position == 4) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) info.getLayoutParams();
			// Only row 4 gets the 30 dp top gap. The cast requires the row's layout params to be
			// LinearLayout params.
			layoutParams.setMargins(0, DensityUtil.dip2px(context, 30f), 0, 0);
			info.setLayoutParams(layoutParams);
		}
		else {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) info.getLayoutParams();
			// Other rows reset the margin to zero because a recycled view may previously have been
			// row 4.
			layoutParams.setMargins(0, 0, 0, 0);
			info.setLayoutParams(layoutParams);
		}
		TextView tvTitle2 = (TextView) ViewFinder.find(convertView, R.id.tv_settings_title);
		tvTitle2.setText(updateInfo.versionName);
		TextView tvDescription = (TextView) ViewFinder.find(convertView, R.id.tv_settings_description);
		// Only null hides the description, and GONE means it takes no space; an empty string stays
		// VISIBLE.
		if (updateInfo.downloadUrl == null) {
			tvDescription.setVisibility(View.GONE);
		}
		else {
			tvDescription.setVisibility(View.VISIBLE);
			tvDescription.setText(updateInfo.downloadUrl);
		}
		View dotView = ViewFinder.find(convertView, R.id.iv_settings_point);
		if (updateInfo.forceUpdate) {
			dotView.setVisibility(View.VISIBLE);
		}
		else {
			dotView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
