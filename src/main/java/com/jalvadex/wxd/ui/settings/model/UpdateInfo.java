/*
 * Holds one update's version name, download address and a forced-update flag, which may be null
 * because it is a Boolean.
 */
package com.jalvadex.wxd.ui.settings.model;

public class UpdateInfo {
    public String  versionName;
    public String  downloadUrl;
    public Boolean forceUpdate;
}
