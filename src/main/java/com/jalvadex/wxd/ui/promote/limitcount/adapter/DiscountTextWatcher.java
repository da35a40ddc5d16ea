/*
 * Checks and applies what is typed into one recycled discount field. onTextChanged deletes the
 * newly inserted characters when the whole text no longer matches a discount from 1 to 9.99 with
 * up to two decimals, and shows a toast. The updating flag keeps the watcher from handling its own
 * deletion. afterTextChanged then writes the parsed value into the item found through the field's
 * tag and shows its price range; cleared text stores -1 and shows no range.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.wxd.base.task.promote.model.BatchPriceItem;
import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.wxd.base.tip.PriceFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DiscountTextWatcher implements TextWatcher
{
	final BatchPriceAdapter adapter;
	final EditText editText;
	// Set while the watcher edits the text itself, so its own change is ignored
	boolean updating;
	Pattern pattern;
	final TextView discountView;
	
	DiscountTextWatcher(BatchPriceAdapter adapter,EditText editText,TextView discountView)
	{
		this.adapter = adapter;
		this.editText = editText;
		this.discountView = discountView;
		updating = false;
		// Matches e.g. "8", "8." and "8.55", but not "0.5", "10" or "8.555".
		pattern = Pattern.compile("^[1-9](\\.\\d{0,2})?$");
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if(!updating)
		{
			int position = (Integer)editText.getTag();
			BatchPriceItem item = adapter.items.get(position);
			
			String str =  s.toString();
			if(str.length()>0)
			{
				if(str.charAt(0)=='.')
				{
					str = '0' + str;
				}
				
				// Unparsable text keeps this default of 1.
				Double val = 1d;
				
				try{
					val = Double.parseDouble(str);
				}catch(Exception e)
				{
					
				}
				
				// Any value at or below 1 is stored as 1, e.g. "1." parses to 1.0 and stays 1.
				if(val <=1)
				{
					val = 1d;
				}
				item.setDiscount(val);
				discountView.setText("￥" + PriceFormatter.formatRange(item.getDiscount(), adapter.batchPrice.getPricemax(), adapter.batchPrice.getPricemin(),adapter.priceUnit));
			}else
			{
				item.setDiscount(-1);
				discountView.setText("");
			}
		}
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!updating)
		{
			// Removes the just typed characters when the text is no discount between 1 and 9.99
			Matcher m = pattern.matcher(s.toString());
			if(!"".equals(s.toString())&&!m.find())
			{
				ToastUtil.getInstance().showWithCallback(adapter.context, "折扣必须在1~9.99折之间", null);
				
				updating = true;
				// Deletes only the inserted range; e.g. typing "5" after "8.55" gives "8.555",
				// which fails the pattern, so that one character is removed and "8.55" remains.
				editText.getEditableText().delete(start, start + count);
				updating = false;
			}
		}
	}
	
}
