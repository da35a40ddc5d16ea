/*
 * In editing mode, a touch-down on an empty quantity field gives it focus and sets its text to
 * itself, which fires the field's text watcher. Returning false lets the field still process the
 * touch normally.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jalvadex.base.util.StringUtils;

class FavorTouchListener implements View.OnTouchListener
{
	final BatchPriceAdapter adapter;
	final EditText editText;
	
	FavorTouchListener(BatchPriceAdapter adapter,EditText editText){
		this.adapter = adapter;
		this.editText = editText;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(adapter.editing && event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if(StringUtils.isEmpty(editText.getText().toString()))
			{
				editText.requestFocus();
				editText.setText(editText.getText().toString());
			}
		}
		return false;
	}
}
