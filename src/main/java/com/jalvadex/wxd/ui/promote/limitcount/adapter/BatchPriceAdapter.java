/*
 * Lists the discount tiers of one BatchPrice for editing; each tier is a quantity threshold and a
 * discount, with a remove button on its row. Listeners are built once per inflated row and find
 * their item through the position tag that getView resets on each bind, so recycled rows act on
 * the item they now show. The focus listeners record the row and field that last had focus, and
 * getView gives focus back there in editing mode, because notifyDataSetChanged rebinds every row.
 * The chosen price unit formats each row's price range and is also stored on the BatchPrice.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvadex.base.ui.adapter.BaseListAdapter;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.base.task.promote.model.BatchPriceItem;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.base.tip.PriceUnit;

public class BatchPriceAdapter extends BaseListAdapter<BatchPriceItem>{

	Handler handler = new Handler();
	BatchPrice batchPrice;
	/**
	 * While false, getView clears focus from both fields and the touch listeners do nothing;
	 * enableEditing turns it on.
	 */
	boolean editing = false;
	/**
	 * Unit used to format each row's price range; setPriceUnit changes it.
	 */
	PriceUnit priceUnit = PriceUnit.fen;
	
	// Row and field (1 = quantity, 2 = discount) that last had focus
	int focusedRow = -1;
	int focusedColumn = -1;
	
	BaseActivity activity;
	
	public BatchPriceAdapter(BaseActivity activity,BatchPrice batchPrices) {
		super(activity, batchPrices.getBatchrule());
		this.batchPrice = batchPrices;
		this.activity = activity;
	}
	
	public void disableEditing()
	{
		editing = false;
	}
	
	public void setPriceUnit(PriceUnit priceUnit)
	{
		this.priceUnit = priceUnit;
		this.notifyDataSetChanged();
		// Stores the unit's ordinal as changestat; LimitCountAdapter later turns it back into a
		// unit through PriceUnit.values().
		batchPrice.setChangestat(priceUnit.ordinal());
	}
	
	public void enableEditing()
	{
		editing = true;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Listeners are attached only on first inflation and travel with the recycled view, so
		// they must read the row from the tags set below rather than hold a position.
		if(convertView==null)
		{
			convertView = View.inflate(context, R.layout.item_batch_price, null);
			ImageButton btn_remove = ViewFinder.find(convertView, R.id.btn_remove);
			btn_remove.setOnClickListener(new RemoveClickListener(this));
			EditText et_favor = ViewFinder.find(convertView, R.id.et_favor);
			et_favor.setFocusableInTouchMode(true);
			et_favor.addTextChangedListener(new FavorTextWatcher(this,et_favor));
			et_favor.setOnEditorActionListener(new FavorEditorActionListener(this));
			et_favor.setOnFocusChangeListener(new FavorFocusListener(this,et_favor));
			et_favor.setOnTouchListener(new FavorTouchListener(this,et_favor));
			EditText et_discount = ViewFinder.find(convertView, R.id.et_discount);
			et_discount.setFocusableInTouchMode(true);
			TextView tv_discount_rmb = ViewFinder.find(convertView, R.id.tv_discount_rmb);
			et_discount.setOnEditorActionListener(new DiscountEditorActionListener(this));
			et_discount.setOnFocusChangeListener(new DiscountFocusListener(this, et_discount));
			et_discount.setOnTouchListener(new DiscountTouchListener(this, et_discount));
			et_discount.addTextChangedListener(new DiscountTextWatcher(this, 
					et_discount, tv_discount_rmb));
		}
		
		
		ImageButton btn_remove = ViewFinder.find(convertView, R.id.btn_remove);
		EditText et_favor = ViewFinder.find(convertView, R.id.et_favor);
		EditText et_discount = ViewFinder.find(convertView, R.id.et_discount);
		TextView tv_discount_rmb = ViewFinder.find(convertView, R.id.tv_discount_rmb);
		
		// Tags must be set before the setText calls below, because those calls fire the text
		// watchers, which look up the item by tag; otherwise they would write into the previously
		// bound item.
		btn_remove.setTag(position);
		et_favor.setTag(position);
		et_discount.setTag(position);
		
		BatchPriceItem item = items.get(position);
		
		et_favor.setText(item.getFavornum());
		// -1 marks a tier with no discount yet; DiscountTextWatcher stores it when the field is
		// cleared, and it shows as empty fields.
		if(item.getDiscount()==-1)
		{
			et_discount.setText("");
			tv_discount_rmb.setText("");
		}else
		{
			tv_discount_rmb.setText("￥" + PriceFormatter.formatRange(item.getDiscount(), batchPrice.getPricemax(), batchPrice.getPricemin(),priceUnit));
			// This setText fires DiscountTextWatcher, which parses the text and writes the
			// discount back to this same item.
			et_discount.setText(PriceFormatter.formatDouble(item.getDiscount()));
		}
		
		if(!editing){
			et_favor.clearFocus();
			et_discount.clearFocus();
		}else
		{
			// Only the row that last held focus gets it back. The cursor is placed at the end of
			// the text, e.g. after "8.5" at index 3.
			if(focusedRow == position)
			{
				if(focusedColumn == 1)
				{
					et_favor.requestFocus();
					et_favor.setSelection(et_favor.getText().toString().length());
				}
				if(focusedColumn == 2)
				{
					et_discount.requestFocus();
					et_discount.setSelection(et_discount.getText().toString().length());
				}
			}
		}
		return convertView;
	}
	
	
}
