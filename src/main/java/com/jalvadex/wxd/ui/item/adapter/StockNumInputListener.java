/*
 * Validates stock count text typed into a row and stores it on that row as a Long, or null when
 * the field is empty.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.widget.EditText;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.base.task.item.model.Stock;
import com.jalvadex.wxd.ui.base.TextValidator;

import java.math.BigDecimal;

class StockNumInputListener implements TextValidator {

	final StockEditAdapter adapter;
	final EditText editText;

	StockNumInputListener(StockEditAdapter stockeditadapter, EditText edittext) {
		this.adapter = stockeditadapter;
		this.editText = edittext;
	}

	@Override
	public boolean isValid(String s) {
		// Checks are skipped in read-only mode and for empty text; otherwise the value must pass
		// the lower check and then the upper bound of 10000.
		if (!adapter.readOnly && !StringUtils.isEmpty(s))
			return adapter.tipHelper.validateDecimal(new BigDecimal(0), editText, null, "\u5E93\u5B58\u5FC5\u987B\u5927\u4E8E0", false)
					&& adapter.tipHelper.validateDecimalNumber(new BigDecimal(10000), editText, null, "\u5E93\u5B58\u5FC5\u987B\u5C0F\u4E8E10000", false);
		return true;
	}

	@Override
	public void onValueChanged(String s) {
		int position = ((Integer) editText.getTag()).intValue();
		Stock item = (Stock) adapter.items.get(position);
		try {
			// Empty text clears the count, so an emptied field reads as no count rather than zero.
			if (StringUtils.isEmpty(s))
				item.stocknum = null;
			else
				item.stocknum = Long.valueOf(s);
		} catch (Exception ex) {
			// Long.valueOf rejects input such as "1.5", and the count on the row is cleared.
			item.stocknum = null;
			D.t(adapter.activity, "\u683C\u5F0F\u9519\u8BEF");
		}
	}
}
