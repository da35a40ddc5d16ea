/*
 * Handles the server reply to choosing a template. On success it records the chosen template's id
 * as the selection, caches the template data under the uin-based key, shows a message, and
 * restyles the template buttons so only the clicked one appears in use.
 */
package com.jalvadex.wxd.ui.shop;

import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.UpdateShopTemplateCallback;
import com.jalvadex.wxd.base.task.shop.model.Template;

import org.json.JSONObject;

class ShopTemplateSelectCallback extends UpdateShopTemplateCallback {

	final ShopTemplateActivity activity;
	final Template template;

	ShopTemplateSelectCallback(ShopTemplateActivity shopTemplateActivity,
			Template template) {
		this.activity = shopTemplateActivity;
		this.template = template;
	}

	@Override
	public void onUpdated(JSONObject result) {
		// optInt returns 0 when errCode is missing, so such a reply counts as success; any other
		// code changes nothing.
		if (result.optInt("errCode") == 0) {
			// The template id is narrowed to int by the cast before it is stored as the selection.
			activity.shopTemplate.select = (int)template.id;
			activity.shopTemplate.saveToSDB("ShopTemplate" + AppPrefs.getUin());
			activity.showMessage("店铺模板更新成功", new ShopTemplateSelectDismissListener(this));
			// With no recorded selectedTextView, the buttons keep their current look, although the
			// selection is still saved.
			if(activity.selectedTextView != null) {
	            // Every button is first reset to the use-this-template label, colour and icon;
	            // then the clicked one gets the in-use look, so only it ends up marked active.
	            for(TextView textView : activity.textViews) {
	                textView.setText(" 使用此模板");
	                textView.setTextColor(activity.getResources().getColor(R.color.nav_text));
	                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_use, 0, 0, 0);
	            }
	            activity.selectedTextView.setTextColor(activity.getResources().getColor(R.color.progress_done_color));
	            activity.selectedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_using, 0, 0, 0);
	            activity.selectedTextView.setText(" 正在使用");
			}
		}
	}

}
