package com.jalvadex.wxd.base.account;

import com.jalvadex.wxd.base.pref.AppPrefs;

/**
 * The signed-in account's keys, read from AppPrefs.
 */
public class UserAccount extends AppPrefs {
}
