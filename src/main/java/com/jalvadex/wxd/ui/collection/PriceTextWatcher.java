/*
 * Watches the price field: it shows the price clear button only while the field has text, and it
 * undoes any edit that leaves the text not matching digits with at most two decimal places.
 */
package com.jalvadex.wxd.ui.collection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.regex.Pattern;

class PriceTextWatcher implements TextWatcher {
	final WeixinCollrCreateActivity activity;
	PriceTextWatcher(WeixinCollrCreateActivity a){
		super();
		this.activity = a;
		this.filtering = false;
	}
    boolean filtering;
    @Override
    public void afterTextChanged(Editable s) {
    	if(s.toString().length()>0){
    		activity.wechat_collr_create_price_del.setVisibility(View.VISIBLE);
    	}else{
    		activity.wechat_collr_create_price_del.setVisibility(View.GONE);
    	}
    }
    @Override
    public void beforeTextChanged(
      CharSequence s, int start, int count, int after)
    {

    }
    @Override
    public void onTextChanged(CharSequence s, int start,
      int before, int count)
    {
      if (filtering) { return; } // prevents infinite loops
      // digits with at most two decimal places
      String regex = "^\\d*([.]\\d{0,2})?$";
      // For example, typing "5" after "12.34" gives "12.345", which fails, so only the inserted
      // "5" is removed. A lone "." still matches.
      boolean ok = Pattern.compile(regex).matcher(s).matches();
      if (!ok)
      {
        // Deleting the inserted range fires onTextChanged again on this same watcher, and the flag
        // makes that nested call return early.
        filtering = true;
        activity.wechat_collr_create_price.getEditableText().delete(start, start+count);
        filtering = false;
      }
    }
 }
