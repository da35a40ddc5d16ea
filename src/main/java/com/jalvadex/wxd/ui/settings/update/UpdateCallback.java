/*
 * Tells the caller how an update download ended; in the code shown, each method is called on the
 * UI thread.
 */
package com.jalvadex.wxd.ui.settings.update;

public interface UpdateCallback {
    void onFailure();
    void onSuccess();
    void onCancelled();
}
