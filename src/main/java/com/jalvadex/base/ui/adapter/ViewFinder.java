package com.jalvadex.base.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import com.jalvadex.base.R;

/**
 * Finds the child views of an adapter row and keeps each one in the row (a view holder), so a
 * child is still found by its layout id after the adapter has given it another id.
 */
public class ViewFinder extends com.jalvadex.base.ui.view.ViewFinder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View parent, int id) {
		SparseArray<View> holder = (SparseArray<View>) parent.getTag(R.id.view_finder_holder);
		if (holder == null) {
			holder = new SparseArray<View>();
			parent.setTag(R.id.view_finder_holder, holder);
		}
		View child = holder.get(id);
		if (child == null) {
			child = parent.findViewById(id);
			holder.put(id, child);
		}
		return (T) child;
	}

	public static <T extends View> T findView(View parent, int id) {
		return find(parent, id);
	}
}
