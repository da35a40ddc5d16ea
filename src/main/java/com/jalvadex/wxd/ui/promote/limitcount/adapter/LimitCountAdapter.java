/*
 * Pages through the list of goods with batch prices for a pull-to-refresh list, 20 at a time. init
 * and refresh both request page 0, which BatchPriceLoadListener uses to replace the list; loadMore
 * requests pageIndex + 1, which is appended. That listener fills batchPrices, totalCount,
 * pageIndex and loading on this adapter. Each row shows one good and a stack of tier views, which
 * the row reuses, adds to or hides so a recycled row matches the good's rule count. Tapping a
 * row's edit area opens that good for editing through OpenBatchPriceListener.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.promote.AllBatchPriceItemTask;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.base.task.promote.model.BatchPriceItem;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.base.tip.PriceUnit;
import com.jalvadex.wxd.ui.deal.adapter.list.PullRefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LimitCountAdapter extends PullRefreshAdapter{

	/**
	 * Filled by BatchPriceLoadListener; OpenBatchPriceListener reads items from it by the row
	 * position tag.
	 */
	protected List<BatchPrice> batchPrices = new ArrayList<BatchPrice>();
	/**
	 * Set only after a successful load, so a failed loadMore asks for the same next page again.
	 */
	int pageIndex = 0;
	int totalCount = 0;
	Date loadTime;
	boolean loading;
	
	public LimitCountAdapter(Activity activity, PullToRefreshListView pullToRefreshListView)
	{
		super(activity,pullToRefreshListView);
	}

	private void loadPage(int pageIndex,int pageSize)
	{
		// Set before the task starts; BatchPriceLoadListener clears it on success and on both
		// error paths.
		loading = true;
		new AllBatchPriceItemTask(activity,pageIndex,pageSize).execute(new BatchPriceLoadListener(this,pageIndex));
	}
	
	@Override
	public void init() {
		loadPage(0,20);
	}

	@Override
	public void refresh() {
		loadPage(0, 20);
	}

	@Override
	public void loadMore() {
		loadPage(pageIndex + 1, 20);
	}
	
	public int getTotal()
	{
		return totalCount;
	}

	@Override
	public boolean isLoading() {
		return loading;
	}

	@Override
	public boolean hasMore() {
		// More pages exist while the list is non-empty and its size differs from the server total,
		// e.g. 40 of 45 gives true and 45 of 45 gives false; an empty list reports none.
		return this.getCount()>0 && this.getCount()!=this.getTotal() ;
	}

	@Override
	public int getCount() {
		return batchPrices==null?0:batchPrices.size();
	}

	@Override
	public Object getItem(int position) {
		return batchPrices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null)
		{
			convertView = View.inflate(activity, R.layout.item_limit_count, null);
			LinearLayout ll_edit = ViewFinder.find(convertView, R.id.ll_edit);
			// Attached once per inflated row; the click reads the position from the tag set on
			// ll_edit at every bind.
			ll_edit.setOnClickListener(new OpenBatchPriceListener(this));
		}
		
		final ImageView img_good = ViewFinder.find(convertView, R.id.img_good);
		final TextView tv_good_name = ViewFinder.find(convertView, R.id.tv_good_name);
		final TextView tv_price = ViewFinder.find(convertView, R.id.tv_price);
		final TextView tv_sold_num = ViewFinder.find(convertView, R.id.tv_sold_num);
		final TextView tv_store_num = ViewFinder.find(convertView, R.id.tv_store_num);
		final LinearLayout ll_batch_price = ViewFinder.find(convertView, R.id.ll_batch_price);
		
		LinearLayout ll_batch_edit = ViewFinder.find(convertView, R.id.ll_edit);
		ll_batch_edit.setTag(position);
		
		BatchPrice batchPrice=batchPrices.get(position);
		
		ImageLoader.getInstance().displayImage((batchPrice)
				.getImg(), img_good);
		tv_good_name.setText(batchPrice.getItemtitle());
		tv_price.setText("￥" + batchPrice.getAllPriceShow());
		tv_sold_num.setText("销量：" + batchPrice.getSalenums());
		tv_store_num.setText("库存：" + batchPrice.getStocknum());
		
		
		//刷新规则
		int newRuleNum = batchPrice.getBatchrule().size();
		// Loops over the larger of the rule count and the existing child count. With 2 children
		// and 4 rules, two views are inflated; with 4 children and 2 rules, the last two are
		// hidden. Surplus views are hidden and not removed, so the container never shrinks.
		int oldRuleNum = ll_batch_price.getChildCount();
		int ruleNum = newRuleNum>oldRuleNum?newRuleNum:oldRuleNum;
		for(int i=0; i<ruleNum;i++)
		{
			View batchItemView = null;
			if(i<oldRuleNum)
			{
				batchItemView = ll_batch_price.getChildAt(i);
			}else
			{
				batchItemView = View.inflate(activity, R.layout.item_limit_count_detail, null);
				ll_batch_price.addView(batchItemView);
			}
			if(i<newRuleNum)
			{
				TextView tv_order_num = ViewFinder.find(batchItemView, R.id.tv_order_num);
				TextView tv_discount = ViewFinder.find(batchItemView, R.id.tv_discount);
				TextView tv_price_range = ViewFinder.find(batchItemView, R.id.tv_price_range);
				BatchPriceItem item = batchPrice.getBatchrule().get(i);
				
				String favornum = item.getFavornum();
				tv_order_num = (TextView) (tv_order_num==null?ViewFinder.find(batchItemView, R.id.tv_order_num):tv_order_num);
				tv_order_num.setText( favornum + "件及以上");
				tv_discount.setText( item.getDiscount() + "折");
				// changestat holds a PriceUnit ordinal set by BatchPriceAdapter.setPriceUnit; a
				// value outside the enum's range would throw here.
				tv_price_range.setText("￥"+PriceFormatter.formatRange(item.getDiscount(), batchPrice.getPricemax(), batchPrice.getPricemin(), PriceUnit.values()[batchPrice.getChangestat()]));
				
				// The last visible tier gets its own background, and the others share a second
				// one.
				boolean isLast = i==newRuleNum-1;
				if(isLast)
				{
					batchItemView.setBackgroundResource(R.drawable.pmt_bg_product_rule5);
				}else
				{
					batchItemView.setBackgroundResource(R.drawable.pmt_bg_product_rule4);
				}
				
				batchItemView.setVisibility(View.VISIBLE);
				
			}else
			{
				batchItemView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
