package com.jalvadex.wxd.ui.freight;

import com.jalvadex.wxd.ui.freight.view.FreightRuleView;

/**
 * Removes a specific-area rule added with the add button when its delete button is pressed.
 */
class NewRuleRemoveCallback implements FreightRuleView.RemoveCallback {
    final AddFreightTemplateActivity activity;

    NewRuleRemoveCallback(AddFreightTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int index) {
        activity.removeRule(index);
    }
}
