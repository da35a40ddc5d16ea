package com.jalvadex.wxd.base.app;

import com.jalvadex.wxd.base.pref.AppPrefs;

/**
 * App-wide values, read from AppPrefs.
 */
public class AppData extends AppPrefs {
}
