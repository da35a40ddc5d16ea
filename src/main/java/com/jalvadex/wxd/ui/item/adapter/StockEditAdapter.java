/*
 * Edits a product's stock rows, each with an attribute, a price in hundredths and a count. A lone
 * empty row is a placeholder with its delete button and header hidden; addRow turns it into a real
 * row instead of adding one, and removing the last row blanks it back into the placeholder, so the
 * list never runs empty. Input listeners write typed values into rows by the position in each
 * field's tag, and validateAll marks every row checked so the next bind shows error tips.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.base.ui.adapter.BaseListAdapter;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.base.ui.view.ZListViewNoScroll;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.model.Stock;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.base.tip.PriceUnit;
import com.jalvadex.wxd.ui.base.FormValidator;
import com.jalvadex.wxd.ui.base.Validator;

import java.math.BigDecimal;
import java.util.List;

public class StockEditAdapter extends BaseListAdapter<Stock> {
	ZListViewNoScroll listView;
	/**
	 * In read-only mode rows get no delete listener, the attribute field is disabled and the count
	 * is not range-checked.
	 */
	boolean readOnly;
	/**
	 * True while the single row is an empty placeholder rather than a real row.
	 */
	boolean placeholder;
	// Next id handed to a row's edit fields, so each field gets its own id
	int nextViewId = 0x8ba;
	boolean validated;
	Handler handler;
	FormValidator tipHelper;
	int textColor;
	int cellPadding = 0;

	public void addRow() {
		if (placeholder) {
			placeholder = false;
			notifyDataSetChanged();
		} else {
			Stock item = new Stock();
			items.add(item);
			notifyDataSetChanged();
		}
	}

	/**
	 * The tag holds the row's position, set in getView. With one row left it is blanked and turned
	 * back into the placeholder, not removed.
	 */
	public void removeRow(View view) {
		int index = ((Integer) view.getTag()).intValue();
		if (1 == items.size()) {
			items.get(0).stockattr = "";
			placeholder = true;
		} else {
			items.remove(index);
		}
		notifyDataSetChanged();
		// Remeasures 200 ms later, after the changed rows have been drawn.
		handler.postDelayed(new RemeasureRunnable(this), 200L);
	}

	public void setPlaceholder(boolean placeholder) {
		this.placeholder = placeholder;
	}

	/**
	 * The result is true only if every row passes: after the first failing row allValidated stays
	 * false, since each later check requires it.
	 */
	public boolean validateAll() {
		validated = true;
		// Carried over all rows, so a single invalid row fails the whole list
		boolean allValidated = true;
		for (Stock item : items) {
			item.ischeck = true;
			// The attribute is required unless the only row is the placeholder. For example with
			// two rows, a blank attribute on the first sets allValidated false and fails every
			// later row too.
			if (items.size() > 1 || (items.size() == 1 && !placeholder)) {
				if (allValidated && Validator.isNotBlank(item.stockattr)) {
					allValidated = true;
				} else {
					allValidated = false;
				}
			}

			boolean validte = false;
			// The price is in hundredths, so the upper bound 10000000 here matches the 100000 cap
			// checked on typed prices.
			if (allValidated && Validator.isNotNull(item.price) && Validator
					.isInRange(new BigDecimal(0), new BigDecimal(10000000), item.price + ""))
				validte = true;
			if (readOnly) {
				if (validte && Validator.isNotNull(item.stocknum))
					validte = true;
				else
					validte = false;
			} else {
				if (validte && Validator.isNotNull(item.stocknum)
						&& Validator.isInRange(new BigDecimal(0), new BigDecimal(10000), item.stocknum + ""))
					validte = true;
				else
					validte = false;
			}
			allValidated = validte;
		}
		notifyDataSetChanged();
		// A second notification 200 ms later redraws the rows once more.
		handler.postDelayed(new NotifyDataRunnable(this), 200L);
		return allValidated;
	}

	public StockEditAdapter(Activity activity, List<Stock> items, ZListViewNoScroll listView,

			final boolean readOnly) {
		super(activity, items);
		this.cellPadding = 0;
		this.placeholder = true;
		this.nextViewId = 0x8ba;
		this.handler = new Handler();
		this.listView = listView;
		this.readOnly = readOnly;
		this.textColor = activity.getResources().getColor(R.color.textPrimary);
		tipHelper = new FormValidator(activity);
		cellPadding = DensityUtil.dipToPx(this.activity, 5.0F);

		// An empty list gets one blank Stock added to the passed list and starts as the
		// placeholder; a single row is a placeholder only if its attribute is empty; more rows are
		// all real.
		if (items.size() == 0) {
			items.add(new Stock());
			placeholder = true;
		} else if (items.size() == 1) {
			Stock dbEntry = items.get(0);
			if (StringUtils.isEmpty(dbEntry.stockattr))
				placeholder = true;
			else
				placeholder = false;
		} else {
			placeholder = false;
		}
	}

	@Override
	@SuppressWarnings({ "unused", "deprecation" })
	public View getView(final int position, View cell, ViewGroup viewGroup) {
		// Listeners and fresh ids are attached once per inflated cell; a recycled cell keeps them,
		// and they find their row through the tags set below.
		if (null == cell) {
			cell = View.inflate(activity, R.layout.item_stock_edit, null);

			if (!readOnly) {
				ImageButton deleteBtn = (ImageButton) ViewFinder.find(cell, R.id.editBtn);
				deleteBtn.setOnClickListener(new DeleteClickListener(this));
			}

			EditText attrEditText = (EditText) ViewFinder.find(cell, R.id.attrEditView);
			EditText priceEditText = (EditText) ViewFinder.find(cell, R.id.priceEditView);
			EditText stocknumEditText = (EditText) ViewFinder.find(cell, R.id.stocknumEditView);
			// Each inflated cell takes three consecutive ids, so the counter grows by three per
			// new cell.
			attrEditText.setId(nextViewId++);
			priceEditText.setId(nextViewId++);
			stocknumEditText.setId(nextViewId++);

			TextView attrErrorTextView = (TextView) ViewFinder.find(cell, R.id.attrTipTextView);
			TextView priceErrorTextView = (TextView) ViewFinder.find(cell, R.id.priceTipTextView);
			TextView stocknumErrorTextView = (TextView) ViewFinder.find(cell, R.id.stocknumTipTextView);

			if (readOnly) {
				attrEditText.setEnabled(false);
				attrEditText.setTextColor(textColor);
			}

			EditText e;
			EditText e1;
			EditText e2;
			tipHelper.addValidator(e = attrEditText, new AttrInputListener(this, e));
			tipHelper.addValidator(e1 = priceEditText, new PriceInputListener(this, e1));

			tipHelper.addValidator(e2 = stocknumEditText, new StockNumInputListener(this, e2));
		}

		ImageButton deleteBtn = (ImageButton) ViewFinder.find(cell, R.id.editBtn);

		EditText attrEditText = (EditText) ViewFinder.find(cell, R.id.attrEditView);
		EditText priceEditText = (EditText) ViewFinder.find(cell, R.id.priceEditView);
		EditText stocknumEditText = (EditText) ViewFinder.find(cell, R.id.stocknumEditView);
		TextView priceTextView = (TextView) ViewFinder.find(cell, R.id.priceTextView);
		TextView stocknumTextView = (TextView) ViewFinder.find(cell, R.id.stocknumTextView);

		TextView attrErrorTextView = (TextView) ViewFinder.find(cell, R.id.attrTipTextView);
		TextView priceErrorTextView = (TextView) ViewFinder.find(cell, R.id.priceTipTextView);
		TextView stocknumErrorTextView = (TextView) ViewFinder.find(cell, R.id.stocknumTipTextView);

		// Tips are hidden on every bind and shown again only by the checks below.
		attrErrorTextView.setVisibility(View.GONE);
		priceErrorTextView.setVisibility(View.GONE);
		stocknumErrorTextView.setVisibility(View.GONE);

		// Tags are reset on every bind because a recycled cell can show a different row.
		deleteBtn.setTag(Integer.valueOf(position));
		attrEditText.setTag(Integer.valueOf(position));
		priceEditText.setTag(Integer.valueOf(position));
		stocknumEditText.setTag(Integer.valueOf(position));

		Stock item = items.get(position);
		FrameLayout deleteBtnContainer = (FrameLayout) ViewFinder.find(cell, R.id.edit_container);
		LinearLayout labLayout = (LinearLayout) ViewFinder.find(cell, R.id.header_container);
		int margin = DensityUtil.dipToPx(activity, 50.0F);
		// Placeholder layout has no delete button or header and unpadded 65 dp labels; real rows
		// get padded 41 dp labels; both use a 50 dp height.
		if (1 == items.size() && placeholder) {
			deleteBtnContainer.setVisibility(View.GONE);
			labLayout.setVisibility(View.GONE);
			priceTextView.setPadding(0, 0, 0, 0);
			stocknumTextView.setPadding(0, 0, 0, 0);
			priceTextView.setText("价　　格");
			stocknumTextView.setText("库　　存");
			int cellwidth = DensityUtil.dipToPx(activity, 65.0F);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cellwidth, margin);
			priceTextView.setLayoutParams(layoutParams);
			stocknumTextView.setLayoutParams(layoutParams);
		} else {
			deleteBtnContainer.setVisibility(View.VISIBLE);
			labLayout.setVisibility(View.VISIBLE);
			priceTextView.setPadding(cellPadding, 0, 0, 0);
			stocknumTextView.setPadding(cellPadding, 0, 0, 0);
			priceTextView.setText("价格");
			stocknumTextView.setText("库存");
			int cellwidth = DensityUtil.dipToPx(activity, 41.0F);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cellwidth, margin);
			priceTextView.setLayoutParams(layoutParams);
			stocknumTextView.setLayoutParams(layoutParams);
		}

		// Set by validateAll, so tips appear only after the first full validation.
		if (item.ischeck) {
			// The checks run to show their error tips; the combined result is not used here
			boolean validt = true;
			// Using & instead of && runs every check, so each field shows its own tip; inside the
			// price check && skips the positive-value check when the first check fails.
			validt = tipHelper.validateMoney(stocknumEditText, stocknumErrorTextView, "记得填写库存哦", false)
					& validt;
			validt = (tipHelper.validateMoney(priceEditText, priceErrorTextView, "老板，出个价吧", false)
					&& tipHelper.validateDecimal(new BigDecimal(0), priceEditText, priceErrorTextView, "价格必须大于0元",
							false)) & validt;
			validt = tipHelper.validateMoney(attrEditText, attrErrorTextView, "要说明规格哦，比如大小、颜色", false) & validt;
		}

		attrEditText.setText(item.stockattr);
		// The price is stored in hundredths and passed with PriceUnit.fen for display; a null
		// value shows as an empty field.
		priceEditText.setText((item.price == null) ? "" : (PriceFormatter.formatByUnit(item.price.longValue(), PriceUnit.fen) + ""));

		stocknumEditText.setText((item.stocknum == null) ? "" : (item.stocknum + ""));

		cell.requestLayout();
		return cell;
	}
}
