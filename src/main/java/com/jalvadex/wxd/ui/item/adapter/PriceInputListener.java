/*
 * Validates price text typed into a stock row and stores it on that row as a whole number of
 * hundredths.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.widget.EditText;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.base.task.item.model.Stock;
import com.jalvadex.wxd.ui.base.TextValidator;

import java.math.BigDecimal;

class PriceInputListener implements TextValidator {

        final StockEditAdapter adapter;
        final EditText editText;

        PriceInputListener(StockEditAdapter adapter, EditText edittext) {
            this.adapter = adapter;
            this.editText = edittext;
        }

        @Override
        public boolean isValid(String s) {
            // Empty text passes, so a price can be cleared; otherwise both number checks must
            // pass, and the second runs only if the first does.
            if (!StringUtils.isEmpty(s))
                return adapter.tipHelper.validateNumber(editText, null, "\u4EF7\u683C\u683C\u5F0F\u9519\u8BEF", false) && adapter.tipHelper.validateDecimalNumber(new BigDecimal(100000), editText, null, "\u4EF7\u683C\u5FC5\u987B\u5C0F\u4E8E100000\u5143", false);
            return true;
        }

        @Override
        public void onValueChanged(String s) {
            int position = ((Integer)editText.getTag()).intValue();
            Stock item = (Stock)adapter.items.get(position);
            try
            {
                // For example "12.34" becomes 1234, and "12.345" also becomes 1234 because
                // longValue drops the fraction.
                if (StringUtils.isEmpty(s))
                    item.price = null;
                else
                    item.price = new BigDecimal(s).multiply(new BigDecimal(100)).longValue();
            }
            catch (Exception ex)
            {
                // Text that BigDecimal cannot parse leaves the row's price at its previous value.
                D.t(adapter.activity, "\u683C\u5F0F\u9519\u8BEF");
            }
        }
}
