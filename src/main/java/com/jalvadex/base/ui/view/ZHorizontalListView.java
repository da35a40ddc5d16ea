/*
 * Lays the adapter's views side by side in one horizontal LinearLayout inside a
 * HorizontalScrollView. setAdapter moves a DataSetObserver from the old adapter to the new one.
 * Each change or invalidation removes every item view and builds all of them again from position
 * 0, passing no view for reuse. The divider and its width come from XML attributes.
 */
package com.jalvadex.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.jalvadex.base.R;

/**
 * A horizontally scrolling row of the adapter's views, separated by the divider (dividerWidth
 * wide). The row is rebuilt whenever the adapter's data changes.
 */
public class ZHorizontalListView extends HorizontalScrollView {

	private final LinearLayout container;
	private ListAdapter adapter;
	private Drawable divider;
	private int dividerWidth;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuild();
		}

		@Override
		public void onInvalidated() {
			rebuild();
		}
	};

	public ZHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		// A WRAP_CONTENT width lets the row grow wider than the screen, so the scroll view has
		// something to scroll.
		addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZHorizontalListView);
			divider = a.getDrawable(R.styleable.ZHorizontalListView_android_divider);
			dividerWidth = a.getDimensionPixelSize(R.styleable.ZHorizontalListView_dividerWidth, 0);
			a.recycle();
		}
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first, so a replaced adapter no longer triggers rebuilds
		// of this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		rebuild();
	}

	private void rebuild() {
		container.removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// Dividers go only between items, so n items get n−1 gaps. They appear only when
			// dividerWidth is positive, so a divider drawable with width 0 is never shown.
			if (i > 0 && dividerWidth > 0) {
				ImageView gap = new ImageView(getContext());
				gap.setImageDrawable(divider);
				gap.setScaleType(ImageView.ScaleType.FIT_XY);
				container.addView(gap, new LinearLayout.LayoutParams(dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT));
			}
			View child = adapter.getView(i, null, container);
			container.addView(child);
		}
	}

	/**
	 * Scrolls to x once the row has been laid out, kept within the scroll range (so
	 * Integer.MAX_VALUE shows the end).
	 */
	public void scrollTo(final int x) {
		// Posting the scroll defers it until pending layout has run, when the row's width and the
		// scroll range are known.
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(x, getScrollY());
			}
		});
	}
}
