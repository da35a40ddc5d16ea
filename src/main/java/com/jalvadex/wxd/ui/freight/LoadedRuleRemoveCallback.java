package com.jalvadex.wxd.ui.freight;

import com.jalvadex.wxd.ui.freight.view.FreightRuleView;

/**
 * Removes a specific-area rule of the template being edited when its delete button is pressed.
 */
class LoadedRuleRemoveCallback implements FreightRuleView.RemoveCallback {
    final AddFreightTemplateActivity activity;

    LoadedRuleRemoveCallback(AddFreightTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int index) {
        activity.removeRule(index);
    }
}
