/*
 * Exposes configuration values read from Android resources through the application context; both
 * static fields are resolved once, when this class is first initialized.
 */
package com.jalvadex.base;

public class ConfigStrings {
    public static String getString2(int resID) {
        return ZApplication.getAppContext().getString(resID);
    }

    public static String[] getStringArray2(int resID) {
        return ZApplication.getAppContext().getResources().getStringArray(resID);
    }
    /**
     * These initializers call getAppContext, so this class must not load before ZApplication's
     * constructor has run.
     */
    public static final String baseUrl = getString2(R.string.config_base_url);
    public static final String[] logTags = getStringArray2(R.array.config_log_tag);
}
