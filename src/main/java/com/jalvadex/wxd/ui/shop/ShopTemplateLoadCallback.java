/*
 * Receives the loaded shop template, stores it in the activity's shopTemplate field, and then asks
 * the activity to render its templates.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.task.shop.ShopTemplateCallback;
import com.jalvadex.wxd.base.task.shop.model.ShopTemplate;

class ShopTemplateLoadCallback extends ShopTemplateCallback {

    final ShopTemplateActivity activity;

    ShopTemplateLoadCallback(ShopTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTemplate(ShopTemplate template) {
        activity.shopTemplate = template;
        activity.renderTemplates();
    }

}
