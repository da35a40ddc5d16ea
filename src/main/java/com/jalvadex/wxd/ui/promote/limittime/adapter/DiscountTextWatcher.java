/*
 * Validates and applies the discount typed into one row's EditText. onTextChanged rejects text
 * that is not a single digit with up to two decimals, or that is above 9.5, by deleting the
 * characters just inserted. afterTextChanged parses what remains into the item at the tag's
 * position and refreshes that row's discounted price.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DiscountTextWatcher implements TextWatcher {
	final TextView statusView;
	final EditText editText;
	final TextView totalPriceView;
	/**
	 * True only while this watcher deletes rejected text itself, so the callbacks caused by that
	 * deletion skip validation and writing.
	 */
	boolean suppressChanges;
	Pattern pattern;

	@Override
	public void afterTextChanged(Editable s) {
		if (suppressChanges) {
			return;
		}
		// getView sets the tag before setText, so this reads the row currently shown.
		int position = (Integer) editText.getTag();
		Itemlist item = adapter.items.get(position);
		String string = s.toString();
		if (string.length() > 0) {
			// 以小数点开头时前面补0
			if (string.charAt(0) == '.') {
				string = "0" + string;
			}
			double nowZhekou = 0;
			try {
				nowZhekou = Double.parseDouble(string);
			} catch (Exception e) {
			}
			// Empty, zero and unparseable text all store 0.01: "0" gives 0.01, ".5" becomes "0.5"
			// and gives 0.5.
			if (nowZhekou == 0) {
				nowZhekou = 0.01;
			}
			item.setNowZhekou(nowZhekou);
		} else {
			item.setNowZhekou(0.01);
		}

		// The price is shown in the adapter's current discountMode.
		totalPriceView.setText("￥" + item.getDisCountPriceShow(adapter.discountMode));
	}

	final DiscountItemAdapter adapter;

	DiscountTextWatcher(DiscountItemAdapter adapter, TextView statusView, EditText editText, TextView totalPriceView) {
		this.adapter = adapter;
		this.statusView = statusView;
		this.editText = editText;
		this.totalPriceView = totalPriceView;
		suppressChanges = false;
		// Accepts "9", "9.", "0.05" and "9.5"; rejects "10", "9.555" and ".5".
		pattern = Pattern.compile("^[0-9](\\.\\d{0,2})?$");
	}

	private boolean isWithinLimit(String string, double limit) {
		return Double.parseDouble(string) <= limit;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (suppressChanges) {
			return;
		}
		Matcher matcher = pattern.matcher(s.toString());
		if ("".equals(s.toString())) {
			// 文本框为空的情况
			statusView.setTextColor(adapter.context.getResources().getColor(R.color.tips_gray_color));
		} else {
			// Example: typing "6" after "9." gives "9.6", which matches the pattern but exceeds
			// 9.5, so the inserted "6" is deleted and "9." remains.
			if (!matcher.find() || !isWithinLimit(s.toString(), 9.5)) {
				// 如果折扣不符合要求
				statusView.setTextColor(adapter.context.getResources().getColor(R.color.actction_opt_green));
				ToastUtil.getInstance().showWithCallback(adapter.context, "折扣必须在0.01~9.5折之间", null);
				suppressChanges = true;
				Editable editable = editText.getEditableText();
				editable.delete(start, start + count);
				suppressChanges = false;
			} else {
				statusView.setTextColor(adapter.context.getResources().getColor(R.color.actction_opt_green));
				// A lone "0" is kept rather than deleted, so the user can go on to type "0.5", but
				// it still triggers the range warning.
				if ("0".equals(s.toString())) {
					ToastUtil.getInstance().showWithCallback(adapter.context, "折扣必须在0.01~9.5折之间", null);
				}
			}
		}

	}

}
