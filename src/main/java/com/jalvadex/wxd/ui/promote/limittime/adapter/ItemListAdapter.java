/*
 * Backs the pull-to-refresh list of item search results, loading pages of 20 from ItemSearchTask
 * for the current keyword. Each request carries an ItemLoadCallback that records the keyword it
 * was made with, so replies for an older keyword are dropped after setKeyword. Selection is kept
 * in the ItemCache singleton rather than here: getView reads it to draw each checkbox, and
 * selectItem toggles it. type decides whether rows show the checkbox or the action icon.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.promote.ItemSearchTask;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;
import com.jalvadex.wxd.ui.deal.adapter.list.PullRefreshAdapter;
import com.jalvadex.wxd.ui.promote.limittime.PromotionType;
import com.jalvadex.wxd.ui.promote.limittime.itemcache.ItemCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品搜索结果列表适配器
 */
public class ItemListAdapter extends PullRefreshAdapter {
	/**
	 * 已加载的商品列表
	 */
	protected List<Itemlist> items = new ArrayList<Itemlist>();
	boolean loading;
	/**
	 * Starts empty, so init searches with ""; each callback compares its own copy against this
	 * field.
	 */
	String keyword = "";
	int pageIndex;
	int totalCount;
	Date lastUpdateTime;
	PromotionType type;

	public ItemListAdapter(Activity activity, PullToRefreshListView actualListView, PromotionType type) {
		super(activity, actualListView);
		pageIndex = 0;
		totalCount = 0;
		this.type = type;
	}

	private void loadPage(int pageNum, int pageSize) {
		loading = true;
		ItemSearchTask itemSearchTask = new ItemSearchTask(activity, "1", "0", keyword, pageNum, pageSize);
		itemSearchTask.execute(new ItemLoadCallback(this, pageNum));
	}

	public Itemlist getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public void init() {
		int pageNum = 0;
		int pageSize = 20;
		loadPage(pageNum, pageSize);
	}

	/**
	 * The keyword is set before loadPage so that the new callback captures it; the list is cleared
	 * at once and shown empty while page 0 is pending.
	 */
	public void setKeyword(String keyworddd) {
		this.keyword = keyworddd;
		items.clear();
		int pageNum = 0;
		int pageSize = 20;
		loadPage(pageNum, pageSize);
		notifyDataSetChanged();
	}

	@Override
	public void refresh() {
		int pageNum = 0;
		int pageSize = 20;
		loadPage(pageNum, pageSize);
	}

	/**
	 * Toggles the item in the cache that DiscountItemAdapter and ItemImageAdapter take their lists
	 * from, then redraws so the checkbox changes.
	 */
	public void selectItem(int position) {
		ItemCache.getInstance().toggle(items.get(position));
		notifyDataSetChanged();
	}

	@Override
	public void loadMore() {
		// pageIndex advances only when a reply is accepted, so after a failure this asks for the
		// same page again.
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
		// Example: 20 of 45 loaded gives true, 45 of 45 gives false, and an empty result gives
		// false.
		return getCount() > 0 && getCount() != getTotalCount();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView itemSelected;
		ImageView itemImageView;
		TextView titleTextView;
		TextView allPriceTextView;
		TextView saleNumsTextView;
		TextView stockNumsTextView;
		ImageView actionIconImageView;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.promotionlist_item_layout, null);
		}
		itemSelected = (ImageView) ViewFinder.find(convertView, R.id.promotionlist_item_id_select);

		itemImageView = (ImageView) ViewFinder.find(convertView, R.id.promotionlist_item_id_img);
		titleTextView = (TextView) ViewFinder.find(convertView, R.id.promotionlist_item_id_title);
		allPriceTextView = (TextView) ViewFinder.find(convertView, R.id.promotionlist_item_id_all_allprice);
		saleNumsTextView = (TextView) ViewFinder.find(convertView, R.id.promotionlist_item_id_sell_count);
		stockNumsTextView = (TextView) ViewFinder.find(convertView, R.id.promotionlist_item_id_stock_count);
		actionIconImageView = (ImageView) ViewFinder.find(convertView, R.id.promotionlist_item_id_select_icon);

		Itemlist itemlist = items.get(position);
		// For PiFaJia the selection checkbox is hidden; for every other type the action icon is
		// hidden instead.
		if (type == PromotionType.PiFaJia) {
			// 批发价商品没有选择操作
			itemSelected.setVisibility(View.GONE);
		} else {
			actionIconImageView.setVisibility(View.GONE);
		}
		// Selection is matched by item id, so an item returned by a new search still shows as
		// selected if its id is in the cache.
		if (ItemCache.getInstance().contains(itemlist.getItemid())) {
			// 商品已经被选择
			itemSelected.setImageResource(R.drawable.searchitem_checkbox_true);
		} else {
			itemSelected.setImageResource(R.drawable.searchitem_checkbox_false);
		}

		ImageLoader.getInstance().displayImage(itemlist.getImg(), itemImageView);
		titleTextView.setText(itemlist.getTitle());
		allPriceTextView.setText("￥" + itemlist.getAllPriceShow());
		saleNumsTextView.setText("销量:" + itemlist.getSalenums());
		stockNumsTextView.setText("库存:" + itemlist.getStocknum());
		return convertView;
	}
}
