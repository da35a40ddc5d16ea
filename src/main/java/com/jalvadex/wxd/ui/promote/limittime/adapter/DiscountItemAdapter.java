/*
 * Lists the items held by ItemCache for a discount and lets the user type a discount for each
 * item, which DiscountTextWatcher writes back into its Itemlist. Because rows are recycled, the
 * adapter keeps the position that owns focus, set by EditTextFocusListener, and a map from each
 * discount EditText to the position it last showed. getView and refocus use these to put the
 * cursor back after a redraw. applyDiscount sets one discount on every item, and discountMode
 * chooses the unit used to show discounted prices.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.adapter.BaseListAdapter;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;
import com.jalvadex.wxd.base.tip.PriceUnit;
import com.jalvadex.wxd.ui.promote.limittime.itemcache.ItemCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品列表适配器
 */
public class DiscountItemAdapter extends BaseListAdapter<Itemlist> {

	Handler handler = new Handler();
	/**
	 * Each inflated EditText maps to the position it was last bound to; getView replaces the entry
	 * on every bind, so there is one entry per inflated row.
	 */
	Map<EditText, Integer> editTextPositions = new HashMap<EditText, Integer>();

	public DiscountItemAdapter(Context context) {
		super(context, ItemCache.getInstance().getItems());
	}

	/**
	 * Linear scan that returns the first EditText bound to the position, or null when no inflated
	 * row shows it, for example after it has scrolled off.
	 */
	EditText findEditTextByPosition(int position) {
		for (Map.Entry<EditText, Integer> entry : editTextPositions.entrySet()) {
			if (entry.getValue() == position) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * Focus is requested through the handler about 50 ms later, on a later turn of the main
	 * looper, and only when some EditText currently shows the focused position.
	 */
	public void refocus() {
		if (findEditTextByPosition(focusedPosition) != null) {
			handler.postDelayed(new FocusEditTextRunnable(this), 50);
		}
	}

	/**
	 * -1 after clearFocusedPosition means no row; as an int field it starts at 0, so the first row
	 * counts as focused until it is cleared or changed.
	 */
	int focusedPosition;

	/**
	 * 折扣模式，默认分
	 */
	PriceUnit discountMode = PriceUnit.fen;

	public void setDiscountMode(PriceUnit mode) {
		this.discountMode = mode;
		notifyDataSetChanged();
	}

	/**
	 * 为所有商品统一设置折扣
	 */
	public void applyDiscount(String discount) {
		// discount must be non-empty because charAt(0) is read first. A leading dot gets a 0
		// prefix, and zero or unparseable input falls back to 0.01: ".5" gives 0.5, "0" gives
		// 0.01, "abc" gives 0.01.
		double nowZhekou = 0.01;
		if (discount.charAt(0) == '.') {
			discount = "0" + discount;
		}
		try {
			nowZhekou = Double.parseDouble(discount);
			if (nowZhekou == 0) {
				nowZhekou = 0.01;
			}
		} catch (Exception e) {
		}
		for (Itemlist item : items) {
			item.setNowZhekou(nowZhekou);
		}
		notifyDataSetChanged();
	}

	public void clearFocusedPosition() {
		focusedPosition = -1;
	}

	public PriceUnit getDiscountMode() {
		return discountMode;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Button itmeRemoveButton;
		TextView disCountPriceTextView;
		EditText nowZhekouEditText;
		TextView jsTextView;
		// Listeners are attached only when a view is inflated; each one reads the row from the
		// tag, so edits on a recycled view reach its current item.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.promotion_discount_item_list_layout, null);
			itmeRemoveButton = (Button) ViewFinder.find(convertView, R.id.discount_item_id_select);
			itmeRemoveButton.setOnClickListener(new SelectItemClickListener(this));

			disCountPriceTextView = (TextView) ViewFinder.find(convertView, R.id.discount_item_id_now_discountprice);
			nowZhekouEditText = (EditText) ViewFinder.find(convertView, R.id.discount_item_id_now_zhekou);
			jsTextView = (TextView) ViewFinder.find(convertView, R.id.discount_item_id_jisuan);
			nowZhekouEditText.addTextChangedListener(new DiscountTextWatcher(this, jsTextView, nowZhekouEditText,
					disCountPriceTextView));
			nowZhekouEditText.setOnFocusChangeListener(new EditTextFocusListener(this));
			jsTextView.setOnClickListener(new ShowKeyboardClickListener(this, nowZhekouEditText));
		}
		nowZhekouEditText = (EditText) ViewFinder.find(convertView, R.id.discount_item_id_now_zhekou);
		itmeRemoveButton = (Button) ViewFinder.find(convertView, R.id.discount_item_id_select);
		final ImageView itemImageView = (ImageView) ViewFinder.find(convertView, R.id.promotionlist_item_id_img);
		final TextView titleTextView = (TextView) ViewFinder.find(convertView, R.id.promotionlist_item_id_title);
		final TextView allPriceTextView = (TextView) ViewFinder.find(convertView, R.id.promotionlist_item_id_all_allprice);
		final TextView saleNumsTextView = (TextView) ViewFinder.find(convertView, R.id.promotionlist_item_id_sell_count);
		final TextView stockNumsTextView = (TextView) ViewFinder.find(convertView, R.id.promotionlist_item_id_stock_count);
		disCountPriceTextView = (TextView) ViewFinder.find(convertView, R.id.discount_item_id_now_discountprice);
		jsTextView = (TextView) ViewFinder.find(convertView, R.id.discount_item_id_jisuan);

		Itemlist item = items.get(position);
		// Tags are refreshed on every bind so that the watcher, the remove button and the label
		// point at this row's item.
		nowZhekouEditText.setTag(position);
		jsTextView.setTag(position);
		itmeRemoveButton.setTag(position);

		ImageLoader.getInstance().displayImage(item.getImg(), itemImageView);
		titleTextView.setText(item.getTitle());
		allPriceTextView.setText("￥" + item.getAllPriceShow());
		saleNumsTextView.setText("销量:" + item.getSalenums());
		stockNumsTextView.setText("库存:" + item.getStocknum());

		editTextPositions.put(nowZhekouEditText, position);
		// setText fires DiscountTextWatcher, which reads the tag set above, so the tag must be set
		// first or the value would be written into the item this view showed before.
		nowZhekouEditText.setText(item.getNowZhekouShow());
		disCountPriceTextView.setText("￥" + item.getDisCountPriceShow(discountMode));

		// The focused row takes focus again with the cursor after its last character; every other
		// row drops focus so a recycled view does not keep it.
		if (focusedPosition == position) {
			nowZhekouEditText.requestFocus();
			CharSequence charSequence = nowZhekouEditText.getText().toString();
			int ke = charSequence.length();
			nowZhekouEditText.setSelection(ke);
		} else {
			nowZhekouEditText.clearFocus();
		}

		return convertView;
	}

}
