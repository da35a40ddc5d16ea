package com.jalvadex.wxd.ui.freight;

import android.app.Activity;

import com.jalvadex.wxd.base.task.freight.FreightCreateListener;

/**
 * A saved new template closes the screen with RESULT_OK, so the list reloads.
 */
class TemplateCreateCallback extends FreightCreateListener {
    final AddFreightTemplateActivity activity;

    TemplateCreateCallback(AddFreightTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showToast("保存成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
