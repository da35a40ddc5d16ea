package com.jalvadex.wxd.ui.freight;

/**
 * A saved edit closes the screen with RESULT_OK, so the list reloads, as a saved new template does.
 */
class TemplateUpdateCallback extends TemplateCreateCallback {

    TemplateUpdateCallback(AddFreightTemplateActivity activity) {
        super(activity);
    }
}
