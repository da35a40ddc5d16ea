/*
 * Reacts to the picker's keyboard showing or hiding. On show, it hides the error page and the
 * bottom bar and presents the search button labelled 搜索. On hide, it restores the error page and
 * either hides the button for blank text or relabels it 取消. It then puts the bottom bar back
 * according to the mode.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.view.View;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.dialog.SoftInputType;
import com.jalvadex.base.ui.view.SoftInputTypeChangeListener;

class SoftInputChangeListener implements SoftInputTypeChangeListener {
	final SelectItemLimitTimeActivity activity;

	SoftInputChangeListener(SelectItemLimitTimeActivity limitTimeSelectActivity) {
		activity = limitTimeSelectActivity;
	}

	@Override
	public void change(SoftInputType softinputtype) {
		switch (softinputtype) {
		default:
			break;
		case hide:
			activity.include_list_err_page.setVisibility(View.VISIBLE);
			D.i(activity.limit_time_select_search_edit.getText()
					.toString());
			// Because of trim, text made only of spaces counts as blank, so no cancel button is
			// offered for it.
			if ("".equals(activity.limit_time_select_search_edit.getText()
					.toString().trim())) {
				activity.limit_time_select_search_but.setVisibility(View.GONE);
			} else {

				activity.limit_time_select_search_but.setText("取消");
			}
			if(activity.mode==PromotionType.PiFaJia){
				activity.limit_time_select_bottom.setVisibility(View.GONE);
			}else if(activity.mode==PromotionType.XianShiZheKou){
				activity.limit_time_select_bottom.setVisibility(View.VISIBLE);
			}
			break;
		case show:
			activity.include_list_err_page.setVisibility(View.GONE);
			activity.limit_time_select_search_but.setText("搜索");
			activity.limit_time_select_search_but.setVisibility(View.VISIBLE);
			activity.limit_time_select_bottom.setVisibility(View.GONE);
			break;
		}
	}
}
