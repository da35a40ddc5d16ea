package com.jalvadex.wxd.ui.freight;

import com.jalvadex.wxd.ui.freight.view.FreightRuleView;

/**
 * Removes the empty specific-area rule shown at the start when its delete button is pressed.
 */
class InitRuleRemoveCallback implements FreightRuleView.RemoveCallback {
    final AddFreightTemplateActivity activity;

    InitRuleRemoveCallback(AddFreightTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int index) {
        activity.removeRule(index);
    }
}
